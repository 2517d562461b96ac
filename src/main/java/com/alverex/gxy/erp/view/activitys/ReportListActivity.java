/*
 * Pages through orders from a list service, shows them in a single-column list, and offers
 * refresh, load-more, text filtering and per-row actions. pageIndex is an item offset shared by
 * all loads. Refresh and filtering reset it to 0, each full page advances it by pageSize, and a
 * delete moves it back by one. loadData takes loadType 0 (refresh), 1 (append) or 2 (filter), and
 * the type decides whether the result replaces or extends the adapter data. Row actions open
 * details, open ReportActivity for edits with a refresh on return, or delete after a confirmation
 * dialog.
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

public class ReportListActivity extends BaseActivity {


    /**
     * Fields are assigned from the layout by id before they are used in initTitle, initData and
     * initView.
     */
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
    private PurchaseProductListAdapter purchaseProductListAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private ArrayList<PurchaseProductListBean> purchaseListBeanArrayList;
    /**
     * Items asked for per request; a response with fewer than this many ends load-more.
     */
    private int pageSize = 10;
    /**
     * Offset in items, not a page number: after two full pages it is 0 + 10 + 10 = 20.
     */
    private int pageIndex = 0;
    /**
     * null means no filter; it is sent only when non-empty.
     */
    private String queryCondition;//查询条件
    /**
     * Never assigned, so it keeps the int default of 0; it is used as the request code and checked
     * again in onActivityResult.
     */
    private int CODE_CHOOSE_MODIFY;//用来修改订单

    @Override
    protected void initTitle() {
        titleName.setText("报损单列表");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {
        erpSwiperRefreshLayoutPurchaseOrder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offset reset before the refresh request so the first page is fetched.
                pageIndex = 0;
                loadData(0);

            }
        });
        purchaseProductListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends the next page starting at the current offset.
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
                // Empty text clears the filter so the next request omits queryCondition.
                if (s == null || s.equals("") || s.toString().isEmpty()) {
                    queryCondition = null;
                } else {
                    queryCondition = s.toString();
                }
                // Every text change restarts at offset 0 with a filter load, so each keystroke
                // sends a request.
                pageIndex = 0;
                loadData(2);
            }
        });
    }

    @Override
    protected void initView() {
        // Builds the adapter around an empty list, wires the row handlers, then requests the first
        // page without any filter.
        purchaseListBeanArrayList = new ArrayList<PurchaseProductListBean>();
        purchaseProductListAdapter = new PurchaseProductListAdapter(R.layout.erp_purchaseorder_listitems, purchaseListBeanArrayList);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerViewCommodity.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewCommodity.setAdapter(purchaseProductListAdapter);

        purchaseProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ReportDetailsActivity.class);
                // Position indexes the adapter's current data, which is the list most recently
                // given to setNewData or addData.
                intent.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                startActivity(intent);
            }
        });

        purchaseProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.erp_tv_purchaseOrder_modify:
                        // Opened for a result; an OK result reloads the list from the start.
                        Intent intent = new Intent(mContext, ReportActivity.class);
                        intent.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                        startActivityForResult(intent, CODE_CHOOSE_MODIFY);
                        break;
                    case R.id.erp_tv_purchaseOrder_delete:
                        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                        dialog.setMessage("你确定要删除订单：" + purchaseProductListAdapter.getData().get(position).getOrder_id() + " 吗？所有操作都会丢失");
                        // The confirm action is on the negative button; position is captured when
                        // the row is tapped.
                        dialog.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deletePurchaseOrder(position, purchaseProductListAdapter.getData().get(position).getOrder_id());
                            }
                        });
                        dialog.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        dialog.show();

                        break;
                    case R.id.erp_tv_purchaseOrder_show:
                        Intent intent2 = new Intent(mContext, ReportDetailsActivity.class);
                        intent2.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                        startActivity(intent2);
                        break;
                    default:
                        break;

                }
            }
        });
        // First-page handler: it replaces the adapter data and applies the same end-of-list rule
        // as loadData.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) return;
                JSONObject jsonObject = JSONObject.parseObject(json);
                // The TypeToken supplies the generic list type to the JSON parser's getObject.
                purchaseListBeanArrayList = (ArrayList<PurchaseProductListBean>) jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                }.getType());
                purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                if (purchaseListBeanArrayList.size() < pageSize) {
                    purchaseProductListAdapter.loadMoreEnd();
                } else {
                    purchaseProductListAdapter.loadMoreComplete();
                    pageIndex += pageSize;
                }
            }

        };
        RequestParams params = new RequestParams("https://erp.example/ErpApi/api/service/erp/order/BSD/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        doNet.doGet(params.toString(), this, true);

    }

    /**
     * Deletes on the server, then removes the row at position only on success. Stepping pageIndex
     * back by one keeps the next load-more from skipping an item: with offset 20, one delete makes
     * it 19, so the item that moved up into the loaded range is fetched again.
     */
    private void deletePurchaseOrder(final int position, String order_id) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功!", false, 2);
                    purchaseProductListAdapter.remove(position);
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                } else {
                    UIUtils.t("哎呀，粗错了，删除失败！请稍后再试吧!", false, 2);
                }
            }
        };

        RequestParams params = new RequestParams("https://erp.example/ErpApi/api/service/erp/order/BSD/delete.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), mContext, false);
    }

    /**
     * 数据加载
     *
     * @param loadType
     */
    private void loadData(final int loadType) {
        // The field gets a fresh list here, and the response handler reassigns it again.
        purchaseListBeanArrayList = new ArrayList<PurchaseProductListBean>();
        if (loadType == 0) {
            // During a refresh, load-more is disabled and the spinner shown, so the two loads do
            // not overlap.
            purchaseProductListAdapter.setEnableLoadMore(false);
            UIUtils.setRefresh(true, erpSwiperRefreshLayoutPurchaseOrder);
            pageIndex = 0;
        } else if (loadType == 1) {
            // During an append, pull-to-refresh is disabled until the response arrives.
            UIUtils.setCanRefresh(false, erpSwiperRefreshLayoutPurchaseOrder);
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On failure only the UI state changed for this type is restored: load-more and
                // the spinner for 0, a load-more failure and refresh for 1, nothing for 2.
                if (!JsonUtil.jsonSuccess(json)) {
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
                purchaseListBeanArrayList = (ArrayList<PurchaseProductListBean>) jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                }.getType());
                // Refresh and filter replace the data; an append adds the page to the end.
                switch (loadType) {
                    case 0://刷新
                        purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                        purchaseProductListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayoutPurchaseOrder);
                        break;
                    case 1://加载
                        purchaseProductListAdapter.addData(purchaseListBeanArrayList);
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutPurchaseOrder);
                        break;
                    case 2://筛选
                        purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);
                        break;
                }

                // Example: 7 items (fewer than 10) calls loadMoreEnd and leaves the offset
                // unchanged; 10 items calls loadMoreComplete and moves the offset from 20 to 30.
                if (purchaseListBeanArrayList.size() < pageSize) {
                    purchaseProductListAdapter.loadMoreEnd();
                } else {
                    purchaseProductListAdapter.loadMoreComplete();
                    pageIndex += pageSize;
                }
            }


        };

        RequestParams params = new RequestParams("https://erp.example/ErpApi/api/service/erp/order/BSD/listPage.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        // The filter is attached only when present, so a cleared search lists every order.
        if (queryCondition != null && !queryCondition.equals("") && !queryCondition.isEmpty()) {
            params.addParameter("queryCondition", queryCondition);
        }
        doNet.doGet(params.toString(), this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_purchaseorder_list;
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then BaseActivity's closeCurrentActivity.
        super.onBackPressed();
        closeCurrentActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only returns from the modify screen, with request code 0 and RESULT_OK, trigger a full
        // refresh.
        if (requestCode == CODE_CHOOSE_MODIFY && resultCode == RESULT_OK) {
            loadData(0);
        }
    }


}
