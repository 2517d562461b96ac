/*
 * Shows allocation-out orders in a paged, searchable list and lets the user open, edit or delete
 * one. loadData drives paging with pageIndex as a row offset: a reload resets it to 0 and replaces
 * the adapter's data, while a load-more appends rows and moves the offset on by one page. Search
 * text, pull-to-refresh and a successful return from the edit screen all trigger a reload, and a
 * delete removes the row locally and pulls the offset back by one.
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
import com.alverex.gxy.erp.adapter.AllocationListAdapter;
import com.alverex.gxy.erp.bean.AllocationListBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 调拨出库单列表：查看、修改（草稿箱或被驳回）、删除
 */
public class AllocationListActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.erp_swiperRefreshLayout_retail)
    SwipeRefreshLayout erpSwiperRefreshLayoutRetail;
    @BindView(R.id.erp_recrclerView_retail)
    RecyclerView erpRecrclerViewRetail;

    /**
     * Request code for the edit screen; only a result with this code and RESULT_OK reloads the
     * list.
     */
    private final int CODE_CHOOSE_MODIFY = 1;
    private AllocationListAdapter allocationListAdapter;
    /**
     * Starts as the adapter's list but is reassigned to each fetched page, so after a load-more it
     * holds only the latest page; row lookups go through the adapter's data instead.
     */
    private ArrayList<AllocationListBean> allocationListBeans;
    private int pageSize = 10;
    /**
     * A row offset sent to the server, not a page number: with pageSize 10 it goes 0, 10, 20 after
     * successive full pages.
     */
    private int pageIndex = 0;
    private String queryCondition;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_retail_list;
    }

    @Override
    protected void initTitle() {
        titleName.setText("查看调拨单");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        allocationListBeans = new ArrayList<>();
        allocationListAdapter = new AllocationListAdapter(R.layout.erp_item_allocation_list, allocationListBeans);
        erpRecrclerViewRetail.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        erpRecrclerViewRetail.setAdapter(allocationListAdapter);
        allocationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row body and tapping the show button both open the details screen
                // for that row's order id.
                showDetails(allocationListAdapter.getData().get(position).getOrder_id());
            }
        });
        allocationListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final String order_id = allocationListAdapter.getData().get(position).getOrder_id();
                switch (view.getId()) {
                    case R.id.erp_tv_allocation_modify: // 修改
                        Intent intent = new Intent(mContext, AllocationActivity.class);
                        intent.putExtra("order_id", order_id);
                        startActivityForResult(intent, CODE_CHOOSE_MODIFY);
                        break;
                    case R.id.erp_tv_allocation_delete: // 删除
                        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                        dialog.setMessage("你确定要删除订单：" + order_id + " 吗？所有操作都会丢失");
                        dialog.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position captured at tap time is passed on, because
                                // deleteOrder removes the adapter row by position.
                                deleteOrder(position, order_id);
                            }
                        });
                        dialog.setPositiveButton("否", null);
                        dialog.show();
                        break;
                    case R.id.erp_tv_allocation_show: // 查看
                        showDetails(order_id);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        erpSwiperRefreshLayoutRetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        allocationListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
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
                // Empty text becomes null, so the queryCondition parameter is left out and the
                // unfiltered list is requested.
                queryCondition = s == null || s.toString().isEmpty() ? null : s.toString();
                // Each keystroke starts a new reload from offset 0.
                loadData(0);
            }
        });
        loadData(0);
    }

    private void showDetails(String order_id) {
        Intent intent = new Intent(mContext, AllocationDetailsActivity.class);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    private void deleteOrder(final int position, String order_id) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功!", false, 2);
                    // The row is removed only after the server reports success; on failure the
                    // list is left untouched.
                    allocationListAdapter.remove(position);
                    // One fewer row on the server shifts later rows up, so the offset drops by one
                    // to avoid skipping a row on the next load-more; after two full pages, 20
                    // becomes 19.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/DBD/delete.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), mContext, false);
    }

    /**
     * loadType 0 reloads from the first row, 1 appends the next page.
     */
    private void loadData(final int loadType) {
        if (loadType == 0) {
            pageIndex = 0;
            // Load-more is turned off during a reload so a page request cannot race it; it is
            // turned back on after a successful first page.
            allocationListAdapter.setEnableLoadMore(false);
            UIUtils.setRefresh(true, erpSwiperRefreshLayoutRetail);
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                UIUtils.setRefresh(false, erpSwiperRefreshLayoutRetail);
                // On a failed response the callback returns after setRefresh(false), leaving the
                // list and the offset as they were.
                if (!JsonUtil.jsonSuccess(json)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                // fastjson parses the result array, with the Gson TypeToken supplying only the
                // generic list type.
                allocationListBeans = jsonObject.getObject("result", new TypeToken<ArrayList<AllocationListBean>>() {
                }.getType());
                if (loadType == 0) {
                    allocationListAdapter.setNewData(allocationListBeans);
                    allocationListAdapter.setEnableLoadMore(true);
                } else {
                    allocationListAdapter.addData(allocationListBeans);
                }
                // A page shorter than pageSize marks the end: 7 rows stop load-more and leave the
                // offset alone, while 10 rows advance it by 10 for the next request.
                if (allocationListBeans.size() < pageSize) {
                    allocationListAdapter.loadMoreEnd();
                } else {
                    allocationListAdapter.loadMoreComplete();
                    pageIndex = pageIndex + pageSize;
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/DBD/listPage.service");
        // The offset is read as it stands when the request is built, before the callback advances
        // it.
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        if (queryCondition != null) {
            params.addParameter("queryCondition", queryCondition);
        }
        doNet.doGet(params.toString(), this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_CHOOSE_MODIFY && resultCode == RESULT_OK) {
            // Reload from the first row so the edited order shows its new state.
            loadData(0);
        }
    }
}
