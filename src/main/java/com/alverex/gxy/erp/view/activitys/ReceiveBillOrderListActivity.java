/*
 * Lists orders fetched page by page from the listPage service in a single-column RecyclerView. The
 * list supports pull-to-refresh, load-more on scroll, and a search box that re-queries on every
 * edit. All three paths go through loadData, whose type argument (0 refresh, 1 append, 2 search)
 * decides whether the reply replaces or extends the adapter data and which refresh and load-more
 * controls are toggled. pageIndex is shared state used as a row offset: it is reset to 0 before a
 * refresh or search, advanced by pageSize after each full page, and lowered by one after a
 * successful delete. Row buttons open the details or edit screen, or confirm and delete an order,
 * and an OK result from details or edit reloads from offset 0.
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
import com.alverex.gxy.erp.adapter.ReceiveListAdapter;
import com.alverex.gxy.erp.bean.PurchaseProductListBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 获赠单列表
 */
public class ReceiveBillOrderListActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.erp_recrclerView)
    RecyclerView erpRecrclerView;
    @BindView(R.id.erp_swiperRefreshLayout)
    SwipeRefreshLayout erpSwiperRefreshLayout;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private ReceiveListAdapter purchaseProductListAdapter;
    private ArrayList<PurchaseProductListBean> purchaseListBeanArrayList;

    /**
     * Rows requested per call; a reply shorter than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Offset of the next row to request, not a page number, sent to the server as pageIndex.
     */
    private int pageIndex = 0;
    private View notDataView;
    /**
     * Search text sent as queryCondition; null means no filter.
     */
    private String queryCondition;//查询条件
    /**
     * Request codes for the show and modify screens; onActivityResult reloads for either one.
     */
    private static final int CODE_CHOOSE_MODIFY = 1;
    private static final int CODE_CHOOSE_SHOW = 2;


    @Override
    protected int getLayoutId() {
        return R.layout.erp_receivebillorder_list;
    }

    @Override
    protected void initTitle() {
        titleName.setText("查看"+"获赠单");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        purchaseListBeanArrayList = new ArrayList<>();
        purchaseProductListAdapter = new ReceiveListAdapter(R.layout.erp_purchaseorder_listitems, purchaseListBeanArrayList);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(purchaseProductListAdapter);
        // Built once here, but only attached as the empty view after a refresh that returns no
        // rows.
        notDataView = NoDataOrNetError.noData(erpRecrclerView, ReceiveBillOrderListActivity.this, "暂时没有查询到符合要求的订单！");
        purchaseProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain row tap opens details without a request code, so returning from it never
                // reloads the list, unlike the show button below.
                Intent intent = new Intent(mContext, ReceiveBillOrderDetailsActivity.class);
                intent.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                startActivity(intent);
            }
        });
        purchaseProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.erp_tv_purchaseOrder_show:
                        Intent intent = new Intent(mContext, ReceiveBillOrderDetailsActivity.class);
                        intent.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                        startActivityForResult(intent, CODE_CHOOSE_SHOW);
                        break;
                    case R.id.erp_tv_purchaseOrder_modify:
                        Intent secondIntent = new Intent(mContext, ReceiveBillOrderActivity.class);
                        secondIntent.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                        startActivityForResult(secondIntent, CODE_CHOOSE_MODIFY);
                        break;
                    case R.id.erp_tv_purchaseOrder_delete:
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("你确定要删除订单："
                                + purchaseProductListAdapter.getData().get(position).getOrder_id()
                                + " 吗？所有操作都会丢失");
                        // The confirming "是" button is registered in the negative slot and "否" in
                        // the positive slot, so deletion runs from the negative button; the
                        // captured position is the row removed after success.
                        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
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
                    default:
                        break;
                }
            }
        });
        // The first load runs as a refresh, so pageIndex starts at 0 and the empty view can
        // appear.
        loadData(0);
    }

    @Override
    protected void initData() {
        //设置下拉刷新监听
        erpSwiperRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                loadData(0);
            }
        });
        //上拉加载
        purchaseProductListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends from the current pageIndex, which the previous full page has already
                // advanced.
                loadData(1);
            }
        }, erpRecrclerView);
        //搜索框监听-监听搜索编辑框变化
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text clears the filter, so the next request omits queryCondition and
                // returns all orders.
                if (editable == null || editable.equals("") || editable.toString().isEmpty()) {
                    //搜索词为空-全部
                    queryCondition = null;
                } else {
                    queryCondition = editable.toString();
                }
                //更新查询字符串并更新数据
                //请求服务器返回查询结果
                pageIndex = 0;
                // Each edit restarts from offset 0 and replaces the list as type 2; this type
                // leaves the swipe and load-more controls as they are.
                loadData(2);
            }
        });
    }

    //删除订单
    private void deletePurchaseOrder(final int position, String order_id) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功!", false, 2);
                    // On success the row is removed locally instead of reloading the list.
                    purchaseProductListAdapter.remove(position);
                    // Example: after two full pages pageIndex is 20. Deleting one shown order
                    // makes it 19, so the next load-more fetches the row that shifted up into
                    // offset 19.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                } else {
                    UIUtils.t("哎呀，粗错了，删除失败！请稍后再试吧!", false, 2);
                }

            }
        };
        // The delete is a GET with order_id as a query parameter; params.toString() is passed as
        // the request URL.
        RequestParams params = new RequestParams("https://api.merchant.example/ErpApi/api/service/erp/order/HZD/delete.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), mContext, false);
    }


    //加载服务器数据---type:0--刷新，新建；1--加载更多；2--查询
    private void loadData(final int type) {
        // The field is replaced before each request, and the callback overwrites it with the
        // parsed page.
        purchaseListBeanArrayList = new ArrayList<>();
        switch (type) {
            //刷新更新数据
            case 0:
                //暂时禁用load更多
                purchaseProductListAdapter.setEnableLoadMore(false);
                //刷新重置
                UIUtils.setRefresh(true,erpSwiperRefreshLayout);
                pageIndex = 0;
                break;
            case 1:
                //加载禁用刷新
                UIUtils.setCanRefresh(false,erpSwiperRefreshLayout);
                break;
            default:
                break;
        }
        //获取数据
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess(json)) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    // The "result" array is read through fastjson's getObject, using a Gson
                    // TypeToken type for the list of beans.
                    purchaseListBeanArrayList = jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                    }.getType());
                    switch (type) {
                        case 0:
                            purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                            purchaseProductListAdapter.setEnableLoadMore(true);
                            UIUtils.setRefresh(false,erpSwiperRefreshLayout);
                            if (purchaseProductListAdapter.getData().size() == 0) {
                                purchaseProductListAdapter.setEmptyView(notDataView);
                            }
                            break;
                        case 1:
                            purchaseProductListAdapter.addData(purchaseListBeanArrayList);
                            UIUtils.setCanRefresh(true,erpSwiperRefreshLayout);
                            break;
                        case 2:
                            purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                            break;
                        default:
                            break;
                    }
                    // Example: pageIndex 0 and a reply of 10 rows gives loadMoreComplete and
                    // pageIndex 10. The next append sends 10, gets 4 rows, gives loadMoreEnd, and
                    // pageIndex stays 10. This runs for all three types, so a search also re-arms
                    // or ends load-more.
                    if (purchaseListBeanArrayList.size() < pageSize) {
                        purchaseProductListAdapter.loadMoreEnd();
                    } else {
                        purchaseProductListAdapter.loadMoreComplete();
                        pageIndex = pageIndex + pageSize;
                    }
                } else {
                    // On failure, a search (type 2) changes no controls; a refresh stops the
                    // spinner, and an append marks load-more as failed.
                    if (type == 0) {
                        purchaseProductListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayout);
                    } else if (type == 1) {
                        purchaseProductListAdapter.loadMoreFail();
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayout);
                    }
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/ErpApi/api/service/erp/order/HZD/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        // Blank conditions are left out, so the server receives only the paging parameters.
        if (queryCondition != null && !queryCondition.equals("") && !queryCondition.isEmpty())
            params.addParameter("queryCondition", queryCondition);
        doNet.doGet(params.toString(), this, false);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeCurrentActivity();
    }

    //活动跳转回来刷新数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results from the show or modify screens reload, and they reload from offset 0,
        // discarding appended pages.
        if ((requestCode == CODE_CHOOSE_MODIFY || requestCode == CODE_CHOOSE_SHOW)
                && resultCode == Activity.RESULT_OK) {
            loadData(0);
        }

    }
}
