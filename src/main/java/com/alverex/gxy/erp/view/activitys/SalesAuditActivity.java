/*
 * Lists sales orders awaiting audit in a paged list, opens an order's detail screen chosen by its
 * type, and approves or rejects an order after a confirmation dialog. All list traffic goes
 * through loadData, whose mode argument (0 pull-to-refresh, 1 load-more, 2 first load, 3 search or
 * post-audit reload) decides which indicators are toggled and whether the response replaces or
 * extends the adapter's data. pageIndex is an item offset shared between calls: every mode except
 * load-more resets it to zero, and a full page advances it by pageSize. doAction sends the audit
 * decision to an endpoint picked by order type and reloads the list on success.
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
import com.alverex.gxy.erp.adapter.AdvanceAuditAdapter;
import com.alverex.gxy.erp.bean.AdvanceAuditBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

//销售审核
public class SalesAuditActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.erp_recrclerView_salesAudit)
    RecyclerView erpRecrclerViewSalesAudit;
    @BindView(R.id.erp_swiperRefreshLayout_salesAudit)
    SwipeRefreshLayout erpSwiperRefreshLayoutSalesAudit;
    /**
     * Reassigned to the page parsed from each successful response and used to decide whether more
     * pages exist and whether the no-data view is shown.
     */
    private ArrayList<AdvanceAuditBean> advanceAuditBeanArrayList;
    private AdvanceAuditAdapter advanceAuditAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private View notDataView;
    /**
     * Offset of the next item to request, not a page number: it grows by pageSize after each full
     * page, so it goes 0, then 10, then 20.
     */
    private int pageIndex = 0;
    /**
     * A response shorter than this many items marks the end of the list.
     */
    private int pageSize = 10;
    private String queryCondition;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_sales_audit_activity;
    }

    @Override
    protected void initTitle() {
        titleName.setText("销售审核");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        advanceAuditBeanArrayList = new ArrayList<>();
        advanceAuditAdapter = new AdvanceAuditAdapter(R.layout.erp_item_advanceaudit, advanceAuditBeanArrayList);
        // A single-column vertical staggered grid, so items lay out as a plain list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerViewSalesAudit.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewSalesAudit.setAdapter(advanceAuditAdapter);
        // Created once here and shown later by loadData whenever a response carries no items.
        notDataView = NoDataOrNetError.noData(erpRecrclerViewSalesAudit, SalesAuditActivity.this, "当前没有数据呦！");
    }

    @Override
    protected void initData() {
        // Mode 2 is the first load; unlike modes 0 and 1 it changes no refresh or load-more
        // indicator before the request.
        loadData(2);
        // Load-more uses mode 1, which keeps the current offset and appends the next page.
        advanceAuditAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(1);
            }
        }, erpRecrclerViewSalesAudit);
        // Pull-to-refresh uses mode 0, which resets the offset and replaces the list.
        erpSwiperRefreshLayoutSalesAudit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        advanceAuditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击跳到详情页，根据类型的不同跳转的指定的详情页
                switch (advanceAuditAdapter.getData().get(position).getOrderType()) {
                    case "零售单":
                        Intent i_retail = new Intent(SalesAuditActivity.this, RetailDetailsActivity.class);
                        i_retail.putExtra("order_id", advanceAuditAdapter.getData().get(position).getOrder_id());
                        startActivity(i_retail);
                        break;
                    case "零换单":
                        Intent i_exchange = new Intent(SalesAuditActivity.this, RetailExchangeDetailsActivity.class);
                        i_exchange.putExtra("order_id", advanceAuditAdapter.getData().get(position).getOrder_id());
                        startActivity(i_exchange);
                        break;
                    case "零退单":
                        Intent i_rexern = new Intent(SalesAuditActivity.this, RetailReturnDetailsActivity.class);
                        i_rexern.putExtra("order_id", advanceAuditAdapter.getData().get(position).getOrder_id());
                        startActivity(i_rexern);
                        break;
                    case "赠送单":
                        Intent i_libatio = new Intent(SalesAuditActivity.this, GiftDetailsActivity.class);
                        i_libatio.putExtra("order_id", advanceAuditAdapter.getData().get(position).getOrder_id());
                        startActivity(i_libatio);
                        break;
                }
            }
        });
        //子View的点击事件
        advanceAuditAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Both buttons show the same confirmation. Confirming calls doAction with 0
                    // for reject and then reloads the first page through mode 0; doAction reloads
                    // again through mode 3 when the server reports success.
                    case R.id.erp_tv_advanceAudit_deny:
                        AlertDialog.Builder builder0 = new AlertDialog.Builder(mContext);
                        builder0.setMessage("执行操作吗？");
                        builder0.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder0.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //拒绝
                                doAction(0, advanceAuditAdapter.getData().get(position).getOrder_id(), advanceAuditAdapter.getData().get(position).getOrderType());
                                loadData(0);
                            }
                        });
                        builder0.show();
                        break;
                    // Same flow as the reject branch, but passes 1 so doAction sends the posted
                    // status.
                    case R.id.erp_tv_advanceAudit_sure:
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                        builder1.setMessage("执行操作吗？");
                        builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder1.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //确认
                                doAction(1, advanceAuditAdapter.getData().get(position).getOrder_id(), advanceAuditAdapter.getData().get(position).getOrderType());
                                loadData(0);
                            }
                        });
                        builder1.show();
                        break;
                }
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any text becomes the filter; an emptied box sets it to null so loadData omits
                // the queryCondition parameter. Every text change sends a new first-page request
                // through mode 3.
                if (editable != null && !editable.toString().equals("") && !editable.toString().isEmpty()) {
                    queryCondition = editable.toString();
                } else {
                    queryCondition = null;
                }
                loadData(3);
            }
        });
    }

    /**
     * Maps the order type to its check endpoint and sends the order id with a status string:
     * checkResult 0 sends the reject status and any other value the posted status. Success shows a
     * toast and reloads through mode 3; failure only shows a failure toast.
     */
    private void doAction(int checkResult, String order_id, String orderType) {
        String geturl = "";
        switch (orderType) {
            case "赠送单":
                geturl = "https://api.merchant.example/MerchantApi/api/service/erp/order/ZSD/check.service";
                break;
            case "零换单":
                geturl = "https://api.merchant.example/MerchantApi/api/service/erp/order/LHD/check.service";
                break;
            case "零售单":
                geturl = "https://api.merchant.example/MerchantApi/api/service/erp/order/LSD/check.service";
                break;
            case "零退单":
                geturl = "https://api.merchant.example/MerchantApi/api/service/erp/order/LTD/check.service";
                break;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功！", false, 2);
                    loadData(3);
                } else {
                    UIUtils.t("操作失败！", false, 1);
                }
            }
        };
        RequestParams params = new RequestParams(geturl);
        params.addParameter("order_id", order_id);
        params.addParameter("authenStatus", checkResult == 0 ? "被驳回" : "已过账");
        doNet.doGet(params.toString(), mContext,true);
    }

    /**
     * Requests one page and applies it according to isRefresh. Before sending, mode 0 disables
     * load-more and shows the refresh spinner, and mode 1 disables pull-to-refresh, so the two
     * gestures don't start overlapping requests; the callback turns both back on in its success
     * and failure paths.
     */
    private void loadData(final int isRefresh) {
        switch (isRefresh) {
            case 0:
                advanceAuditAdapter.setEnableLoadMore(false);
                UIUtils.setRefresh(true, erpSwiperRefreshLayoutSalesAudit);
                break;
            case 1:
                UIUtils.setCanRefresh(false, erpSwiperRefreshLayoutSalesAudit);
                break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // A failed response resets the indicators and returns before the list is touched.
                if (!JsonUtil.jsonSuccess(json)) {
                    // Modes 2 and 3 change no indicator beforehand, so they have nothing to undo
                    // here.
                    if (isRefresh == 0) {
                        advanceAuditAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayoutSalesAudit);
                    } else if (isRefresh == 1) {
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutSalesAudit);
                        advanceAuditAdapter.loadMoreFail();
                    }
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                // Each response is parsed into a new list; the checks below treat a null list like
                // an empty page.
                advanceAuditBeanArrayList = jsonObject.getObject("result", new TypeToken<ArrayList<AdvanceAuditBean>>() {
                }.getType());
                // Modes 0, 2 and 3 replace the adapter's data; only mode 1 appends.
                switch (isRefresh) {
                    case 0:
                        advanceAuditAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayoutSalesAudit);
                        advanceAuditAdapter.setNewData(advanceAuditBeanArrayList);
                        break;
                    case 1:
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutSalesAudit);
                        advanceAuditAdapter.addData(advanceAuditBeanArrayList);
                        break;
                    case 2:
                        advanceAuditAdapter.setNewData(advanceAuditBeanArrayList);
                        break;
                    case 3:
                        advanceAuditAdapter.setNewData(advanceAuditBeanArrayList);
                        break;
                }

                // A page shorter than pageSize ends load-more, while a full page lets it continue
                // and advances the offset. With pageSize 10, a first page of 10 items moves
                // pageIndex to 10; a following page of 4 calls loadMoreEnd and leaves it at 10.
                if (advanceAuditBeanArrayList == null || advanceAuditBeanArrayList.size() < pageSize) {
                    advanceAuditAdapter.loadMoreEnd();
                } else {
                    advanceAuditAdapter.loadMoreComplete();
                    pageIndex = pageIndex + pageSize;
                }
                // A null or empty page hands the no-data view to the adapter as its empty view.
                if (advanceAuditBeanArrayList == null || advanceAuditBeanArrayList.size() == 0) {
                    advanceAuditAdapter.setEmptyView(notDataView);
                }
            }

        };
        // Every mode except load-more restarts from offset 0. The reset comes before the
        // parameters are built, so this request already uses it.
        if (isRefresh != 1) {
            pageIndex = 0;
        }
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/check/XS/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        if (queryCondition != null) {
            params.addParameter("queryCondition", queryCondition);
        }
        // The last doGet argument is true only for the first load, mode 2.
        doNet.doGet(params.toString(), mContext, isRefresh == 2);
    }


}
