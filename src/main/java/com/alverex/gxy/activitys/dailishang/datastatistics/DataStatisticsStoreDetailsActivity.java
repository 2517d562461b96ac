/*
 * Shows a paged, pull-to-refresh list of stores (name, contact, phone) fetched for a date range
 * and a managerBy value, all passed in as intent extras. initView reads the dates and wires up the
 * adapter. initData then sends the first request and registers the refresh and load-more
 * listeners. Every request goes through getDataForOrder, whose mode argument decides how the swipe
 * spinner and the adapter's load-more state are locked before the call and restored in its
 * callback. pageIndex is shared between requests: a refresh resets it to 1 and each successful
 * response advances it.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.NotOrderStore;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 显示未做单门店的列表
 */

public class DataStatisticsStoreDetailsActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * One-based page number sent with the next request. It is incremented only after a successful
     * response, so a failed page is requested again on retry.
     */
    private int pageIndex = 1;
    /**
     * A response with fewer rows than this is taken as the last page. It matches the literal page
     * size of 10 sent in the request.
     */
    private final int pageSize = 10;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private DataStatisticsChargeAdapter dataStatisticsChargeAdapter;
    private String startDate;
    private String endDate;
    /**
     * Passed to the adapter as its first backing list, then reassigned to each response's page.
     * After loading, it holds only the latest page rather than everything shown.
     */
    private ArrayList<NotOrderStore> dataStatisticsChargeBeans;

    /**
     * Empty-state view built once against recyclerView and shown by the adapter when a refresh
     * returns no rows.
     */
    private View notDataView;

    @Override
    protected void initTitle() {
        titleName.setText("未做单门店统计");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        dataStatisticsChargeBeans = new ArrayList<>();
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "符合要求的订单不存在哟！");

        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // The request needs both dates, so absent or empty values close the screen with a toast.
        if (startDate == null || endDate == null || startDate.equals("") || endDate.equals("")) {
            UIUtils.t("请求的参数不正确， 请稍后再试！", false, 1);
            closeCurrentActivity();
        }

        // With one span and vertical orientation, the staggered grid behaves as a plain vertical
        // list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        dataStatisticsChargeAdapter = new DataStatisticsChargeAdapter(R.layout.item_datastatistics_charge_full, dataStatisticsChargeBeans);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(dataStatisticsChargeAdapter);

    }

    @Override
    protected void initData() {
        // The first load uses refresh mode, so the spinner shows and load-more stays off until the
        // first page arrives.
        getDataForOrder(0);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1. The callback then increments pageIndex, so the next
                // load-more asks for page 2.
                pageIndex = 1;
                getDataForOrder(0);
            }
        });

        dataStatisticsChargeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataForOrder(1);
            }
        }, recyclerView);
    }

    /**
     * Mode 0 is a refresh: spinner on, load-more off. Mode 1 is load-more, with pull-to-refresh
     * disabled so the two cannot overlap. Mode 2 reloads with both gestures disabled and no
     * spinner. Each branch of the callback turns back on what its mode turned off.
     */
    private void getDataForOrder(final int type) {
        switch (type) {
            case 0:
                dataStatisticsChargeAdapter.setEnableLoadMore(false);
                UIUtils.setRefresh(true, swipeLayout);
                break;
            case 1:
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                dataStatisticsChargeAdapter.setEnableLoadMore(false);
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
        }


        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int tag) {
                if (!JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("信息获取失败，请检查网络或者稍后再试", false, 1);
                    // A failed load-more is reported to the adapter so its footer can be retried,
                    // while other modes just re-enable load-more. pageIndex is left unchanged.
                    if (type == 1) {
                        dataStatisticsChargeAdapter.loadMoreFail();
                    } else {
                        dataStatisticsChargeAdapter.setEnableLoadMore(true);
                    }
                    UIUtils.setRefresh(false, swipeLayout);
                    UIUtils.setCanRefresh(true, swipeLayout);
                    return;
                }

                // The TypeToken supplies the generic ArrayList<NotOrderStore> type, so fastjson
                // builds NotOrderStore elements from the result array.
                dataStatisticsChargeBeans = (ArrayList<NotOrderStore>) JSON.parseObject(json).getObject("result", new TypeToken<ArrayList<NotOrderStore>>() {
                }.getType());

                switch (type) {
                    case 0:
                        dataStatisticsChargeAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, swipeLayout);
                        // An empty refresh shows the no-data view instead of passing the empty
                        // list to the adapter.
                        if (dataStatisticsChargeBeans.size() == 0) {
                            dataStatisticsChargeAdapter.setEmptyView(notDataView);
                        } else {
                            dataStatisticsChargeAdapter.setNewData(dataStatisticsChargeBeans);
                        }
                        dataStatisticsChargeAdapter.loadMoreComplete();
                        break;
                    case 1:
                        UIUtils.setCanRefresh(true, swipeLayout);
                        // Appended rows keep the earlier pages. A short page ends load-more so the
                        // footer stops requesting.
                        dataStatisticsChargeAdapter.addData(dataStatisticsChargeBeans);
                        if (dataStatisticsChargeBeans.size() < pageSize) {
                            dataStatisticsChargeAdapter.loadMoreEnd();
                        } else {
                            dataStatisticsChargeAdapter.loadMoreComplete();
                        }
                        break;
                    case 2:
                        dataStatisticsChargeAdapter.setNewData(dataStatisticsChargeBeans);
                        dataStatisticsChargeAdapter.setEnableLoadMore(true);
                        dataStatisticsChargeAdapter.loadMoreComplete();
                        UIUtils.setCanRefresh(true, swipeLayout);
                        break;
                }


                // Example: a refresh sets 1, success makes it 2, and a load-more of 10 rows then
                // makes it 3.
                pageIndex++;
                // Repeats the last-page check for every mode. For example, a refresh that returns
                // 4 rows also ends load-more after loadMoreComplete had reopened it.
                if (dataStatisticsChargeBeans.size() < pageSize) {
                    dataStatisticsChargeAdapter.loadMoreEnd();
                }
            }
        };

        // managerBy is read from the intent on every request rather than stored in a field.
        String managerBy = getIntent().getStringExtra("managerBy");
        RequestParams requestParams = new RequestParams("https://api.example/MerchantApi/api/service/callCenter/report/getStoreListByNotDoOrder.service");
        requestParams.addParameter("managerBy", managerBy);
        requestParams.addParameter("pageIndex", pageIndex);
        requestParams.addParameter("pageSize", 10);
        requestParams.addParameter("startDate", startDate);
        requestParams.addParameter("endDate", endDate);
        // The request is sent as a GET built from requestParams, and its response is handled by
        // doWhat above.
        doNet.doGet(requestParams.toString(), mContext, false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_datastatistics_order_charge_detail;
    }

    /**
     * Binds each NotOrderStore into the item_datastatistics_charge_full layout. It fills the store
     * name, contact and phone, and hides the ll_chognzhijine and ll_chognzhishijian rows, which
     * this list does not fill.
     */
    private class DataStatisticsChargeAdapter extends BaseQuickAdapter<NotOrderStore, BaseViewHolder> {

        DataStatisticsChargeAdapter(int layoutResId, List<NotOrderStore> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, NotOrderStore item) {
            helper.setText(R.id.dianpumingcheng, item.getStoreName());
            helper.setGone(R.id.ll_chognzhijine, false);
            helper.setText(R.id.lianxiren, item.getContact());
            helper.setText(R.id.shoujihaoma, item.getContactPhone());
            helper.setGone(R.id.ll_chognzhishijian, false);
        }
    }
}
