/*
 * Lists stock-check orders page by page and opens InventoryActivity for a tapped order, passing
 * its order_id. initView wires up the list and the tap handler and also requests the first page.
 * initData then attaches pull-to-refresh and load-more, which both go through loadData. The
 * pageIndex field is shared by every request: it is reset to 0 on refresh and moved forward by
 * pageSize only when a full page arrives, so each request's offset follows the pages received so
 * far.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.InventoryListAdapter;
import com.alverex.gxy.erp.bean.InventoryListBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
订单备货清点-订单列表
 */
public class InventoryListActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerView)
    RecyclerView erpRecrclerView;
    @BindView(R.id.erp_swiperRefreshLayout)
    SwipeRefreshLayout erpSwiperRefreshLayout;

    private InventoryListAdapter inventoryListAdapter;
    private ArrayList<InventoryListBean> inventoryListBeans;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Page size sent to the server, and also the threshold for deciding that a page is the last
     * one.
     */
    private int pageSize = 10;
    /**
     * Item offset sent as pageIndex. It goes 0, 10, 20 as full pages arrive.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_inventory_list;
    }

    @Override
    protected void initTitle() {
        titleName.setText("");
        this.setBack(tlCustom);
    }

    @Override
    protected void initView() {
        inventoryListBeans = new ArrayList<>();
        inventoryListAdapter = new InventoryListAdapter(R.layout.erp_inventory_listitems,inventoryListBeans);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(inventoryListAdapter);

        inventoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, InventoryActivity.class);
                // position indexes the adapter's own data, which holds every page loaded so far,
                // not only the last response.
                intent.putExtra("order_id", inventoryListAdapter.getData().get(position).getOrder_id());
                startActivity(intent);
            }
        });
        // Requests the first page from offset 0. Its callback replaces the adapter data and moves
        // the offset just as the paged reloads do.
        DoNet getApi = new DoNet() {
            @Override
            public void doWhat(String data, int code) {
                if (!JsonUtil.jsonSuccess(data)) {
                    return;
                }
                JSONObject convert =  JSONObject.parseObject(data);
                inventoryListBeans = convert.getObject("result",new TypeToken<ArrayList<InventoryListBean>>(){}.getType()
                );
                if (inventoryListBeans == null) {
                    inventoryListBeans = new ArrayList<>();
                }
                inventoryListAdapter.setNewData(inventoryListBeans);
                // A page shorter than pageSize is the last one. A missing result counts as an
                // empty page.
                if (inventoryListBeans.size() < pageSize){
                    inventoryListAdapter.loadMoreEnd();
                }else {
                    inventoryListAdapter.loadMoreComplete();
                    // For example, a first page of 10 items moves the offset to 10, so the next
                    // load-more asks from 10. A page of 4 leaves the offset unchanged and ends
                    // load-more.
                    pageIndex += pageSize;
                }
            }
        };

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/listPage.service");
        params.addParameter("pageIndex",pageIndex);
        params.addParameter("pageSize",pageSize);

        getApi.doGet(params.toString(), this,true);
    }

    @Override
    protected void initData() {
        //设置刷新监听器
        erpSwiperRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //为了触发回调中的页数为0,必须将数据引索重置
                pageIndex = 0;
                // loadData(0) shows the spinner and turns off load-more while the request runs.
                loadData(0);
            }
        });
        //添加加载更多监听器
        inventoryListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(1);
            }
        },erpRecrclerView);

    }

    /**
     * loadType 0 is pull-to-refresh and 1 is load-more. The request uses whatever pageIndex holds
     * at the moment it is built, which is why a refresh sets it to 0 first.
     */
    private void loadData(final int loadType){

        // Only the field's reference changes here; the adapter still holds the list it was given
        // by the last setNewData.
        inventoryListBeans = new ArrayList<>();
        switch (loadType){
            case 0:
                inventoryListAdapter.setEnableLoadMore(false);//禁用加载
                UIUtils.setRefresh(true,erpSwiperRefreshLayout);
                pageIndex = 0;
                break;
            case 1://上拉加载
                UIUtils.setCanRefresh(false,erpSwiperRefreshLayout);
                break;
        }
        DoNet getApi = new DoNet() {
            @Override
            public void doWhat(String data, int code) {
                if (!JsonUtil.jsonSuccess(data)) {
                    return;
                }
                JSONObject convert =  JSONObject.parseObject(data);
                inventoryListBeans = convert.getObject("result",new TypeToken<ArrayList<InventoryListBean>>(){}.getType());
                if (inventoryListBeans == null) {
                    inventoryListBeans = new ArrayList<>();
                }
                switch (loadType){
                    case 0://下拉刷新
                        // A refresh replaces the whole list, then turns load-more back on because
                        // it was disabled for the request.
                        inventoryListAdapter.setNewData(inventoryListBeans);
                        inventoryListAdapter.setEnableLoadMore(true);//启用加载
                        UIUtils.setRefresh(false,erpSwiperRefreshLayout);
                        break;
                    case 1://上拉加载
                        // Load-more appends the page and lets pull-to-refresh run again.
                        inventoryListAdapter.addData(inventoryListBeans);
                        UIUtils.setCanRefresh(true,erpSwiperRefreshLayout);
                        break;
                }

                // Applies the same rule as the first page: a short page stops load-more and leaves
                // pageIndex where it is.
                if (inventoryListBeans.size() < pageSize){
                    inventoryListAdapter.loadMoreEnd();
                }else {
                    inventoryListAdapter.loadMoreComplete();
                    pageIndex += pageSize;
                }
            }
        };

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/listPage.service");
        params.addParameter("pageIndex",pageIndex);
        params.addParameter("pageSize",pageSize);

        getApi.doGet(params.toString(), this,false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // closeCurrentActivity from BaseActivity runs on every back press, after the default back
        // handling.
        this.closeCurrentActivity();
    }
}
