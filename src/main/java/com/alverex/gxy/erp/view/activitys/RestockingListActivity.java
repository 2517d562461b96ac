/*
 * Shows a paged, searchable list of return orders from the listPage service and lets the user
 * view, edit or delete each one. initView sets up the adapter and the row actions and requests the
 * first page. initData then wires pull-to-refresh, load-more and the search box, and each of these
 * goes through loadData with a type code. The shared pageIndex is an offset that is sent with
 * pageSize and moves forward by pageSize only after a full page arrives. Refresh, search and an OK
 * result from a child screen reset it to 0 before reloading, and queryCondition holds the search
 * text, which is sent only when non-empty.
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
import com.alverex.gxy.erp.adapter.RestockingListAdapter;
import com.alverex.gxy.erp.bean.PurchaseProductListBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/*
 * 退货单列表
 */
public class RestockingListActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;//标题
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;//搜索
    @BindView(R.id.erp_recrclerView)
    RecyclerView erpRecrclerView;
    @BindView(R.id.erp_swiperRefreshLayout)
    SwipeRefreshLayout erpSwiperRefreshLayout;
    private RestockingListAdapter restockingListAdapter;//退货单列表适配器
    /**
     * Reassigned on every request and response, so the click handlers read rows through the
     * adapter's getData() instead of this field.
     */
    private ArrayList<PurchaseProductListBean> restockingListBeans;//退货单列表
    //瀑布流展示
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private int pageSize = 10;//每页长度
    /**
     * Moves 0 → 10 → 20 as full pages arrive; refresh, search and a returned RESULT_OK set it back
     * to 0.
     */
    private int pageIndex = 0;//起始位置(从0开始)
    /**
     * Null while the search box is empty.
     */
    private String queryCondition;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_restocking_list;
    }

    @Override
    protected void initTitle() {
        titleName.setText("退货单列表");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        //创建列表数据
        restockingListBeans = new ArrayList<>();
        restockingListAdapter = new RestockingListAdapter(R.layout.erp_restocking_listitems, restockingListBeans);
        // One vertical column, so the staggered grid lays rows out as a plain list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(restockingListAdapter);
        restockingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the read-only details screen for a result, and a RESULT_OK
                // return reloads the list in onActivityResult.
                Intent intent = new Intent(mContext, RestockingDetailsActivity.class);
                intent.putExtra("order_id", restockingListAdapter.getData().get(position).getOrder_id());
                intent.putExtra("isShowModel", true);
                startActivityForResult(intent, CODE_CHANGE_DATA);
            }
        });
        //子布局点击事件监听
        restockingListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent intent;
                // Dispatches on which child view inside the row was tapped; any other child id
                // does nothing.
                switch (view.getId()) {
                    case R.id.erp_tv_modify://编辑
                        intent = new Intent(mContext, RestockingActivity.class);
                        intent.putExtra("order_id", restockingListAdapter.getData().get(position).getOrder_id());
                        intent.putExtra("isShowModel", false);
                        // Started for a result so that a saved edit returning RESULT_OK triggers a
                        // reload.
                        startActivityForResult(intent, CODE_MODIFY_DATA);
                        break;
                    case R.id.erp_tv_show://查看
                        intent = new Intent(mContext, RestockingDetailsActivity.class);
                        intent.putExtra("order_id", restockingListAdapter.getData().get(position).getOrder_id());
                        intent.putExtra("isShowModel", true);
                        // Started without a result, so viewing never triggers a reload.
                        startActivity(intent);
                        break;
                    case R.id.erp_tv_delete://删除
                        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                        dialog.setMessage("你确定要删除订单：" + restockingListAdapter.getData().get(position).getOrder_id() + " 吗？所有操作都会丢失");
                        // The negative button carries the yes label and runs the delete, while the
                        // positive no button only closes the dialog.
                        dialog.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // position is the one captured when the row was tapped, and it is
                                // reused to remove the row once the server confirms.
                                deletePurchaseOrder(position,restockingListAdapter.getData().get(position).getOrder_id());
                            }
                        });
                        dialog.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
        // Loads the first page with no search condition, replacing the adapter data and setting
        // the load-more state much as loadData does.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // A failed response leaves the empty list and the load-more state untouched.
                if (!JsonUtil.jsonSuccess(json))
                    return;
                JSONObject jsonObject = JSONObject.parseObject(json);
                // The result array is parsed by handing a Gson TypeToken type to fastjson's
                // getObject, which gives a typed list of PurchaseProductListBean.
                restockingListBeans = (ArrayList<PurchaseProductListBean>) jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                }.getType());
                // After the data is replaced, a short page such as 7 rows (under pageSize) ends
                // load-more, while a full page of 10 moves pageIndex from 0 to 10.
                restockingListAdapter.setNewData(restockingListBeans);
                //判断是否有更多
                if (restockingListBeans.size() < pageSize) {
                    //加载完成,且没有更多
                    restockingListAdapter.loadMoreEnd();
                } else {
                    //完成本次加载
                    restockingListAdapter.loadMoreComplete();
                    //起始位置后移一页
                    pageIndex += pageSize;
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.shop.example/ServiceApi/api/service/erp/order/THD/listPage.service");
        requestParams.addParameter("pageIndex", pageIndex);
        requestParams.addParameter("pageSize", pageSize);
        doNet.doGet(requestParams.toString(), this, true);
    }


    @Override
    protected void initData() {
        //下拉刷新
        erpSwiperRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging at offset 0 before loading.
                pageIndex = 0;
                loadData(0);
            }
        });
        //上拉加载更多
        restockingListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page at the current pageIndex and appends it; pageIndex is not
                // reset here.
                loadData(1);
            }
        }, erpRecrclerView);

        //搜索事件监听
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears queryCondition, so the next request is sent without it.
                if (s != null && !s.equals("") && !s.toString().isEmpty()) {
                    queryCondition = s.toString();
                } else {
                    queryCondition = null;
                }
                // Every change in the box, including each typed character, restarts paging at 0
                // and reloads with the current condition.
                pageIndex = 0;
                loadData(2);
            }
        });

    }

    //自定义状态码
    private final int CODE_CHANGE_DATA = 1;
    /**
     * Both request codes lead to the same reload, because onActivityResult checks only the result
     * code.
     */
    private static final int CODE_MODIFY_DATA = 2;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs closeCurrentActivity from BaseActivity after the default back handling.
        closeCurrentActivity();
    }

    /*
     * 删除退货单
     * @param position
     * @param order_id
     */
    private void deletePurchaseOrder(final int position,String order_id) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Success and failure each show a toast, and on failure the list stays as it was.
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功!", false, 2);
                    // The row is removed locally by index. The list is not reloaded; pageIndex
                    // drops by one for the removed row.
                    restockingListAdapter.remove(position);
                    // Guarded so the offset never drops below 0.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                } else {
                    UIUtils.t("哎呀，粗错了，删除失败！请稍后再试吧!", false, 2);
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.shop.example/ServiceApi/api/service/erp/order/THD/delete.service");
        requestParams.addParameter("order_id", order_id);
        doNet.doGet(requestParams.toString(), mContext, false);
    }
    /**
     * 加载数据
     *
     * @param type 0: 下拉刷新    1：上拉加载   2：主动触发
     */
    private void loadData(final int type) {
        // Cleared before the request and replaced by the response, so after a failed request this
        // field is empty while the adapter still shows its earlier rows.
        restockingListBeans = new ArrayList<>();
        switch (type) {
            case 0:
                // Load-more is turned off during a pull refresh, and swipe refresh is turned off
                // during load-more (type 1), so the two never overlap. Both are turned back on
                // when the callback runs.
                restockingListAdapter.setEnableLoadMore(false);
                //显示刷新状态
                UIUtils.setRefresh(true, erpSwiperRefreshLayout);
                break;
            case 1:
                // Swipe refresh is disabled while a page is being appended.
                UIUtils.setCanRefresh(false, erpSwiperRefreshLayout);
                break;
            // Search and returned-result reloads change no refresh or load-more state before the
            // request.
            case 2:
                break;
        }

        //请求列表数据
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On failure, each type undoes only what it switched off before the request, and
                // type 1 also marks load-more as failed so its footer shows the failure.
                if (!JsonUtil.jsonSuccess(json)) {
                    if (type == 0) {
                        restockingListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayout);
                    } else if (type == 1) {
                        restockingListAdapter.loadMoreFail();
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayout);
                    }
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                restockingListBeans = (ArrayList<PurchaseProductListBean>) jsonObject.getObject("result", new TypeToken<ArrayList<PurchaseProductListBean>>() {
                }.getType());
                // Refresh and type 2 replace the adapter data, while load-more appends to it, and
                // each turns back on whatever it switched off. Afterwards, a page under pageSize
                // rows ends load-more with its footer hidden, and a full page advances pageIndex
                // by pageSize.
                switch (type) {
                    case 0://下拉刷新
                        restockingListAdapter.setNewData(restockingListBeans);
                        restockingListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayout);
                        break;
                    case 1://上拉加载
                        restockingListAdapter.addData(restockingListBeans);
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayout);
                        break;
                    case 2://主动触发
                        restockingListAdapter.setNewData(restockingListBeans);
                        break;
                }
                //判断是否有更多
                if (restockingListBeans.size() < pageSize) {
                    //加载完成,且没有更多
                    restockingListAdapter.loadMoreEnd(true);
                } else {
                    //完成本次加载
                    restockingListAdapter.loadMoreComplete();
                    //起始位置后移一页，用于下次加载
                    pageIndex += pageSize;
                }
            }
        };

        // After two full pages pageIndex is 20, so this request asks for rows starting at offset
        // 20.
        RequestParams requestParams = new RequestParams("https://api.shop.example/ServiceApi/api/service/erp/order/THD/listPage.service");
        requestParams.addParameter("pageIndex", pageIndex);
        requestParams.addParameter("pageSize", pageSize);
        // The search text is added only when it is non-empty, so a cleared box sends no
        // queryCondition.
        if (queryCondition != null && !queryCondition.equals("") && !queryCondition.isEmpty()) {
            requestParams.addParameter("queryCondition", queryCondition);
        }

        doNet.doGet(requestParams.toString(), this, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK, from the details or the edit screen, reloads from offset 0 with the
        // current search condition; other results leave the list as it is.
        if (resultCode == RESULT_OK) {
            pageIndex = 0;
            loadData(2);
        }
    }
}
