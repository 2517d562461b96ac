/*
 * Shows the history of one serial-coded item. A header shows its product, store, colour, status
 * and stock-in date, and a paged list below shows the orders it appeared on. The serial code comes
 * from the launching intent, and initData sends one request for the header and one for the first
 * page of history. It also wires up list taps and pull-to-refresh. queryData makes every list
 * request; its type argument picks initial load, pull-down refresh or load-more, and pageIndex and
 * pageSize carry the paging state between calls.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.SNTrackingDetailsAdapter;
import com.alverex.gxy.erp.bean.SNTrackingDetailsBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Desc 串码 跟踪详情
 */
public class SNTrackingDetailsActivity extends BaseERPActivity{
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_commodity_name)
    TextView erpTvCommodityName;
    @BindView(R.id.erp_tv_shopname)
    TextView erpTvShopname;
    @BindView(R.id.erp_tv_sn_color)
    TextView erpTvSnColor;
    @BindView(R.id.erp_tv_status)
    TextView erpTvStatus;
    @BindView(R.id.erp_tv_in_time)
    TextView erpTvInTime;
    @BindView(R.id.erp_recyclerView)
    RecyclerView erpRecyclerView;
    @BindView(R.id.erp_swiperRefreshLayout)
    SwipeRefreshLayout erpSwiperRefreshLayout;

    /**
     * Single-column list adapter; its item click listener is attached in initData, so init must
     * have run before initData.
     */
    private SNTrackingDetailsAdapter snTrackingDetailsAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Holds the page from the latest list response only; each successful queryData replaces it
     * rather than appending to it.
     */
    private List<SNTrackingDetailsBean> snTrackingDetailsBeans;
    /**
     * Row offset of the next page, not a page number; it grows by pageSize after each full
     * load-more page, e.g. 0, then 10, then 20.
     */
    private int pageIndex = 0;
    /**
     * Page size, and also the test for the last page: any response with fewer rows ends load-more.
     */
    private final int pageSize = 10;
    private String serialCode;

    @Override
    protected void initTitle() {
        titleName.setText("串码跟踪");
        setBack(tlCustom);
    }


    @Override
    protected void init() {
        initView();
    }

    private void initView(){
        // The serial code arrives in the "sn" extra; a missing or empty value calls onBackPressed.
        serialCode = getIntent().getStringExtra("sn");
        if (serialCode==null||serialCode.equals("")){
            onBackPressed();
        }
        // The list field is still unset here, so rows reach the adapter later through setNewData
        // or addData.
        snTrackingDetailsAdapter = new SNTrackingDetailsAdapter(R.layout.erp_item_sntracking_details,snTrackingDetailsBeans);
        // A staggered grid with one span and vertical orientation lays rows out as a plain
        // vertical list.
        staggeredGridLayoutManager =new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecyclerView.setAdapter(snTrackingDetailsAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_sntacking_details;
    }

    @Override
    protected void initData() {
        // Header request, keyed only by the serial code from the intent.
        RequestParams detailsParams = new RequestParams("https://japi.shop-service.example/ShopApi/api/service/erp/serialCodeTrack/getGoodsBySerialCode.service");
        detailsParams.addParameter("serialCode", serialCode);
        new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // When JsonUtil.jsonSuccess_msg rejects the response, the header views keep their
                // layout defaults.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                    JSONObject jsonObject = JSON.parseObject(json);
                    // "result" is read as a string and parsed again, so the header fields come
                    // from that nested object.
                    JSONObject data = JSON.parseObject(jsonObject.getString("result"));

                    erpTvCommodityName.setText(data.getString("productName"));
                    erpTvShopname.setText(data.getString("storeName"));
                    // Colour and serial code share one view, separated by two spaces; e.g. colour
                    // "Black" and code "A1" give "Black  A1".
                    erpTvSnColor.setText(data.getString("color")+"  "+data.getString("serialCode"));
                    erpTvStatus.setText(data.getString("status"));
                    // The stock-in date is shown after a fixed label meaning stock-in time.
                    erpTvInTime.setText("入库时间："+data.getString("firstEnterDate"));
            }
        }.doGet(detailsParams.toString(), this, true);

        // Type 1 is the first load: it changes no refresh indicators and replaces the list
        // contents.
        queryData(1);

        snTrackingDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's order-type label picks the detail screen; a label that matches no case
                // leaves the tap with no effect.
                switch (snTrackingDetailsAdapter.getData().get(position).getOrderType()){
                    case "报溢单"://报溢单
                        // Every branch passes the row's order id under the same "order_id" key,
                        // and only the target screen differs.
                        Intent spilledIntent = new Intent(mContext, SpilledDetailsActivity.class);
                        spilledIntent.putExtra("order_id",snTrackingDetailsBeans.get(position).getOrder_id());
                        startActivity(spilledIntent);
                        break;
                    case "报损单"://报损单
                        Intent reportIntent = new Intent(mContext, ReportDetailsActivity.class);
                        reportIntent.putExtra("order_id",snTrackingDetailsBeans.get(position).getOrder_id());
                        startActivity(reportIntent);
                        break;
                    case "调拨单"://调拨单
                        Intent allocationIntent = new Intent(mContext, AllocationDetailsActivity.class);
                        allocationIntent.putExtra("order_id",snTrackingDetailsBeans.get(position).getOrder_id());
                        startActivity(allocationIntent);
                        break;
                    case "赠送单"://赠送单
                        Intent giftIntent = new Intent(mContext, GiftDetailsActivity.class);
                        giftIntent.putExtra("order_id",snTrackingDetailsBeans.get(position).getOrder_id());
                        startActivity(giftIntent);
                        break;
                    case "进货单"://进货单
                        Intent purchaseIntent = new Intent(mContext, PurchaseOrderDetailsActivity.class);
                        purchaseIntent.putExtra("order_id",snTrackingDetailsBeans.get(position).getOrder_id());
                        startActivity(purchaseIntent);
                        break;
                    case "退货单"://退货单
                        Intent restockingIntent = new Intent(mContext, RestockingDetailsActivity.class);
                        restockingIntent.putExtra("order_id",snTrackingDetailsBeans.get(position).getOrder_id());
                        startActivity(restockingIntent);
                        break;
                    case "零售单"://零售单
                        Intent retailIntent = new Intent(mContext, RetailDetailsActivity.class);
                        retailIntent.putExtra("order_id",snTrackingDetailsBeans.get(position).getOrder_id());
                        startActivity(retailIntent);
                        break;
                    case "零退单"://零退单
                        Intent restockingRetailIntent = new Intent(mContext, RetailReturnDetailsActivity.class);
                        restockingRetailIntent.putExtra("order_id",snTrackingDetailsBeans.get(position).getOrder_id());
                        startActivity(restockingRetailIntent);
                        break;

                    case "获赠单"://获赠单
                        Intent receiveBillIntent = new Intent(mContext, ReceiveBillOrderDetailsActivity.class);
                        receiveBillIntent.putExtra("order_id",snTrackingDetailsBeans.get(position).getOrder_id());
                        startActivity(receiveBillIntent);
                        break;
                }

            }
        });

        erpSwiperRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down runs type 0, which stops the spinner and then reloads the list as type
                // 1 does.
                queryData(0);
            }
        });
    }

    /**
     * type 0 is pull-down refresh, 1 is initial load and 2 is load-more; each sends pageIndex,
     * pageSize and serialCode.
     */
    private void queryData(final int type) {
        switch (type) {
            case 0:
                //下拉
                UIUtils.setRefresh(true,erpSwiperRefreshLayout);
                // Turning off load-more during a pull-down keeps the two requests from running
                // together; both paths of the response turn it back on.
                snTrackingDetailsAdapter.setEnableLoadMore(false);
                break;
            case 2:
                // During load-more, pull-to-refresh is turned off the same way and turned back on
                // when the response arrives.
                UIUtils.setCanRefresh(false,erpSwiperRefreshLayout);
                break;
        }
        RequestParams listParams = new RequestParams("https://japi.shop-service.example/ShopApi/api/service/erp/serialCodeTrack/listPage.service");
        listParams.addParameter("pageIndex",pageIndex);
        listParams.addParameter("pageSize",pageSize);
        listParams.addParameter("serialCode",serialCode);
        new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // A failed response returns here, before the switch below. A pull-down refresh
                // still has its indicator stopped and load-more turned back on, and a load-more
                // turns pull-to-refresh back on.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    if (type == 0) {
                        UIUtils.setRefresh(false,erpSwiperRefreshLayout);
                        snTrackingDetailsAdapter.setEnableLoadMore(true);
                    } else if (type == 2) {
                        UIUtils.setCanRefresh(true,erpSwiperRefreshLayout);
                        snTrackingDetailsAdapter.loadMoreFail();
                    }
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json);
                // fastjson is handed the Type from a Gson TypeToken so that "result" is read as an
                // ArrayList of beans.
                snTrackingDetailsBeans = jsonObject.getObject("result",new TypeToken<ArrayList<SNTrackingDetailsBean>>() {
                }.getType());

                switch (type) {
                    case 0:
                        UIUtils.setRefresh(false,erpSwiperRefreshLayout);
                        snTrackingDetailsAdapter.setEnableLoadMore(true);
                        // falls through to reload the list
                    case 1:
                        // setNewData replaces all rows, and loadMoreComplete clears the adapter's
                        // loading state.
                        snTrackingDetailsAdapter.setNewData(snTrackingDetailsBeans);
                        snTrackingDetailsAdapter.loadMoreComplete();
                        // A short page means no more data, e.g. 7 rows against pageSize 10 marks
                        // the list as fully loaded.
                        if (snTrackingDetailsBeans.size()<pageSize) {
                            snTrackingDetailsAdapter.loadMoreEnd();
                        }
                        break;
                    case 2:
                        UIUtils.setCanRefresh(true,erpSwiperRefreshLayout);
                        snTrackingDetailsAdapter.loadMoreComplete();
                        // Load-more appends the new page to the rows already shown instead of
                        // replacing them.
                        snTrackingDetailsAdapter.addData(snTrackingDetailsBeans);
                        if (snTrackingDetailsBeans.size()<pageSize){
                            snTrackingDetailsAdapter.loadMoreEnd();
                        }else {
                            // pageIndex moves only after a full page, so a short page leaves it
                            // where it was.
                            pageIndex += pageSize;
                        }
                        break;
                }
            }
        }.doGet(listParams.toString(), this, false);
    }
}
