/*
 * Shows recharge statistics: today's and this month's totals at the top, and a paged list of
 * recharge records below. initView fetches the totals with initMoney, sets up the list and
 * requests its first page at once. getNewBaoDan serves both pull-to-refresh (mode 2) and load-more
 * (mode 1), and the two modes share mCount as the next page index. Each response callback turns
 * refresh and load-more back on before it fills the adapter. Pulling to refresh or tapping the
 * network-error view reloads both the totals and the first page.
 */
package com.alverex.gxy.Activity.DaiLiShang.DataStatistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.bean.Recharge;
import com.alverex.gxy.common.BaseActivity;

import java.util.List;

public class StatisticRechargeActivity extends BaseActivity {

  @BindView(R.id.title_name)
  TextView titleName;
  @BindView(R.id.tl_custom)
  Toolbar tlCustom;
  @BindView(R.id.statistic_today_recharge)
  TextView todayRecharge;
  @BindView(R.id.statistic_month_recharge)
  TextView monthRecharge;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;

  private View notDataView;
  private View NetErrorView;
  /**
   * Created along with the field so that initRecyclerView can attach listeners and empty views to
   * it.
   */
  RechargeAdapter mAdapter = new RechargeAdapter(R.layout.item_recharge);
  /**
   * Page index sent with the next list request. It starts at 1, is reset to 1 on refresh, and goes
   * up by one after each successful refresh and after each full page that is loaded.
   */
  private int mCount = 1;
  /**
   * Page size sent to the server; a response shorter than this is treated as the last page.
   */
  private int pagesize = 10;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_statistic_recharge;
  }

  @Override
  protected void initTitle() {
    titleName.setText("充值统计");
    setBack(tlCustom);
  }

  @Override
  protected void initView() {
    initMoney();
    initRecyclerView();
  }

  private void initMoney() {
    DoNet doNet = new DoNet() {
      @Override
      public void doWhat(String response, int id) {
        // The totals are written only when JsonUtil.jsonSuccess_msg accepts the response;
        // otherwise the views keep what they showed before.
        if (JsonUtil.jsonSuccess_msg(response)) {
          todayRecharge.setText(InputUtils.getNumberString(Double.valueOf(JsonUtil.jsonResultDoubleContent(response, "currentDay"))));
          monthRecharge.setText(InputUtils.getNumberString(Double.valueOf(JsonUtil.jsonResultDoubleContent(response, "currentMonth"))));
        }
      }
    };
    JSONObject json = new JSONObject();
    doNet.doPost(json, "https://api.merchant.example/AppService/Report/GetAgentCouponCount.service", mContext, false);
  }

  @Override
  protected void initData() {

  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(mAdapter);
    // Both placeholder views are built once here and later swapped in as the adapter's empty view:
    // the no-data view after an empty refresh, and the network-error view from the error listener.
    notDataView = NoDataOrNetError.noData(recyclerView, mContext, "您还未充值过哟！");
    NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
    // Tapping the error view retries the same two requests that a pull-to-refresh makes.
    NetErrorView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        initMoney();
        getNewBaoDan(2);
      }
    });

    swipeLayout.setColorSchemeResources(R.color.colorMain);
    swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Load-more is switched off so the adapter does not ask for another page while page 1
        // reloads; the response callback switches it back on.
        mAdapter.setEnableLoadMore(false);
        initMoney();
        getNewBaoDan(2);
      }
    });

    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        getNewBaoDan(1);
      }
    }, recyclerView);

    getNewBaoDan(2);
  }

  //获取充值记录列表，1为加载更多，2为刷新
  public void getNewBaoDan(final int isDo) {
    // Mode 1 calls setCanRefresh(false) while a page is appended. Mode 2 calls setRefresh(true),
    // rewinds to page 1 and pauses load-more. Any other value skips this setup but still sends the
    // request.
    switch (isDo) {
      case 1:
        UIUtils.setCanRefresh(false, swipeLayout);
        break;
      case 2:
        UIUtils.setRefresh(true, swipeLayout);
        mCount = 1;
        mAdapter.setEnableLoadMore(false);
        break;
      default:
        break;
    }

    DoNet doNet = new DoNet() {
      @Override
      public void doWhat(String response, int id) {
        // Runs first on every response, successful or not, so the refresh state and load-more are
        // restored before the data is handled.
        UIUtils.setRefresh(false, swipeLayout);
        mAdapter.setEnableLoadMore(true);
        UIUtils.setCanRefresh(true, swipeLayout);

        // An unsuccessful response marks the load-more footer as failed in either mode and leaves
        // the list data unchanged.
        if (!JsonUtil.jsonSuccess_msg(response)) {
          mAdapter.loadMoreFail();
        } else {
          JSONObject responseJson = JSON.parseObject(response);
          // The anonymous TypeToken subclass carries the generic type List<Recharge>, so fastjson
          // can convert the result array into Recharge objects. The null checks below cover a
          // result that comes back null.
          List<Recharge> dataList = responseJson.getObject("result", new TypeToken<List<Recharge>>() {
          }.getType());
          switch (isDo) {
            case 1:
              // For load-more, a null or short page is the last one: its items are appended and
              // the footer is ended without advancing mCount. A full page is appended and mCount
              // moves on. Example: refresh returns 10 rows (mCount becomes 2), the next load
              // returns 4, so 14 rows show and loading stops.
              if (dataList == null || dataList.size() < pagesize) {
                if (dataList != null) {
                  mAdapter.addData(dataList);
                }
                mAdapter.loadMoreEnd();
              } else {
                mAdapter.addData(dataList);
                mCount++;
                mAdapter.loadMoreComplete();
              }
              break;

            case 2:
              // After page 1 is shown, the next load-more asks for page 2.
              mCount++;
              mAdapter.setNewData(dataList);
              // An empty or null first page shows the no-data view. A first page with fewer than
              // 10 rows ends load-more at once, so no second page is requested.
              if (dataList == null || dataList.size() == 0) {
                mAdapter.setEmptyView(notDataView);
              } else {
                if (dataList.size() < pagesize) {
                  mAdapter.loadMoreEnd();
                }
              }
              break;
            default:
              break;
          }
        }
      }
    };

    // When the request fails, the list gets the network-error view, whose tap retries, the refresh
    // state is cleared and the footer is marked failed.
    doNet.setOnErrorListener(new DoNet.OnErrorListener() {
      @Override
      public void onError() {
        mAdapter.setEmptyView(NetErrorView);
        UIUtils.setRefresh(false, swipeLayout);
        mAdapter.loadMoreFail();
      }
    });
    JSONObject json = new JSONObject();
    // pageindex is sent as a string, while pagesize and flag are sent as numbers.
    json.put("pageindex", mCount + "");
    json.put("pagesize", pagesize);
    json.put("flag", 4);
    doNet.doPost(json, "https://api.merchant.example/AppService/Report/GetAgentCoupon.service", mContext, false);
  }

  class RechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {

    public RechargeAdapter(int layoutResId) {
      super(layoutResId);
    }

    /**
     * Fills one row with the store name, the contact and phone, the creation time formatted as
     * year-month-day hours:minutes:seconds, and the amount formatted by InputUtils.
     */
    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
      helper.setText(R.id.item_recharge_storename, "店铺名称：" + item.getStoreName());
      helper.setText(R.id.item_recharge_contact, "联系人: " + item.getContact() + "  手机: " + item.getContactPhone());
      helper.setText(R.id.item_recharge_time, "时间：" + UIUtils.getDate(item.getCreatedDate(), "yyyy-MM-dd HH:mm:ss"));
      helper.setText(R.id.item_recharge_money, InputUtils.getNumberString(item.getAmount()));
    }
  }

}
