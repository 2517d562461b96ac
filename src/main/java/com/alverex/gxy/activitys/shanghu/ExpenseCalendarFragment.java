/*
 * Shows a paged list of consumption records fetched from a remote service, with pull-to-refresh
 * and load-more. initView builds the list, then getNewXFJL(2) loads the first page.
 * Pull-to-refresh and the error view also call getNewXFJL(2), while the adapter's load-more
 * callback calls getNewXFJL(1). The mCount page counter is shared by these calls: a refresh resets
 * it to 1, and each successful page that may be followed by another moves it forward. The nested
 * adapter turns each record into a row, taking the amount's sign and the row colour from the
 * consume type.
 */
package com.alverex.gxy.activitys.shanghu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.ExpenseCalendarBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.xutils.http.RequestParams;

public class ExpenseCalendarFragment extends BaseActivity {

    @BindView(R.id.recycler_view_new)
    RecyclerView recyclerViewNew;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private XFJLAdapter mAdapter;
    /**
     * Index of the next page to request, counting from 1.
     */
    private int mCount = 1;
    /**
     * Sent to the server as the page size, and also used to find the last page: a reply shorter
     * than this stops load-more.
     */
    private int pageSize = 30;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;


    /**
     * Placeholders set as the adapter's empty view, one for an empty first page and one for a
     * request error.
     */
    private View notDataView;
    private View NetErrorView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jd_xiao_fei_ji_lu;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initTitle() {
        titleName.setText("金豆消费记录");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new XFJLAdapter(R.layout.item_xiaofeiliju);
        mAdapter.openLoadAnimation(5);
        recyclerViewNew.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewNew.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(recyclerViewNew, mContext, "");
        NetErrorView = NoDataOrNetError.netError(recyclerViewNew, mContext);
        // Tapping the error placeholder retries with a full reload from page 1.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewXFJL(2);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);
        //刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while a refresh runs, so the two requests don't
                // overlap; the reply handler switches it back on.
                mAdapter.setEnableLoadMore(false);
                getNewXFJL(2);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewXFJL(1);
            }
        }, recyclerViewNew);

        // The first load runs as a refresh.
        getNewXFJL(2);
    }

    /**
     * isDo picks the mode: 1 appends the next page, and 2 reloads from page 1 and replaces the
     * list. Any other value still sends a request, but its reply is not applied to the list.
     */
    public void getNewXFJL(final int isDo) {
        switch (isDo) {
            case 1:
                // The swipe gesture is disabled during load-more; the reply handler enables it
                // again.
                swipeLayout.setEnabled(false);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String jsonStr, int errCode) {
                // This runs on every reply, so the refresh and load-more state is restored before
                // the result is checked.
                UIUtils.setRefresh(false, swipeLayout);
                UIUtils.setCanRefresh(true, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                // A reply that jsonSuccess_msg rejects leaves the list as it was and marks
                // load-more as failed.
                if (!JsonUtil.jsonSuccess_msg(jsonStr)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(jsonStr);
                List<ExpenseCalendarBean> morePresentCardLogBean = jsonObject.getObject("result", new TypeToken<List<ExpenseCalendarBean>>() {
                }.getType());
                switch (isDo) {
                    case 1:
                        // With pageSize 30, a full page of 30 is appended and mCount moves on, for
                        // example from 2 to 3. A page of 12 is appended, and loadMoreEnd stops
                        // paging with mCount unchanged.
                        if (morePresentCardLogBean.size() < pageSize) {
                            mAdapter.addData(morePresentCardLogBean);
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(morePresentCardLogBean);
                            mCount++;
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 2:
                        // Page 1 is now loaded, so mCount goes from 1 to 2 whatever the number of
                        // items.
                        mCount++;
                        mAdapter.setNewData(morePresentCardLogBean);
                        // An empty or missing result shows the no-data view, and a short first
                        // page ends paging at once.
                        if (morePresentCardLogBean == null || morePresentCardLogBean.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                        } else if (morePresentCardLogBean.size() < pageSize) {
                            mAdapter.loadMoreEnd();
                        }
                        break;
                }
            }
        };

        // On a transport error the retry view replaces the list, the refresh spinner stops and
        // load-more is marked failed.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/level/getStoreMemberNumberConsumeList.service");
        // The page index is sent as text and the page size as a number.
        params.addParameter("pageIndex", "" + mCount);
        params.addParameter("pageSize", pageSize);
        // The request is sent as a GET built from the string form of the params.
        net.doGet(params.toString(), this, false);
    }

    /**
     * Binds each ExpenseCalendarBean to one row of the given layout.
     */
    public class XFJLAdapter extends BaseQuickAdapter<ExpenseCalendarBean, BaseViewHolder> {

        public XFJLAdapter(int mlayout) {
            super(mlayout);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpenseCalendarBean item) {
            // Both text views get the activity name.
            helper.setText(R.id.xfjl_id, item.getActivityName());
            helper.setText(R.id.xfjl_name, item.getActivityName());
            // These two views of the row layout are hidden for every record.
            helper.setGone(R.id.xfjl_im, false);
            helper.setGone(R.id.xfjl_type_2, false);
            String money = InputUtils.getNumberString(item.getConsumeNumber());
            String type = "";
            int color = R.color.white;
            // Type 0 gets a "+" sign and a red background, and type 1 gets a "-" sign and a
            // green-blue background. Any other value leaves the amount unsigned, the type label
            // empty and the background white.
            switch (item.getConsumeType()) {
                case 0:
                    //兑换
                    type = "兑换";
                    money = "+" + money;
                    color = R.color.a_red;
                    break;
                case 1:
                    //    扣费
                    type = "扣费";
                    money = "-" + money;
                    color = R.color.a_greenblue;
                    break;
            }
            helper.setText(R.id.xfjl_type, type);
            // The balance after the transaction, formatted the same way as the amount.
            helper.setText(R.id.xfjl_balance, InputUtils.getNumberString(item.getStoreNumberAfter()));
            helper.setText(R.id.xfjl_money, money);
            helper.setText(R.id.xfjl_create, item.getCreatedDate());
            helper.setText(R.id.xfjl_storename, item.getStoreName());
            helper.setBackgroundColor(R.id.xfjl_background, mContext.getResources().getColor(color));
        }
    }

}
