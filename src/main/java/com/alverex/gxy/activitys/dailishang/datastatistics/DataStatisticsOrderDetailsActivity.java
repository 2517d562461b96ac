/*
 * Shows a paged, pull-to-refresh list of order statistics for the date range passed in the
 * launching intent. initView reads startDate and endDate and attaches the adapter to the
 * RecyclerView. initData sends the first request and registers the refresh and load-more
 * listeners, and all of them call getDataForOrder. That method builds the request from the
 * managerBy extra or the user type plus paging and date parameters, and its callback updates the
 * adapter by request mode. pageIndex is shared between calls: it grows after each successful
 * response and is reset to 1 on refresh.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.adapter.DataStatisticsOrderAdapter;
import com.alverex.gxy.bean.DataStatisticsOrderBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class DataStatisticsOrderDetailsActivity extends BaseActivity {

    /**
     * Package-private so the binding class in the same package can assign and clear these views.
     */
    @BindView(R.id.title_name) TextView titleName;
    @BindView(R.id.tl_custom) Toolbar tlCustom;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeLayout;

    /**
     * Each response replaces this with its parsed page, so it holds only the latest page, not the
     * adapter's full contents.
     */
    private ArrayList<DataStatisticsOrderBean> orderBeans;
    private DataStatisticsOrderAdapter dataStatisticsOrderAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private View notDataView;
    /**
     * Page number sent with the next request: the first load sends 1 and leaves 2, the next
     * load-more sends 2 and leaves 3, and a refresh sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Serves as the requested page size and as the end-of-data threshold: fewer than 10 items
     * stops load-more.
     */
    private final int pageSize = 10;

    private String startDate;
    private String endDate;

    @Override
    protected void initTitle() {
        titleName.setText("订单统计");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        orderBeans = new ArrayList<>();

        // Created once with the RecyclerView as parent and shown when a refresh returns an empty
        // list.
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "符合要求的订单不存在哟！");

        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        // Both dates are required request parameters; a null or empty value shows an error toast
        // and closes the screen.
        if (startDate == null || endDate == null || startDate.equals("") || endDate.equals("")) {
            UIUtils.t("请求的参数不正确， 请稍后再试！", false, 1);
            closeCurrentActivity();
        }

        // One span in a vertical staggered grid gives a single-column list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        dataStatisticsOrderAdapter = new DataStatisticsOrderAdapter(R.layout.item_datastatistics_order_full,
                orderBeans, 1);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(dataStatisticsOrderAdapter);
    }

    @Override
    protected void initData() {
        // Depends on the adapter and dates from initView, so initView must have run first.
        getDataForOrder(0);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset first so that a refresh requests page 1 again.
                pageIndex = 1;
                getDataForOrder(0);
            }
        });

        dataStatisticsOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fetches the page at the current pageIndex, and the callback appends it.
                getDataForOrder(1);
            }
        }, recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_datastatistics_order_charge_detail;
    }

    // isMore: 0 = refresh, 1 = load the next page, 2 = replace the list without paging
    private void getDataForOrder(final int isMore) {
        // Mode 0 disables load-more and shows the refresh state, and modes 1 and 2 disable
        // pull-to-refresh, so the two kinds of request never overlap. Both callback branches turn
        // these back on.
        switch (isMore) {
            case 0:
                dataStatisticsOrderAdapter.setEnableLoadMore(false);
                UIUtils.setRefresh(true, swipeLayout);
                break;

            case 1:
                UIUtils.setCanRefresh(false, swipeLayout);
                break;

            case 2:
                dataStatisticsOrderAdapter.setEnableLoadMore(false);
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String s, int i) {
                if (JsonUtil.jsonSuccess(s)) {
                    // fastjson reads the "result" array into a bean list, and the Gson TypeToken
                    // only provides the generic list type.
                    orderBeans = JSON.parseObject(s).getObject("result",
                            new TypeToken<ArrayList<DataStatisticsOrderBean>>(){}.getType());

                    switch (isMore) {
                        case 0:
                            dataStatisticsOrderAdapter.setEnableLoadMore(true);
                            UIUtils.setRefresh(false, swipeLayout);
                            // An empty first page shows the no-data view rather than new data.
                            if (orderBeans.size() == 0) {
                                dataStatisticsOrderAdapter.setEmptyView(notDataView);
                            } else {
                                dataStatisticsOrderAdapter.setNewData(orderBeans);
                            }
                            dataStatisticsOrderAdapter.loadMoreComplete();
                            break;

                        case 1:
                            UIUtils.setCanRefresh(true, swipeLayout);
                            dataStatisticsOrderAdapter.addData(orderBeans);
                            // For example, 10 items keep load-more open, while 4 items mark the
                            // end of the data.
                            if (orderBeans.size() < pageSize) {
                                dataStatisticsOrderAdapter.loadMoreEnd();
                            } else {
                                dataStatisticsOrderAdapter.loadMoreComplete();
                            }
                            break;

                        case 2:
                            dataStatisticsOrderAdapter.setNewData(orderBeans);
                            dataStatisticsOrderAdapter.setEnableLoadMore(true);
                            dataStatisticsOrderAdapter.loadMoreComplete();
                            UIUtils.setCanRefresh(true, swipeLayout);
                            break;
                    }

                    // Only a successful response advances the page, so a failed load-more retries
                    // the same page.
                    pageIndex++;
                    // This also applies to a refresh, so a first page shorter than 10 rows ends
                    // paging immediately.
                    if (orderBeans.size() < pageSize) {
                        dataStatisticsOrderAdapter.loadMoreEnd();
                    }
                } else {
                    UIUtils.setRefresh(false, swipeLayout);
                    UIUtils.setCanRefresh(true, swipeLayout);
                    dataStatisticsOrderAdapter.setEnableLoadMore(true);
                    // On failure every mode completes the load-more state, so the list can request
                    // the same page again.
                    dataStatisticsOrderAdapter.loadMoreComplete();
                    UIUtils.t("信息获取失败，请检查网络或者稍后再试", false, 1);
                }
            }
        };

        String managerBy = getIntent().getStringExtra("managerBy");
        RequestParams requestParams;
        // Without managerBy, user type 2 selects the agent path and any other type the partner
        // path. With managerBy, the call-center path is used and managerBy is added as a
        // parameter.
        if (managerBy == null) {
            requestParams = new RequestParams(MyApplication.mUser.getUserType() == 2 ?
                    "https://api.merchant.example/MerchantApi/api/service/agent/report/getInsureList.service"
                    : "https://api.merchant.example/MerchantApi/api/service/partner/report/getInsureList.service");
        } else {
            requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/callCenter/report/getInsureList.service");
            requestParams.addParameter("managerBy", managerBy);
        }

        // pageIndex is read as the request is built, before this response's increment.
        requestParams.addParameter("pageIndex", pageIndex);
        requestParams.addParameter("pageSize", pageSize);
        requestParams.addParameter("startDate", startDate);
        requestParams.addParameter("endDate", endDate);
        doNet.doGet(requestParams.toString(), mContext, false);
    }
}
