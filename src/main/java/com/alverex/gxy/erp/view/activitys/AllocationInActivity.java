/*
 * Lists allocation orders awaiting inbound check, with paging, pull-to-refresh, text search and
 * accept or reject actions. initView builds the adapter and its click handlers and sends the first
 * page request itself; initData then wires refresh, load-more and search, each of which calls
 * loadData with a load type (0 refresh, 1 append, 2 replace). pageIndex is a row offset shared by
 * all loads: it returns to 0 before a refresh, search or post-action reload and grows by pageSize
 * after each full page. queryCondition, set by the search box, is added to later requests when
 * non-empty, and a successful accept or reject reloads from offset 0.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.AllocationInAdapter;
import com.alverex.gxy.erp.bean.AllocationListBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 调拨入库列表
 */
public class AllocationInActivity extends BaseActivity {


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

    private AllocationInAdapter allocationListAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * pageIndex counts rows, not pages: after two full pages of 10 it is 20.
     */
    private int pageSize = 10,//每页数据
            pageIndex = 0;
    /**
     * Holds only the rows of the latest response; item clicks read from the adapter's own data
     * instead.
     */
    private ArrayList<AllocationListBean> allocationListBeans;
    @Override
    protected void initTitle() {
        titleName.setText("调拨入库列表");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        allocationListBeans = new ArrayList<>();
        allocationListAdapter = new AllocationInAdapter(R.layout.erp_item_allocationin, allocationListBeans);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        erpRecrclerViewRetail.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewRetail.setAdapter(allocationListAdapter);
        allocationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AllocationDetailsActivity.class);
                // Reads the order from the adapter's data rather than allocationListBeans, which
                // holds only the last page loaded.
                intent.putExtra("order_id", allocationListAdapter.getData().get(position).getOrder_id());
                startActivity(intent);
            }
        });

        allocationListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the reject and accept views start an action; other child ids fall through.
                switch (view.getId()) {
                    case R.id.erp_tv_deny:
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                        alertDialog.setMessage("确认操作吗？");
                        // The confirming "是" choice sits in the negative button slot and runs the
                        // action. The "否" choice in the positive slot only dismisses the dialog.
                        alertDialog.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Sends the reject status string for the tapped row's order.
                                actionDo(allocationListAdapter.getData().get(position).getOrder_id(), "被驳回", position);
                            }
                        });
                        alertDialog.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });

                        alertDialog.show();
                        break;

                    case R.id.erp_tv_accpet:
                        AlertDialog.Builder alertDialogaccept = new AlertDialog.Builder(mContext);
                        alertDialogaccept.setMessage("确认操作吗？");
                        alertDialogaccept.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Sends the posted status string "已过账" for the tapped row's order.
                                actionDo(allocationListAdapter.getData().get(position).getOrder_id(), "已过账", position);
                            }
                        });
                        alertDialogaccept.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });

                        alertDialogaccept.show();
                        break;

                }
            }
        });
        // Initial load: the same request loadData sends, without a search term, and its result is
        // handled like a replace (load type 2).
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                boolean b = JsonUtil.jsonSuccess(json);
                if (b) {//请求成功，处理数据逻辑
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    allocationListBeans = jsonObject.getObject("result", new TypeToken<ArrayList<AllocationListBean>>() {
                    }.getType());
                    allocationListAdapter.setNewData(allocationListBeans);
                    // A short page (for example 7 rows with a page size of 10) tells the adapter
                    // there is no more data. A full page advances pageIndex to 10 for the next
                    // load-more.
                    if (allocationListBeans.size() < pageSize) {
                        allocationListAdapter.loadMoreEnd();
                    } else {
                        allocationListAdapter.loadMoreComplete();
                        pageIndex += pageSize;
                    }

                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/check/DB/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        doNet.doGet(params.toString(), this,true);
    }

    /**
     * Search text, or null when the box is empty; loadData adds it to the request only when it is
     * non-empty.
     */
    private String queryCondition;
    @Override
    protected void initData() {
        erpSwiperRefreshLayoutRetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from the first row.
                pageIndex = 0;
                loadData(0);
            }
        });

        allocationListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps pageIndex as it is, because the previous full page already
                // advanced it.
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
                // Clearing the box resets the filter to null, so later requests carry no
                // queryCondition.
                if(editable==null||editable.equals("")||editable.toString().isEmpty()){
                    queryCondition = null;
                }else{
                    queryCondition = editable.toString();
                }
                pageIndex = 0;
                // Each text change reloads from row 0 and replaces the list.
                loadData(2);
            }
        });
    }

    private void actionDo(String order_id, String authenStatus, final int position) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                boolean b = JsonUtil.jsonSuccess(json);
                if (b) {//请求成功，处理数据逻辑
                    // After a successful accept or reject, the list is reloaded from the start so
                    // it shows the change.
                    UIUtils.t("操作成功!", false, 2);
                    pageIndex = 0;
                    loadData(2);
                } else {
                    UIUtils.t("哎呀，粗错了，操作失败喔！请稍后再试吧!", false, 2);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/DBD/check.service");
        params.addParameter("authenStatus", authenStatus);
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), mContext, false);
    }

    private void loadData(final int loadType) {
        // Reset before the request; the callback replaces it with the parsed result.
        allocationListBeans = new ArrayList<>();
        switch (loadType) {
            case 0:
                // Load-more is switched off during a refresh so the two cannot run at once; both
                // callback branches switch it back on.
                allocationListAdapter.setEnableLoadMore(false);
                UIUtils.setRefresh(true, erpSwiperRefreshLayoutRetail);
                break;
            case 1:
                // In the same way, pull-to-refresh is disabled while a page is appended and
                // re-enabled on success or failure.
                UIUtils.setCanRefresh(false,erpSwiperRefreshLayoutRetail);
                //加载更多

                break;
            case 2:
                break;
        }


        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                boolean b = JsonUtil.jsonSuccess(json);
                if (b) {//请求成功，处理数据逻辑
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    allocationListBeans = jsonObject.getObject("result", new TypeToken<ArrayList<AllocationListBean>>() {
                    }.getType());
                    switch (loadType) {
                        case 0:
                            allocationListAdapter.setNewData(allocationListBeans);
                            allocationListAdapter.setEnableLoadMore(true);
                            UIUtils.setRefresh(false, erpSwiperRefreshLayoutRetail);
                            break;
                        case 1:
                            // Appends the next page; types 0 and 2 replace the whole list instead.
                            allocationListAdapter.addData(allocationListBeans);
                            UIUtils.setCanRefresh(true,erpSwiperRefreshLayoutRetail);
                            break;
                        case 2:
                            allocationListAdapter.setNewData(allocationListBeans);
                            break;
                    }
                    // Example with pageSize 10: a response of 10 rows moves pageIndex from 10 to
                    // 20, while 4 rows ends paging and leaves pageIndex at 10.
                    if (allocationListBeans.size() < pageSize) {
                        allocationListAdapter.loadMoreEnd();
                    } else {
                        allocationListAdapter.loadMoreComplete();
                        pageIndex += pageSize;
                    }

                } else {
                    switch (loadType) {
                        case 0:
                            allocationListAdapter.setEnableLoadMore(true);
                            UIUtils.setRefresh(false, erpSwiperRefreshLayoutRetail);
                            break;
                        case 1:
                            // Marks the load-more as failed. pageIndex was not advanced, so the
                            // next attempt asks for the same rows.
                            allocationListAdapter.loadMoreFail();
                            UIUtils.setCanRefresh(true,erpSwiperRefreshLayoutRetail);
                            break;
                        case 2:
                            break;
                    }
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/check/DB/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        // The search term is sent only when one is set.
        if(! (queryCondition==null||queryCondition.equals("")|| queryCondition.isEmpty())){
            params.addParameter("queryCondition", queryCondition);
        }
        doNet.doGet(params.toString(), this,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_retail_list;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and calls the base class's closeCurrentActivity.
        closeCurrentActivity();
    }
}
