/*
 * Shows a paged, searchable list of retail orders loaded from the order list service, with
 * pull-to-refresh, load-more, delete, edit and detail views. initView builds the adapter and
 * requests the first page. initData wires the refresh gesture, load-more and the search box to
 * loadData, which builds each request from the shared pageIndex, pageSize and queryCondition.
 * pageIndex is a row offset: it advances by pageSize after each full page and drops by one after
 * each delete. loadSeq numbers the initial load, each refresh and each search so that replies from
 * superseded requests are dropped; load-more reuses the current number. Returning from the edit
 * screen reloads the first page with the current filter.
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
import com.alverex.gxy.erp.adapter.RetailListAdapter;
import com.alverex.gxy.erp.bean.PurchaseProductListBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class RetailListActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Holds only the latest page parsed from the server; after a load-more the adapter holds more
     * rows than this, so every row lookup goes through retailListAdapter.getData().
     */
    private ArrayList<PurchaseProductListBean> retailListBeans;
    @BindView(R.id.erp_swiperRefreshLayout_retail)
    SwipeRefreshLayout erpSwiperRefreshLayoutRetail;
    @BindView(R.id.erp_recrclerView_retail)
    RecyclerView erpRecrclerViewRetail;
    private RetailListAdapter retailListAdapter;
    /**
     * Rows requested per page; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * Row offset sent as pageIndex, not a page number: 0, then 10, then 20 after each full page,
     * minus one for each deleted row.
     */
    private int pageIndex = 0;
    /**
     * Generation counter; a reply whose captured number no longer equals it is treated as stale.
     */
    private int loadSeq = 0;
    /**
     * Search text sent as queryCondition; null means no filter.
     */
    private String queryCondition;
    /**
     * Request code for the edit screen opened by the modify button.
     */
    private final int CODE_CHOOSE_CHANGE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_retail_list;
    }

    @Override
    protected void initTitle() {
        titleName.setText("查看零售单");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        retailListBeans = new ArrayList<>();
        retailListAdapter = new RetailListAdapter(R.layout.erp_purchaseorder_listitems, retailListBeans);
        // One span with vertical orientation, so the rows lay out as a single-column list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL);
        erpRecrclerViewRetail.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewRetail.setAdapter(retailListAdapter);
        // Tapping a row opens the details screen for that row's order_id.
        retailListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, RetailDetailsActivity.class);
                intent.putExtra("order_id", retailListAdapter.getData().get(position).getOrder_id());
                startActivity(intent);
            }
        });
        retailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.erp_tv_purchaseOrder_delete:
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                        // The dialog names the order being deleted; position is final, so the
                        // callback deletes the same row index.
                        alertDialog.setMessage("你确定要删除订单：" + retailListAdapter.getData().get(position).getOrder_id() + " 吗？所有操作都会丢失");
                        // The negative button carries the confirming label and runs the delete;
                        // the positive button has an empty handler and only closes the dialog.
                        alertDialog.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                deletePurchaseOrder(position, retailListAdapter.getData().get(position).getOrder_id());
                            }
                        });
                        alertDialog.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        alertDialog.show();
                        break;

                    case R.id.erp_tv_purchaseOrder_modify:
                        Intent intent = new Intent(mContext, RetailActivity.class);
                        intent.putExtra("order_id", retailListAdapter.getData().get(position).getOrder_id());
                        // Started for a result so that a RESULT_OK return triggers a reload in
                        // onActivityResult.
                        startActivityForResult(intent, CODE_CHOOSE_CHANGE);
                        break;

                    // Opens the same screen as tapping the row itself.
                    case R.id.erp_tv_purchaseOrder_show:
                        Intent intent1 = new Intent(mContext, RetailDetailsActivity.class);
                        intent1.putExtra("order_id", retailListAdapter.getData().get(position).getOrder_id());
                        startActivity(intent1);
                        break;
                }
            }
        });

        // The first load also takes a new generation, so if a refresh or search starts before it
        // returns, this reply is stale and is dropped.
        final int seq = ++loadSeq;
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (seq != loadSeq || !JsonUtil.jsonSuccess_msg(json)) {
                    return;
                } else {

                    JSONObject jsonObject = JSONObject.parseObject(json);
                    // The Gson TypeToken only supplies the generic
                    // ArrayList<PurchaseProductListBean> type, which fastjson uses to convert the
                    // result array.
                    retailListBeans = (ArrayList<PurchaseProductListBean>) jsonObject.getObject("result",
                            new TypeToken<ArrayList<PurchaseProductListBean>>() {
                            }.getType());
                    retailListAdapter.setNewData(retailListBeans);
                    // Example: 10 rows arrive with pageSize 10, so load-more stays on and
                    // pageIndex becomes 10; 7 rows end load-more and leave pageIndex at 0.
                    if (retailListBeans.size() < pageSize) {
                        retailListAdapter.loadMoreEnd();
                    } else {
                        retailListAdapter.loadMoreComplete();
                        pageIndex = pageIndex + pageSize;
                    }
                }
            }
        };
        // The first request carries no queryCondition, because nothing has been typed into the
        // search box yet.
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/LSD/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        doNet.doGet(params.toString(), this, true);

    }

    @Override
    protected void initData() {
        erpSwiperRefreshLayoutRetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新
                pageIndex = 0;
                // pageIndex is reset before loadData because loadData reads it when it builds the
                // request.
                loadData(0);
            }
        });
        // Load-more keeps the current pageIndex, which the last full page has already moved past
        // its rows.
        retailListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 上拉加载
                loadData(1);
            }
        }, erpRecrclerViewRetail);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change starts a new search from offset 0, and an emptied box clears
                // the filter so the full list comes back. Each search bumps loadSeq, so only the
                // reply to the last keystroke is applied.
                if (s == null || s.equals("") || s.toString().isEmpty()) {
                    queryCondition = null;
                } else {
                    queryCondition = s.toString();
                }
                pageIndex = 0;
                loadData(2);
            }
        });
    }

    /**
     * 删除零售单
     *
     * @param position 列表中的位置
     * @param orderId  订单号
     */
    private void deletePurchaseOrder(final int position, String orderId) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功!", false, 2);
                    // Removes the row locally instead of reloading; the captured position is the
                    // row named in the dialog.
                    retailListAdapter.remove(position);
                    // The server shifts later rows up by one, so the next load-more offset drops
                    // by one. For example, 20 becomes 19, so the row that moved into slot 19 is
                    // not skipped. The offset never goes below 0.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                } else {
                    UIUtils.t("哎呀，粗错了，删除失败！请稍后再试吧!", false, 2);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/LSD/delete.service");
        params.addParameter("order_id", orderId);
        doNet.doGet(params.toString(), mContext, false);
    }

    /**
     * 加载数据
     *
     * @param b 0：下拉刷新 1：上拉加载 2：搜索
     */
    private void loadData(final int b) {
        // Reset on each call; on success it is replaced by the page just parsed.
        retailListBeans = new ArrayList<>();
        // Refresh and search start a new generation; load-more reuses the current one, so any
        // refresh or search started while it is in flight makes its reply stale. Example:
        // load-more captures 3, a search takes 4, and the load-more reply is ignored.
        final int seq = b == 1 ? loadSeq : ++loadSeq;
        switch (b) {
            case 0: // 下拉刷新
                // Refresh and load-more each switch the other off while they run; every exit path
                // of the callback below switches it back on. Search switches nothing off.
                retailListAdapter.setEnableLoadMore(false); // 去除上拉加载
                UIUtils.setRefresh(true, erpSwiperRefreshLayoutRetail); // 正在刷新
                break;
            case 1: // 上拉加载
                UIUtils.setCanRefresh(false, erpSwiperRefreshLayoutRetail); // 禁止刷新
                break;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean stale = seq != loadSeq;
                // Stale and failed replies take the same path: whatever was switched off above is
                // restored and no data is applied. A stale or failed search changes nothing.
                if (stale || !JsonUtil.jsonSuccess_msg(json)) {
                    switch (b) {
                        case 0:
                            retailListAdapter.setEnableLoadMore(true);
                            UIUtils.setRefresh(false, erpSwiperRefreshLayoutRetail);
                            break;
                        case 1:
                            // A stale load-more is not shown as failed, because a newer refresh or
                            // search now owns the list.
                            if (!stale) {
                                retailListAdapter.loadMoreFail();
                            }
                            UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutRetail);
                            break;
                    }
                    return;
                } else {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    retailListBeans = (ArrayList<PurchaseProductListBean>) jsonObject.getObject("result",
                            new TypeToken<ArrayList<PurchaseProductListBean>>() {
                            }.getType());
                    // Refresh and search replace the list; load-more appends the page to the
                    // adapter's rows.
                    switch (b) {
                        case 0:
                            retailListAdapter.setNewData(retailListBeans);
                            retailListAdapter.setEnableLoadMore(true);
                            UIUtils.setRefresh(false, erpSwiperRefreshLayoutRetail);
                            break;
                        case 1:
                            retailListAdapter.addData(retailListBeans);
                            UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutRetail);
                            break;
                        case 2:
                            retailListAdapter.setNewData(retailListBeans);
                            break;
                    }
                    // Runs for all three modes. A short page ends load-more; a full page advances
                    // pageIndex by pageSize, for example from 10 to 20 after the second full page.
                    if (retailListBeans.size() < pageSize) {
                        retailListAdapter.loadMoreEnd();
                    } else {
                        retailListAdapter.loadMoreComplete();
                        pageIndex = pageIndex + pageSize;
                    }
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/LSD/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        // The filter is sent only when it is non-empty, so a cleared search requests the
        // unfiltered list.
        if (queryCondition != null && !queryCondition.equals("") && !queryCondition.isEmpty()) {
            params.addParameter("queryCondition", queryCondition);
        }
        doNet.doGet(params.toString(), this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads in search mode from offset 0, which replaces the list using the current filter.
        if (resultCode == RESULT_OK) {
            // Any request code with RESULT_OK reloads; CODE_CHOOSE_CHANGE is the only request code
            // started for a result here.
            pageIndex = 0;
            loadData(2);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeCurrentActivity();
    }
}
