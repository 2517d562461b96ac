/*
 * Shows a paged, searchable list of retail exchange orders fetched from a listPage service, and
 * lets the user open, edit or delete each one. initView sets up the adapter and sends the first
 * page request. initData then wires pull-to-refresh, load-more and the search box to loadData,
 * which sends the same request with a loadType of 0, 1 or 2. The fields pageIndex (a row offset
 * that grows by pageSize after each full page), queryCondition and requestGeneration are shared by
 * all of these callbacks. A request that restarts from offset 0 bumps requestGeneration, so any
 * older response that arrives later is ignored.
 */
package com.alverex.gxy.erp.view.activitys;

import android.app.Activity;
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

/**
 * 零售换货单列表
 */

public class RetailExchangeListActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerView_retail)
    RecyclerView erpRecrclerViewRetail;
    @BindView(R.id.erp_swiperRefreshLayout_retail)
    SwipeRefreshLayout erpSwiperRefreshLayoutRetail;
    @BindView(R.id.search)
    EditText search;
    /**
     * 待查询的条件
     */
    private String queryCondition;
    /**
     * 分页信息：页码
     */
    private int pageIndex = 0;

    /**
     * 分页信息：页面容量
     */
    private int pageSize = 10;
    /**
     * Counts requests that restart the list from offset 0. A response from an older one is dropped.
     */
    private int requestGeneration = 0;
    private RetailListAdapter retailListAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Holds the most recently parsed page; each loadData call reassigns it, and each response
     * callback replaces it with the server's result array.
     */
    private ArrayList<PurchaseProductListBean> retailListBeans;

    @Override
    protected void initTitle() {
        titleName.setText("零售换货列表");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        retailListBeans = new ArrayList<>();
        retailListAdapter = new RetailListAdapter(R.layout.erp_purchaseorder_listitems, retailListBeans);
        // One vertical span, so the staggered grid lays rows out as a plain single-column list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerViewRetail.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewRetail.setAdapter(retailListAdapter);
        retailListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, RetailExchangeDetailsActivity.class);
                // The tapped row's order_id is the only extra the details screen receives.
                intent.putExtra("order_id", retailListAdapter.getData().get(position).getOrder_id());
                startActivity(intent);
            }
        });
        retailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.erp_tv_purchaseOrder_delete:// 删除
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("你确定要删除订单：" + retailListAdapter.getData().get(position).getOrder_id() + " 吗？所有操作都会丢失");
                        // Here the negative button carries the "是" (yes) label and is the one that
                        // deletes; the positive "否" button only dismisses the dialog.
                        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The position is captured when the delete button is tapped, and
                                // the same index is later removed from the adapter on success.
                                deletePurchaseOrder(position, retailListAdapter.getData().get(position).getOrder_id());
                            }
                        });
                        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder.show();
                        break;
                    case R.id.erp_tv_purchaseOrder_modify: // 修改
                        Intent intent = new Intent(mContext, RetailExchangeActivity.class);
                        intent.putExtra("order_id", retailListAdapter.getData().get(position).getOrder_id());
                        // Started for a result, so onActivityResult can reload the list after the
                        // edit screen returns RESULT_OK.
                        startActivityForResult(intent, 0);
                        break;
                    case R.id.erp_tv_purchaseOrder_show: // 查看
                        Intent intentShow = new Intent(mContext, RetailExchangeDetailsActivity.class);
                        intentShow.putExtra("order_id", retailListAdapter.getData().get(position).getOrder_id());
                        startActivity(intentShow);
                        break;

                }
            }
        });
        // Captured before the first request; if a refresh or search starts before this response
        // arrives, the counter has moved on and the response is dropped.
        final int generation = requestGeneration;
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On a failed or outdated response, the list and pageIndex stay as they were.
                if (generation != requestGeneration || !JsonUtil.jsonSuccess(json)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                // The result array is parsed directly into beans by passing a Gson TypeToken type
                // to fastjson.
                retailListBeans = jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                }.getType());
                retailListAdapter.setNewData(retailListBeans);
                // A short page with fewer than pageSize rows ends load-more; a full page advances
                // the row offset, e.g. 10 rows move pageIndex from 0 to 10.
                if (retailListBeans.size() < pageSize) {
                    retailListAdapter.loadMoreEnd();
                } else {
                    retailListAdapter.loadMoreComplete();
                    pageIndex += pageSize;
                }

            }
        };
        // The first page is requested with no queryCondition.
        RequestParams params = new RequestParams("https://api.store.example/erpApi/api/service/erp/order/LHD/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        doNet.doGet(params.toString(), this, true);
    }

    @Override
    protected void initData() {
        erpSwiperRefreshLayoutRetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the row offset so the reload starts at the first row.
                pageIndex = 0;
                loadData(0);
            }
        });
        retailListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Continues from the current pageIndex without resetting it, so the next page is
                // appended after the rows already shown.
                loadData(1);
            }
        }, erpRecrclerViewRetail);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text clears the condition, so loadData omits the queryCondition parameter
                // and lists all orders.
                if (editable == null || editable.equals("") || editable.toString().isEmpty()) {
                    queryCondition = null;
                } else {
                    queryCondition = editable.toString();
                }
                pageIndex = 0;
                // Every edit starts a fresh query from offset 0; the generation bump in loadData
                // makes any earlier query still in flight stale.
                loadData(2);
            }
        });
    }

    private void deletePurchaseOrder(final int position, String order_id) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功!", false, 2);
                    // Removes the row at the position captured when the delete button was tapped.
                    retailListAdapter.remove(position);
                    // pageIndex is a row offset, so one deleted row moves it back by one. After
                    // two full pages it is 20; after a delete it is 19, which is where the next
                    // unseen row now sits.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                } else {
                    UIUtils.t("哎呀，粗错了，删除失败！请稍后再试吧!", false, 2);
                }

            }

        };
        RequestParams params = new RequestParams("https://api.store.example/erpApi/api/service/erp/order/LHD/delete.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), mContext, false);
    }

    private void loadData(final int loadType) { // 0为下拉刷新的时候，1为上拉的时候，2查询
        retailListBeans = new ArrayList<>();
        // Only load-more keeps the generation, since it extends the current list; refresh and
        // query replace the list and invalidate earlier responses.
        if (loadType != 1) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        // Refresh and load more shut each other out. Each one disables the other until its own
        // response arrives.
        if (loadType == 0) {
            retailListAdapter.setEnableLoadMore(false);
            UIUtils.setRefresh(true, erpSwiperRefreshLayoutRetail);
        } else if (loadType == 1) {
            UIUtils.setCanRefresh(false, erpSwiperRefreshLayoutRetail);
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On a failed or outdated response the list and pageIndex are left as they are, and
                // the state disabled above is restored.
                boolean stale = generation != requestGeneration;
                if (stale || !JsonUtil.jsonSuccess(json)) {
                    if (loadType == 0) {
                        retailListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayoutRetail);
                    } else if (loadType == 1) {
                        // A stale load-more stays silent, because the list it would have extended
                        // has already been replaced; only refresh is re-enabled.
                        if (!stale) {
                            retailListAdapter.loadMoreFail();
                        }
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutRetail);
                    }
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                retailListBeans = jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                }.getType());
                // Refresh and query replace the adapter's data, while load-more appends to it.
                switch (loadType) {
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
                // This is the same end-of-data rule as the first load: a page of 7 rows with
                // pageSize 10 ends load-more and leaves pageIndex unchanged.
                if (retailListBeans.size() < pageSize) {
                    retailListAdapter.loadMoreEnd();
                } else {
                    retailListAdapter.loadMoreComplete();
                    pageIndex += pageSize;
                }
            }
        };
        RequestParams params = new RequestParams("https://api.store.example/erpApi/api/service/erp/order/LHD/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        // The condition is sent only when it is non-empty, so a cleared search lists all orders.
        if (queryCondition != null && !queryCondition.equals("") && !queryCondition.isEmpty()) {
            params.addParameter("queryCondition", queryCondition);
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
        // requestCode is not checked, so any RESULT_OK return reloads from offset 0 as a query and
        // keeps the current search text.
        if (resultCode == Activity.RESULT_OK) {
            pageIndex = 0;
            loadData(2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_retail_list;
    }
}
