/*
 * Lists purchase (进货) orders in pages from the JHD listPage service, with pull-to-refresh,
 * load-more on scroll and a search box that filters by queryCondition. initView builds the
 * adapter, wires the row and row-button clicks and fetches the first page; initData attaches the
 * refresh, load-more and search listeners, which all go through loadData. pageIndex is a row
 * offset shared by every request: it goes back to 0 on refresh, search or a delete, and grows by
 * pageSize only when a full page comes back. Each row can open the details screen, open the edit
 * screen for a result, or be deleted after a confirm dialog.
 */
package com.alverex.gxy.erp.view.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.alverex.gxy.erp.adapter.PurchaseProductListAdapter;
import com.alverex.gxy.erp.bean.PurchaseProductListBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 采购-查看进货单-记录列表
 */
public class PurchaseOrderListActivity extends BaseActivity {

    /**
     * Never assigned, so it keeps the int default 0; startActivityForResult and onActivityResult
     * both use this same value to match the edit screen's result.
     */
    private int CODE_CHOOSE_MODIFY;//修改订单的请求码
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.erp_recrclerView_commodity)
    RecyclerView erpRecrclerViewCommodity;
    @BindView(R.id.erp_swiperRefreshLayout_purchaseOrder)
    SwipeRefreshLayout erpSwiperRefreshLayoutPurchaseOrder;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Reassigned with each parsed response, so it holds the latest page only, not everything the
     * adapter shows once addData has appended pages.
     */
    private ArrayList<PurchaseProductListBean> purchaseListBeanArrayList;
    private PurchaseProductListAdapter purchaseProductListAdapter;
    /**
     * Page length and also the end-of-data threshold: a page shorter than this tells the adapter
     * there is nothing more to load.
     */
    private int pageSize = 10;
    /**
     * Offset of the next page to request, not a page number: after two full pages it is 20.
     */
    private int pageIndex = 0;
    /**
     * Search text sent as queryCondition; null means the list loads without a filter.
     */
    private String queryCondition;//查询条件


    @Override
    protected void initTitle() {
        titleName.setText("查看进货单");
        setBack(tlCustom);
    }

    /**
     * Besides building the list, fires the first page request directly with pageIndex 0, so rows
     * appear before any listener from initData is attached.
     */
    @Override
    protected void initView() {
        purchaseListBeanArrayList = new ArrayList<>();
        purchaseProductListAdapter = new PurchaseProductListAdapter(R.layout.erp_purchaseorder_listitems, purchaseListBeanArrayList);
        // Span count 1 with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, gives a
        // plain single-column vertical list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 1);
        erpRecrclerViewCommodity.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewCommodity.setAdapter(purchaseProductListAdapter);

        //item的单击事件
        purchaseProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//得到订单的id，进行，查询和跳转
                Intent intent = new Intent(mContext, PurchaseOrderDetailsActivity.class);
                // Reads the row through getData() so the position maps to what the adapter holds
                // now, even after setNewData has swapped in another list.
                intent.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                startActivity(intent);
            }
        });

        //对子控件三个点击事件
        purchaseProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Dispatches on which child view in the row was tapped; any other id is ignored.
                switch (view.getId()) {
                    case R.id.erp_tv_purchaseOrder_show://查看
                        Intent intent = new Intent(mContext, PurchaseOrderDetailsActivity.class);
                        intent.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                        startActivity(intent);
                        break;
                    case R.id.erp_tv_purchaseOrder_modify://修改
                        Intent intent1 = new Intent(mContext, PurchaseOrderActivity.class);
                        intent1.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                        // The edit screen must return RESULT_OK for onActivityResult to reload the
                        // list from page 0.
                        startActivityForResult(intent1, CODE_CHOOSE_MODIFY);
                        break;
                    case R.id.erp_tv_purchaseOrder_delete://删除进货单
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("你确定要删除订单：" + purchaseProductListAdapter.getData().get(position).getOrder_id() + " 吗？所有操作都会丢失");
                        // Deletion is bound to the negative button labelled "是", while the
                        // positive button "否" only closes the dialog; position is fixed when the
                        // dialog opens and the order id is read again on confirm.
                        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //进行删除订单
                                deletePurchaseOrder(position, purchaseProductListAdapter.getData().get(position).getOrder_id());
                            }
                        });
                        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.show();
                        break;
                }
            }
        });

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                if (JsonUtil.jsonSuccess(json)) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    purchaseListBeanArrayList = jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                    }.getType());
                    purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                    // Worked case: 7 rows returned means loadMoreEnd and no further load-more; 10
                    // rows means loadMoreComplete and pageIndex moves from 0 to 10.
                    if (purchaseListBeanArrayList.size() < pageSize) {//返回数据不满足pagesize，说明没有更多数据了
                        purchaseProductListAdapter.loadMoreEnd();
                    } else {
                        purchaseProductListAdapter.loadMoreComplete();
                        pageIndex += pageSize;
                    }
                }
            }
        };
        // This first request sends only pageIndex and pageSize, never a queryCondition.
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/JHD/listPage.service");
        requestParams.addParameter("pageIndex", pageIndex);
        requestParams.addParameter("pageSize", pageSize);
        doNet.doGet(requestParams.toString(), this, true);
    }

    @Override
    protected void initData() {
        //下拉刷新
        erpSwiperRefreshLayoutPurchaseOrder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadData(0) also resets pageIndex, so a refresh always starts from offset 0.
                pageIndex = 0;
                loadData(0);
            }
        });

        // Load-more fetches the page at the current pageIndex and appends it; the listener is tied
        // to the RecyclerView so reaching the end of the list triggers it.
        purchaseProductListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(1);
            }
        }, erpRecrclerViewCommodity);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //输入处理，置为空就加载正常数据
                if (s == null || s.equals("") || s.toString().isEmpty()) {
                    queryCondition = null;
                } else {
                    queryCondition = s.toString();
                }
                //重置页
                pageIndex = 0;
                //刷新
                loadData(2);
            }
        });

    }

    /**
     * 删除采购订单的方法
     *
     * @param position 删除的位置
     * @param order_id 删除订单的id
     */
    private void deletePurchaseOrder(final int position, String order_id) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功!", false, 2);
                    // The row is dropped at once for visible feedback; loadData(0) then replaces
                    // the whole list with fresh data.
                    purchaseProductListAdapter.remove(position);
                    loadData(0);
                } else {
                    UIUtils.t("哎呀，粗错了，删除失败！请稍后再试吧!", false, 2);
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/JHD/delete.service");
        requestParams.addParameter("order_id", order_id);
        doNet.doGet(requestParams.toString(), mContext, false);
    }


    /**
     * 加载数据--封装好的控制方法
     *
     * @param request 0--下拉刷新，不需要分页      1--加载更多      2. 搜索
     */
    private void loadData(final int request) {
        purchaseListBeanArrayList = new ArrayList<>();
        switch (request) {
            case 0://下拉
                // While refreshing, load-more is off, and while loading more, pull-to-refresh is
                // off, so the two never overlap; the callback turns each back on whether the
                // request succeeds or fails.
                purchaseProductListAdapter.setEnableLoadMore(false);//下拉刷新时禁止加载更多
                UIUtils.setRefresh(true, erpSwiperRefreshLayoutPurchaseOrder);
                pageIndex = 0;
                break;
            case 1://上拉加载
                UIUtils.setCanRefresh(false, erpSwiperRefreshLayoutPurchaseOrder);
                break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                if (JsonUtil.jsonSuccess(json)) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    purchaseListBeanArrayList = jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                    }.getType());
                    switch (request) {
                        case 0://下拉
                            purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                            purchaseProductListAdapter.setEnableLoadMore(true);
                            UIUtils.setRefresh(false, erpSwiperRefreshLayoutPurchaseOrder);
                            break;
                        case 1://加载更多
                            purchaseProductListAdapter.addData(purchaseListBeanArrayList);
                            UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutPurchaseOrder);
                            break;
                        case 2://商品搜索
                            purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                            break;
                    }
                    // Example: refresh returns 10 rows so pageIndex becomes 10; load-more then
                    // returns 4 rows, loadMoreEnd is called and pageIndex stays 10.
                    if (purchaseListBeanArrayList.size() < pageSize) {//返回数据不满足pagesize，说明没有更多数据了
                        purchaseProductListAdapter.loadMoreEnd();
                    } else {
                        purchaseProductListAdapter.loadMoreComplete();
                        pageIndex += pageSize;
                    }
                } else {
                    // On failure, refresh stops its spinner and load-more marks the footer as
                    // failed; a failed search (mode 2) leaves the UI as it was.
                    if (request == 0) {
                        purchaseProductListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayoutPurchaseOrder);
                    } else if (request == 1) {
                        purchaseProductListAdapter.loadMoreFail();
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutPurchaseOrder);
                    }
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/JHD/listPage.service");
        requestParams.addParameter("pageIndex", pageIndex);
        requestParams.addParameter("pageSize", pageSize);
        // The filter is sent only when non-empty, so a cleared search box yields the unfiltered
        // list.
        if (queryCondition != null && !queryCondition.equals("") && !queryCondition.isEmpty()) {
            requestParams.addParameter("queryCondition", queryCondition);
        }
        doNet.doGet(requestParams.toString(), this, false);
    }

    @Override
    public void onBackPressed() {//安卓物理键返回
        super.onBackPressed();
        // After the default back handling, also calls closeCurrentActivity from the base class.
        closeCurrentActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 0 only for the edit screen's request code with RESULT_OK; a cancelled
        // edit leaves the list as it is.
        if (requestCode == CODE_CHOOSE_MODIFY && resultCode == RESULT_OK) {//修改后刷新列表
            loadData(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_purchaseorder_list;
    }
}
