/*
 * Shows an agent's recharge totals and a paged list of recharge records. initView first posts for
 * today's and this month's totals, then sets up the list and requests page 1. getNewBaoDan drives
 * both refresh (isDo 2) and load-more (isDo 1): the mode sets the swipe and load-more state before
 * the request and decides how the response is merged into the adapter. The page counter mCount is
 * shared by both modes and only advances after a successful response.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.Recharge;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

/**
 * @ 代理商充值统计页面
 */
public class StatisticRechargeActivity
        extends BaseActivity {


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


    /**
     * Created with the field, before the views are bound; initRecyclerView attaches it to
     * recyclerView.
     */
    RechargeAdapter mAdapter = new RechargeAdapter(R.layout.item_recharge);
    private View notDataView;
    private View NetErrorView;
    /**
     * Page index sent with the next list request; starts at 1 and is reset to 1 by each refresh.
     */
    private int mCount = 1;
    /**
     * Items requested per page; a response shorter than this is taken as the last page.
     */
    private int pagesize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistic_recharge;
    }

    @Override
    protected void initData() {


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

    /**
     * 代理商充值数量
     */
    private void initMoney() {
        // Posts an empty JSON body; on a failed response it returns without touching the two text
        // views, so the previous totals stay shown.
        new DoNet() {
            @Override
            public void doWhat(String json, int dowhat) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                double currentDay = JsonUtil.jsonResultDoubleContent(json, "currentDay");
                double currentMonth = JsonUtil.jsonResultDoubleContent(json, "currentMonth");
                todayRecharge.setText(InputUtils.getNumberString(Double.valueOf(currentDay)));
                monthRecharge.setText(InputUtils.getNumberString(Double.valueOf(currentMonth)));
            }
        }.doPost(new JSONObject(), "https://api.example/MerchantApi/api/service/Report/GetAgentCouponCount.service", mContext, false);
    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Both placeholder views are built against recyclerView; notDataView becomes the adapter's
        // empty view when page 1 is empty, NetErrorView when a request fails.
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "您还未充值过哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // Tapping the error view retries both the totals and page 1.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initMoney();
                getNewBaoDan(2);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off first so that scrolling to the end cannot request a
                // page while page 1 is being reloaded.
                mAdapter.setEnableLoadMore(false);
                initMoney();
                getNewBaoDan(2);
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewBaoDan(1);
            }
        }, recyclerView);
        getNewBaoDan(2);
    }

    /**
     * isDo 1 appends the next page and isDo 2 reloads from page 1; any other value skips both the
     * setup and merge steps but still sends a request with the current mCount.
     */
    public void getNewBaoDan(final int isDo) {

        switch (isDo) {
            case 1:
                // Pull-to-refresh is disabled during load-more so the two requests cannot overlap;
                // the response handler re-enables it.
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int dowhat) {
                // Spinner, load-more and refresh are restored before the success check, so they
                // are reset whether the response succeeds or not.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                // fastjson parses the result array, using the Gson TypeToken only to supply the
                // generic type List<Recharge>.
                List<Recharge> orderList = JSON
                        .parseObject(json)
                        .getObject("result", new TypeToken<List<Recharge>>() {
                        }.getType());
                switch (isDo) {
                    case 1:
                        // Example: after a refresh mCount is 2; a 10-item page 2 is appended and
                        // mCount becomes 3; a 4-item page 3 is appended and loading ends with
                        // mCount left at 3. A null result ends loading without adding anything.
                        if (orderList == null || orderList.size() < pagesize) {
                            if (orderList != null) mAdapter.addData(orderList);
                            mAdapter.loadMoreEnd();
                            return;
                        } else {
                            mAdapter.addData(orderList);
                            mCount++;
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 2:
                        // Page 1 has been used, so the next load-more requests page 2.
                        mCount++;
                        mAdapter.setNewData(orderList);
                        // A null or empty page shows notDataView; a short page ends load-more at
                        // once, while a full page leaves it enabled for page 2.
                        if (orderList == null || orderList.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                        } else if (orderList.size() < pagesize) {
                            mAdapter.loadMoreEnd();
                        }
                        break;
                }

            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a transport error the error view becomes the adapter's empty view, and it
                // doubles as the retry button.
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();

            }
        });
        JSONObject object = new JSONObject();
        // pageindex is sent as a string, while pagesize and flag are sent as numbers.
        object.put("pageindex", mCount + "");
        object.put("pagesize", pagesize);
        object.put("flag", 4);
        net.doPost(object, "https://api.example/MerchantApi/api/service/Report/GetAgentCoupon.service", mContext, false);

    }


    /**
     * 充值记录适配器
     */
    class RechargeAdapter
            extends BaseQuickAdapter<Recharge, BaseViewHolder> {

        public RechargeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Recharge item) {
            // Each row shows the store name, the contact with phone, the creation time formatted
            // to the second, and the amount through the same number formatter as the totals.
            helper.setText(R.id.item_recharge_storename, "店铺名称：" + item.getStoreName());
            helper.setText(R.id.item_recharge_contact, "联系人: " + item.getContact() + "  手机: " + item.getContactPhone());
            helper.setText(R.id.item_recharge_time, "时间：" + UIUtils.getDate(item.getCreatedDate(), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.item_recharge_money, InputUtils.getNumberString(item.getAmount()));
        }
    }
}
