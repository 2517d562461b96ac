/*
 * Shows gift orders in a one-column paged list fetched from the listPage service, and lets the
 * user open, edit or delete each one. initView builds the adapter and fires the first page load
 * itself. initData then wires pull-to-refresh, scroll-to-load-more and the search box, and all
 * three go through loadData with a load type. pageIndex is an item offset shared by every request
 * and advanced by pageSize only when a full page comes back, while queryCondition carries the
 * search text into later requests. An edit returns through onActivityResult and a delete goes
 * through deletePurchaseOrder, and both end in a reload from offset 0.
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

public class GiftListActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerView_commodity)
    RecyclerView erpRecrclerViewCommodity;
    @BindView(R.id.erp_swiperRefreshLayout_purchaseOrder)
    SwipeRefreshLayout erpSwiperRefreshLayoutPurchaseOrder;
    @BindView(R.id.search)
    EditText search;
    private ArrayList<PurchaseProductListBean> purchaseListBeanArrayList;//采購单列表集合
    private PurchaseProductListAdapter purchaseProductListAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Search text from the box, or null when the box is empty; loadData only sends it when it is
     * non-empty.
     */
    private String queryCondition;
    /**
     * pageIndex is an item offset, not a page number: it starts at 0 and grows by pageSize after
     * each full page, so after two full pages the next request sends 20.
     */
    private int pageSize = 10, pageIndex = 0;
    /**
     * Never assigned, so every edit is started with request code 0.
     */
    private int CODE_CHOOSE_MODIFY;


    @Override
    protected int getLayoutId() {
        return R.layout.erp_purchaseorder_list;
    }

    @Override
    protected void initTitle() {
        titleName.setText("查看赠送单");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        purchaseListBeanArrayList = new ArrayList<>();
        purchaseProductListAdapter = new PurchaseProductListAdapter(R.layout.erp_purchaseorder_listitems, purchaseListBeanArrayList);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerViewCommodity.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewCommodity.setAdapter(purchaseProductListAdapter);

        // Tapping a row does the same as its show button below: it opens the details screen with
        // that row's order_id.
        purchaseProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(mContext, GiftDetailsActivity.class);
                intent.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                startActivity(intent);
            }
        });
        //子控件点击事件的监听
        purchaseProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.erp_tv_purchaseOrder_show:
                        Intent intent = new Intent(mContext, GiftDetailsActivity.class);
                        intent.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                        startActivity(intent);
                        break;

                    // The edit screen is started for a result, so a RESULT_OK return reloads the
                    // list from offset 0.
                    case R.id.erp_tv_purchaseOrder_modify:
                        Intent modifyIntents = new Intent(mContext, GiftActivity.class);
                        modifyIntents.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                        startActivityForResult(modifyIntents, CODE_CHOOSE_MODIFY);
                        break;

                    case R.id.erp_tv_purchaseOrder_delete:
                        // The "是" button is registered as the negative button but is the one that
                        // deletes; the "否" button only dismisses the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("你确定要删除订单：" + purchaseProductListAdapter.getData().get(position).getOrder_id() + " 吗？所有操作都会丢失");
                        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // position is the one captured when the dialog opened, and the
                                // order id is read again from the adapter at confirm time.
                                deletePurchaseOrder(position, purchaseProductListAdapter.getData().get(position).getOrder_id());
                            }
                        });
                        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        builder.show();
                        break;
                }
            }
        });

        // First page load, done once at startup with its own callback; unlike loadData it sends no
        // search text and touches neither refresh indicator.
        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                purchaseListBeanArrayList = jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                }.getType());
                purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                // A short page (fewer than pageSize rows) means there is no more data, so
                // load-more is ended; a full page keeps load-more on and moves the offset forward.
                if (purchaseListBeanArrayList.size() < pageSize) {
                    purchaseProductListAdapter.loadMoreEnd();
                } else {
                    purchaseProductListAdapter.loadMoreComplete();
                    pageIndex += pageSize;
                }
            }
        };
        RequestParams params=new RequestParams("https://japi.merchant.example/MerchantApi/api/service/erp/order/ZSD/listPage.service");
        params.addParameter("pageIndex",pageIndex);
        params.addParameter("pageSize",pageSize);
        doNet.doGet(params.toString(),this,true);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh always restarts at offset 0 and replaces the whole list.
        erpSwiperRefreshLayoutPurchaseOrder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                loadData(0);
            }
        });

        // Fires when the list is scrolled to its end, asking for the rows at the current offset
        // and appending them.
        purchaseProductListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(1);
            }
        }, erpRecrclerViewCommodity);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the box, sends a new request from offset 0 that
                // replaces the list (type 2), so each keystroke costs one request.
                if (editable == null || editable.equals("") || editable.toString().isEmpty()) {
                    queryCondition = null;
                } else {
                    queryCondition = editable.toString();
                }
                pageIndex = 0;
                loadData(2);
            }
        });
    }

    /**
     * Deletes one order on the server. On success the row is removed from the adapter at once and
     * the list is then reloaded from offset 0, so the server's list soon replaces the local one.
     * On failure the list is left untouched and a toast is shown.
     */
    private void deletePurchaseOrder(final int postion, String orderId) {
        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功!", false, 2);
                    purchaseProductListAdapter.remove(postion);
                    loadData(0);
                } else {
                    UIUtils.t("哎呀，粗错了，删除失败！请稍后再试吧!", false, 2);
                }
            }
        };
        RequestParams params=new RequestParams("https://japi.merchant.example/MerchantApi/api/service/erp/order/ZSD/delete.service");
        params.addParameter("order_id",orderId);
        doNet.doGet(params.toString(),mContext,false);
    }

    /**
     * Loads one page using the current pageIndex, pageSize and search text. loadType 0 refreshes
     * from offset 0 with the swipe spinner shown and load-more off. Type 1 appends the next page
     * with pull-to-refresh disabled. Type 2 replaces the list after a search change and touches
     * neither indicator.
     */
    private void loadData(final int loadType) {
        purchaseListBeanArrayList = new ArrayList<>();
        switch (loadType) {
            case 0:
                // Load-more is off while a refresh runs, so an append cannot start during the
                // request that replaces the list.
                purchaseProductListAdapter.setEnableLoadMore(false);
                UIUtils.setRefresh(true, erpSwiperRefreshLayoutPurchaseOrder);
                pageIndex = 0;
                break;
            case 1:
                // Pull-to-refresh is off while a page is being appended; both callback branches
                // turn it back on.
                UIUtils.setCanRefresh(false, erpSwiperRefreshLayoutPurchaseOrder);
                break;
        }

        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int id) {
                // A failed response leaves the list and the offset as they were.
                if (!JsonUtil.jsonSuccess(json)) {
                    // Type 2 has no failure branch, so a failed search keeps the rows that were
                    // already shown.
                    if (loadType == 0) {
                        purchaseProductListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayoutPurchaseOrder);
                    } else if (loadType == 1) {
                        purchaseProductListAdapter.loadMoreFail();
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutPurchaseOrder);
                    }
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                purchaseListBeanArrayList = jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                }.getType());

                switch (loadType) {
                    case 0:
                        purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                        purchaseProductListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayoutPurchaseOrder);
                        break;
                    case 1:
                        purchaseProductListAdapter.addData(purchaseListBeanArrayList);
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutPurchaseOrder);
                        break;
                    case 2:
                        purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                        break;
                }
                // With pageSize 10, a refresh that returns 10 rows sets pageIndex to 10. A
                // load-more that then returns 4 rows appends them, ends load-more and leaves
                // pageIndex at 10.
                if (purchaseListBeanArrayList.size() < pageSize) {
                    purchaseProductListAdapter.loadMoreEnd();
                } else {
                    purchaseProductListAdapter.loadMoreComplete();
                    pageIndex += pageSize;
                }
            }
        };
        RequestParams params=new RequestParams("https://japi.merchant.example/MerchantApi/api/service/erp/order/ZSD/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        // An empty or null search sends no queryCondition, so the server returns the unfiltered
        // list.
        if (queryCondition != null && !queryCondition.equals("") && !queryCondition.isEmpty()) {
            params.addParameter("queryCondition",queryCondition);
        }
        doNet.doGet(params.toString(), this, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeCurrentActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK return reloads from offset 0, whatever the request code; a cancelled edit
        // leaves the list as it is.
        if (resultCode == RESULT_OK) {
            loadData(0);
        }
    }
}
