/*
 * Shows a paged, searchable list of orders fetched from a list service. Tapping a row or its show
 * button opens a details screen, the modify button opens an edit screen for a result, and the
 * delete button asks for confirmation before calling a delete service. initView builds the adapter
 * and sends the first page request; initData then wires pull-to-refresh, load-more and the search
 * box, which all go through loadData with a type code. The fields pageIndex and queryCondition are
 * the shared paging state, and a RESULT_OK return from the edit screen triggers a full refresh.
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

public class SpilledListActivity extends BaseActivity {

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

    /**
     * Request code sent with the modify screen launch and checked again in onActivityResult;
     * nothing here assigns it, so it keeps the int default of 0.
     */
    private int CODE_CHOOSE_MODIFY;
    private PurchaseProductListAdapter purchaseProductListAdapter;
    /**
     * Holds the latest page returned by the server, not the whole list; the adapter keeps the rows
     * on screen, and both response handlers replace this reference with the parsed result.
     */
    private ArrayList<PurchaseProductListBean> purchaseListBeanArrayList;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Rows asked for per request; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * Offset of the next page to fetch, advanced by pageSize after each full page (0, then 10,
     * then 20) and moved back by one after each successful delete.
     */
    private int pageIndex = 0;
    /**
     * Current search text, or null when the box is empty; loadData only sends it when it is
     * non-empty.
     */
    private String queryCondition;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_purchaseorder_list;
    }

    @Override
    protected void initTitle() {
        titleName.setText("查看报溢单");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {

        purchaseListBeanArrayList = new ArrayList<>();
        purchaseProductListAdapter = new PurchaseProductListAdapter(R.layout.erp_purchaseorder_listitems, purchaseListBeanArrayList);
        // A single-column vertical staggered grid, which lays the rows out as a plain list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerViewCommodity.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewCommodity.setAdapter(purchaseProductListAdapter);

        // A row tap does the same as the show button below: it opens the details screen keyed by
        // that row's order_id.
        purchaseProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent1 = new Intent(mContext, SpilledDetailsActivity.class);
                intent1.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                startActivity(intent1);
            }
        });
        purchaseProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.erp_tv_purchaseOrder_modify: // 修改
                        Intent intent = new Intent(mContext, SpilledActivity.class);
                        intent.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                        // Started for a result so onActivityResult can reload the list when the
                        // edit screen reports RESULT_OK.
                        startActivityForResult(intent, CODE_CHOOSE_MODIFY);
                        break;
                    case R.id.erp_tv_purchaseOrder_delete: // 删除
                        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                        dialog.setMessage("你确定要删除订单：" + purchaseProductListAdapter.getData().get(position).getOrder_id() + " 吗？所有操作都会丢失");
                        // The delete call is wired to the negative button; the positive button's
                        // handler does nothing, so that choice just closes the dialog.
                        dialog.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is the index captured when the child view was clicked,
                                // and deletePurchaseOrder removes that same adapter index once the
                                // server confirms.
                                deletePurchaseOrder(position, purchaseProductListAdapter.getData().get(position).getOrder_id());
                            }
                        });
                        dialog.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.erp_tv_purchaseOrder_show: // 查看
                        Intent intent1 = new Intent(mContext, SpilledDetailsActivity.class);
                        intent1.putExtra("order_id", purchaseProductListAdapter.getData().get(position).getOrder_id());
                        startActivity(intent1);
                        break;
                }
            }
        });
        // Handles the first page only: it fills the adapter and applies the same last-page test as
        // loadData, but touches no refresh indicator and sends no search text.
        DoNet purchaseOrderListNet = new DoNet() {

            @Override
            public void doWhat(String json, int id) {
                // 判断是否请求成功
                if (!JsonUtil.jsonSuccess(json)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                // fastjson reads the result array into a list of beans, with the Gson TypeToken
                // supplying the generic list type.
                purchaseListBeanArrayList = jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                }.getType());
                purchaseProductListAdapter.setNewData(purchaseListBeanArrayList);

                //判断是否是最后一页
                if (purchaseListBeanArrayList.size() < pageSize) {
                    purchaseProductListAdapter.loadMoreEnd();
                } else {
                    purchaseProductListAdapter.loadMoreComplete(); // 不是的话就完成了加载
                    // Example: a full page of 10 rows moves pageIndex from 0 to 10, the offset for
                    // the next load-more; a reply of 7 rows ends paging and leaves pageIndex at 0.
                    pageIndex = pageIndex + pageSize; // 增加页数
                }
            }
        };

        RequestParams purchaseOrderListParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/BYD/listPage.service");
        purchaseOrderListParams.addParameter("pageIndex", pageIndex);
        purchaseOrderListParams.addParameter("pageSize", pageSize);
        // The request goes out with pageIndex still 0, so this fetches the first page.
        purchaseOrderListNet.doGet(purchaseOrderListParams.toString(), this, true);
    }

    @Override
    protected void initData() {
        erpSwiperRefreshLayoutPurchaseOrder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset here and again inside loadData(0), so the refresh always asks for offset
                // 0.
                pageIndex = 0;
                loadData(0);
            }
        });
        //加载更多
        purchaseProductListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current pageIndex, which the previous full page already advanced.
                loadData(1);
            }
        }, erpRecrclerViewCommodity);
        // 监听输入框
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any empty text clears the filter, so the next request lists all orders again.
                if (s == null || s.equals("") || s.toString().isEmpty()) {
                    queryCondition = null;
                } else {
                    queryCondition = s.toString();
                }
                // A new search starts from the first page, and each text change sends its own
                // request.
                pageIndex = 0;
                loadData(2);
            }
        });
    }

    /**
     * 删除报溢单
     */
    private void deletePurchaseOrder(final int position, String order_id) {
        // On success the row at position leaves the adapter and pageIndex steps back by one, since
        // one fewer row now comes before the next page. For example, with 20 rows loaded and one
        // deleted, the next load-more asks from 19. On failure the list is left unchanged and an
        // error toast shows.
        DoNet deletePurchaseOrderNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功!", false, 2);
                    purchaseProductListAdapter.remove(position);
                    // The guard keeps the offset from going below 0.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                } else {
                    UIUtils.t("哎呀，粗错了，删除失败！请稍后再试吧!", false, 2);
                }
            }
        };
        RequestParams deletePurchaseOrderParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/BYD/delete.service");
        deletePurchaseOrderParams.addParameter("order_id", order_id);
        deletePurchaseOrderNet.doGet(deletePurchaseOrderParams.toString(), mContext, false);
    }

    /**
     * @param loadType 请求加载类型，0刷新，1加载更多，2搜索
     */
    private void loadData(final int loadType) {
        // Cleared before the request; the callback replaces it with the parsed page, which is then
        // handed to the adapter.
        this.purchaseListBeanArrayList = new ArrayList<>();

        // 根据类型对刷新设置
        if (loadType == 0) {
            // Load-more is switched off during a refresh so the two requests cannot interleave. It
            // is switched back on when the refresh response arrives.
            purchaseProductListAdapter.setEnableLoadMore(false);
            UIUtils.setRefresh(true, erpSwiperRefreshLayoutPurchaseOrder);
            pageIndex = 0;
        } else if (loadType == 1) {
            // During load-more, pull-to-refresh stays disabled until the reply arrives, whether it
            // succeeds or fails, so a refresh cannot reset the list in the middle of an append.
            UIUtils.setCanRefresh(false, erpSwiperRefreshLayoutPurchaseOrder);
        }

        DoNet purchaseProductNewNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) {
                    // On failure each type undoes only what it changed before the request; a
                    // search (type 2) changed nothing and just returns.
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
                // 根据类型对刷新设置
                switch (loadType) {
                    case 0:
                        // Refresh and search replace the adapter's rows, while load-more appends
                        // the new page after the existing ones.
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
                // 判断是否是最后一页
                if (purchaseListBeanArrayList.size() < pageSize) {
                    purchaseProductListAdapter.loadMoreEnd();
                } else {
                    purchaseProductListAdapter.loadMoreComplete(); // 不是的话就完成了加载
                    pageIndex = pageIndex + pageSize; // 增加页数
                }
            }
        };

        RequestParams productNewParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/BYD/listPage.service");
        productNewParams.addParameter("pageIndex", pageIndex);
        productNewParams.addParameter("pageSize", pageSize);
        // The search text is sent only when it is non-empty, so a null or empty condition lists
        // everything.
        if (this.queryCondition != null && !this.queryCondition.equals("") && !this.queryCondition.isEmpty()) {
            productNewParams.addParameter("queryCondition", queryCondition);
        }
        purchaseProductNewNet.doGet(productNewParams.toString(), this, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeCurrentActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return for the modify request code reloads, and that reload is a full
        // refresh from offset 0.
        if (requestCode == CODE_CHOOSE_MODIFY && resultCode == RESULT_OK) {
            loadData(0);
        }
    }
}
