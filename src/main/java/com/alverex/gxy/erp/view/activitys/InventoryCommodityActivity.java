/*
 * Shows a paged list of the serial codes for one product in one store, using the product and store
 * ids passed in the launching intent. initData checks both ids, makes the first request, and then
 * attaches the load-more and pull-to-refresh listeners. All three paths go through loadData, whose
 * response callback fills or extends the adapter. The pageIndex field is shared by every request
 * and is moved only by that callback, so the offset a request sends depends on the pages received
 * before it.
 */
package com.alverex.gxy.erp.view.activitys;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.ErpInventoryShowCommoAdapter;
import com.alverex.gxy.erp.bean.InventoryShowCommodity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 备货清点-查看串号
 */
public class InventoryCommodityActivity extends BaseActivity {
    /**
     * Read from the "data" intent extra and sent as product_id with every request; if it is
     * missing or empty the screen closes before any request.
     */
    private String product_id ;
    /**
     * Read from the "store_id" extra, sent with every request and checked the same way as
     * product_id.
     */
    private String store_id ;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerView)
    RecyclerView erpRecrclerView;
    @BindView(R.id.erp_swiperRefreshLayout)
    SwipeRefreshLayout erpSwiperRefreshLayout;
    //适配器
    private ErpInventoryShowCommoAdapter inventoryShowCommoAdapter;
    //数据源
    private ArrayList<InventoryShowCommodity> inventoryShowCommodities;
    //布局管理器
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * pageIndex is an item offset, not a page number. It moves forward by pageSize after each page
     * is received and goes back to 0 on refresh, so it goes 0, 10, 20.
     */
    private int pageIndex = 0;
    /**
     * This is both the page size asked of the server and the threshold for the last page, since a
     * response with fewer items ends load-more.
     */
    private int pageSize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_inventory_commodityshow;
    }

    @Override
    protected void initTitle() {
        titleName.setText("商品查询");
        this.setBack(tlCustom);
    }

    @Override
    protected void initView() {
        inventoryShowCommodities = new ArrayList<>();
        inventoryShowCommoAdapter = new ErpInventoryShowCommoAdapter(R.layout.erp_item_inventory_showcommodity,inventoryShowCommodities);
        // One span in the vertical direction, so the items show as a single-column list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(inventoryShowCommoAdapter);
    }

    @Override
    protected void initData() {
        // Both extras are required. A missing or empty one shows a message and leaves the screen,
        // and the return below skips the first request and the listener setup.
        product_id = getIntent().getStringExtra("data");
        store_id = getIntent().getStringExtra("store_id");
        if (product_id == null || product_id.equals("") || store_id == null || store_id.equals("")){
            UIUtils.t("参数不正确，请稍后再试", false, 1);
            onBackPressed();
            return;
        }
        // Type 2 is the first load. It neither shows the refresh spinner nor disables load-more,
        // and if it fails the list simply stays empty.
        loadData(2);
        //添加加载更多监听器
        inventoryShowCommoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(1);
            }
        }, erpRecrclerView);
        erpSwiperRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
    }




    /**
     * loadType 0 is pull-to-refresh, 1 is load-more and 2 is the first load. Types 0 and 1 each
     * lock out the other gesture before the request, and the callback undoes that lock on both
     * success and failure, so neither gesture stays disabled.
     */
    private void loadData(final int loadType){
        switch (loadType){
            case 0:
                inventoryShowCommoAdapter.setEnableLoadMore(false);//禁用加载
                UIUtils.setRefresh(true,erpSwiperRefreshLayout);
                break;
            case 1:
                UIUtils.setCanRefresh(false,erpSwiperRefreshLayout);
                break;
        }
        DoNet getApi = new DoNet() {
            @Override
            public void doWhat(String data, int code) {
                if (!JsonUtil.jsonSuccess(data)) {
                    // Restores the state set before the request. loadMoreFail lets the user retry
                    // the same offset, because pageIndex has not moved.
                    if (loadType == 0) {
                        inventoryShowCommoAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false,erpSwiperRefreshLayout);
                    } else if (loadType == 1) {
                        UIUtils.setCanRefresh(true,erpSwiperRefreshLayout);
                        inventoryShowCommoAdapter.loadMoreFail();
                    }
                    return;
                }
                JSONObject convert =  JSONObject.parseObject(data);
                // The field now holds only this page. The adapter keeps the full list, so later
                // pages are appended to the adapter, not to this field.
                inventoryShowCommodities = convert.getObject("result", new TypeToken<ArrayList<InventoryShowCommodity>>(){}.getType());
                switch (loadType){
                    case 0:
                        inventoryShowCommoAdapter.setEnableLoadMore(true);//启用加载
                        UIUtils.setRefresh(false,erpSwiperRefreshLayout);
                        inventoryShowCommoAdapter.setNewData(inventoryShowCommodities);
                        // After a refresh or the first load, the next load-more starts after the
                        // first page, for example at offset 10 with pageSize 10.
                        pageIndex = pageSize;
                        break;
                    case 1:
                        UIUtils.setCanRefresh(true,erpSwiperRefreshLayout);
                        // A missing result appends nothing and, in the check below, ends
                        // load-more.
                        if (inventoryShowCommodities != null) {
                            inventoryShowCommoAdapter.addData(inventoryShowCommodities);
                        }
                        pageIndex += pageSize;
                        break;
                    case 2:
                        inventoryShowCommoAdapter.setNewData(inventoryShowCommodities);
                        pageIndex = pageSize;
                        break;
                }
                // For example, 10 items keep load-more on for the next page, while 7 items, or a
                // missing result, end it.
                if (inventoryShowCommodities != null && inventoryShowCommodities.size() >= pageSize){
                    inventoryShowCommoAdapter.loadMoreComplete();
                }else {
                    inventoryShowCommoAdapter.loadMoreEnd();
                }
            }
        };

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/getSerialCodeByProductId.service");
        // A refresh asks from offset 0; otherwise the offset is sent as it is before this request,
        // for example 10 for the second page.
        params.addParameter("pageIndex",loadType == 0 ? 0 : pageIndex);
        params.addParameter("pageSize",pageSize);
        params.addParameter("product_id",product_id);
        params.addParameter("store_id",store_id);

        getApi.doGet(params.toString(), mContext,false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
