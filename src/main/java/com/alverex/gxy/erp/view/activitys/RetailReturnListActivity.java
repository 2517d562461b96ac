/*
 * Shows a paged list of retail return orders from the listPage service, with pull-to-refresh,
 * load-more on scroll, keyword search, and per-row actions to view, edit or delete an order.
 * initView builds the adapter and sends the first page request. initData wires refresh, load-more
 * and search, and each of them calls loadData with a load type that decides whether the results
 * replace the list or are appended to it. pageIndex is shared state: it is sent as the start
 * offset of the next request and moves forward by pageSize whenever a full page arrives. An edit
 * returns through onActivityResult, which reloads the list from the start.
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

public class RetailReturnListActivity extends BaseActivity {

    //recrclerview展示的数据
    private ArrayList<PurchaseProductListBean> retailListBeans;
    //recrclerview的Adapter
    private RetailListAdapter retailListAdapter;
    //recrclerView的布局管理器
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    //分页加载的页面大小
    private int pageSize = 10;
    //分页加载的起始位置
    private int pageIndex = 0;
    //跳转到修改界面时传递的请求码
    private final int CODE_MODIFY = 1;

    //输入的被检索的字符
    private String queryCondition;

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


    @Override
    protected int getLayoutId() {
        return R.layout.erp_retail_list;
    }

    /**
     * 初始化标题
     */
    @Override
    protected void initTitle() {
        titleName.setText("零售退货列表");
        setBack(tlCustom);
    }

    /**
     * 初始化父类的布局
     */
    @Override
    protected void initView() {
        //初始化recrclerview的数据、适配器和布局管理器
        retailListBeans=new ArrayList<>();
        // The adapter starts with the same list object as retailListBeans. After a load-more,
        // though, that field holds only the latest page while the adapter holds every row, so the
        // row handlers read positions from retailListAdapter.getData().
        retailListAdapter = new RetailListAdapter(R.layout.erp_purchaseorder_listitems, retailListBeans);
        // A single span in vertical orientation makes the staggered grid behave as a one-column
        // list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerViewRetail.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewRetail.setAdapter(retailListAdapter);
        retailListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext,RetailReturnDetailsActivity.class);
                // Only the order id is passed, so RetailReturnDetailsActivity gets nothing else
                // about the tapped row.
                intent.putExtra("order_id",retailListAdapter.getData().get(position).getOrder_id());
                startActivity(intent);
            }
        });
        retailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //position是item布局自身的position
                switch (view.getId()) {
                    case R.id.erp_tv_purchaseOrder_modify:
                        Intent intent = new Intent(mContext, RetailReturnActivity.class);
                        intent.putExtra("order_id", retailListAdapter.getData().get(position).getOrder_id());
                        // The edit screen is started with CODE_MODIFY so that onActivityResult can
                        // reload the list when it reports RESULT_OK.
                        startActivityForResult(intent, CODE_MODIFY);
                        break;
                    case R.id.erp_tv_purchaseOrder_delete:
                        AlertDialog.Builder builder =new AlertDialog.Builder(mContext);
                        builder.setMessage("你确定要删除订单："+retailListAdapter.getData().get(position).getOrder_id()+" 吗？所有操作都会丢失");
                        // The negative button has the confirming label and is the one that runs
                        // the delete. The positive button only closes the dialog.
                        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is captured when the row button is tapped and reused
                                // when the dialog is confirmed, so it indexes the adapter data as
                                // it stands at confirmation time.
                                deletePurchaseOrder(position,retailListAdapter.getData().get(position).getOrder_id());
                            }
                        });
                        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                        break;
                    case R.id.erp_tv_purchaseOrder_show:
                        //查看零售退货订单
                        intent = new Intent(mContext, RetailReturnDetailsActivity.class);
                        intent.putExtra("order_id", retailListAdapter.getData().get(position).getOrder_id());
                        startActivity(intent);
                        break;
                }
            }
        });

        //设置网络请求结果处理回调
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                // A response that JsonUtil.jsonSuccess_msg rejects leaves the list and pageIndex
                // unchanged. Only an accepted response is parsed.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                }else{

                    //得到解析的数据并填入数据
                    JSONObject jo=JSONObject.parseObject(json);
                    // The array under the result key is read into a list of
                    // PurchaseProductListBean, using a Gson TypeToken to carry the generic type.
                    retailListBeans= (ArrayList<PurchaseProductListBean>) jo.getObject("result",new TypeToken<ArrayList<PurchaseProductListBean>>(){}.getType());
                    retailListAdapter.setNewData(retailListBeans);
                    //进行分页加载的判断
                    if (retailListBeans.size() < pageSize) {
                        // A page shorter than pageSize is the last one. With pageSize 10, a reply
                        // of 7 rows ends load-more and leaves pageIndex where it was.
                        retailListAdapter.loadMoreEnd();
                    } else {
                        retailListAdapter.loadMoreComplete();
                        // A full page moves the offset forward. After the first 10 rows pageIndex
                        // becomes 10, and the next load-more sends that as its start.
                        pageIndex += pageSize;
                    }
                }
            }
        };
        //第一次加载数据
        RequestParams requestParams = new RequestParams("https://api.erp.example/ErpApi/api/service/erp/order/LTD/listPage.service");
        // pageIndex is still 0 here, so the first request asks for the first pageSize rows with no
        // search condition.
        requestParams.addParameter("pageIndex", pageIndex);
        requestParams.addParameter("pageSize", pageSize);
        doNet.doGet(requestParams.toString(), RetailReturnListActivity.this, true);
    }


    /**
     * 所有监听时间以及相关数据初始化操作
     */
    @Override
    protected void initData() {

        //设置swiperRefreshLayout刷新事件的回调
        erpSwiperRefreshLayoutRetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Refresh restarts paging at offset 0 and runs load type 0. That type replaces the
            // list and blocks load-more until the response arrives.
            @Override
            public void onRefresh() {
                //刷新行为为从头开始加载
                pageIndex =0;
                //进行数据的加载
                loadData(0);
            }
        });

        //设置recrclerView上拉加载更多的回调
        retailListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Load-more keeps the current pageIndex, so type 1 asks for the rows after those
            // already shown and appends them.
            @Override
            public void onLoadMoreRequested() {
                //当适配器调用上拉加载更多事件的时候再进行加载
                loadData(1);
            }
        }, erpRecrclerViewRetail);

        /**
         * 设置以关键字检索的功能
         */
        //当输入框发生改变时候的监听
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit, including clearing the box, resets to the first page and reloads with
            // type 2. An empty box stores null, so loadData sends no filter.
            @Override
            public void afterTextChanged(Editable s) {
                //根据用户的输入进行搜索
                if(s==null||s.equals("")||s.toString().isEmpty()){
                    queryCondition=null;
                }else{
                    queryCondition=s.toString();
                }
                //检索行为为从头开始加载
                pageIndex =0;
                //进行数据的加载
                loadData(2);
            }
        });
    }

    /**
     * 删除订单，成功后从列表中移除该项
     *
     * @param position
     * @param order_id
     */
    private void deletePurchaseOrder(final int position,String order_id) {
        // The row is removed only after the delete service reports success. On failure the list
        // stays as it was and a toast is shown.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    UIUtils.t("操作成功!",false,2);
                    // Removing this position shifts every later row up by one in the adapter data.
                    retailListAdapter.remove(position);
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                } else {
                    UIUtils.t("哎呀，粗错了，删除失败！请稍后再试吧!",false,2);
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.erp.example/ErpApi/api/service/erp/order/LTD/delete.service");
        requestParams.addParameter("order_id",order_id);
        doNet.doGet(requestParams.toString(),mContext,false);
    }


    /**
     * 加载数据方法
     * 0---直接刷新列表
     * 1---在原有的列表上面增加数据
     * 2---依据搜索的关键字进行筛选
     * @param loadType
     */
    private void loadData(final int loadType) {
        // The callback overwrites this field with the parsed page. Both the switch and the
        // page-size check below then read that page.
        retailListBeans = new ArrayList<>();
        //条件1：如果是下拉刷新，则将上拉加载禁止
        if (loadType == 0) {
            // During a refresh, load-more is switched off so the two cannot overlap. It is
            // switched back on when the response arrives.
            retailListAdapter.setEnableLoadMore(false);
            //打开刷新图标
            UIUtils.setRefresh(true, erpSwiperRefreshLayoutRetail);
            //条件2：如果是上拉加载，则将下拉刷新开关关掉
        } else if (loadType == 1) {
            // Pull-to-refresh is blocked during a load-more. Both the success path and the failure
            // path of type 1 turn it back on.
            UIUtils.setCanRefresh(false, erpSwiperRefreshLayoutRetail);
        }

         DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                // On a rejected response each load type undoes its own UI lock. Type 0 re-enables
                // load-more and stops the spinner, and type 1 marks the load-more as failed and
                // re-enables refresh. Type 2 locked nothing, so it has nothing to undo.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    if (loadType == 0) {
                        retailListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayoutRetail);
                    } else if (loadType == 1) {
                        retailListAdapter.loadMoreFail();
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutRetail);
                    }
                } else{

                    //得到解析的数据并填入数据
                    JSONObject jo=JSONObject.parseObject(json);
                    retailListBeans= (ArrayList<PurchaseProductListBean>) jo.getObject("result",new TypeToken<ArrayList<PurchaseProductListBean>>(){}.getType());

                    // Types 0 and 2 replace the list, while type 1 appends to it. Only types 0 and
                    // 1 restore the controls they switched off before the request.
                    switch (loadType) {
                        //从头开始读取
                        case 0:
                            retailListAdapter.setNewData(retailListBeans);
                            //从头读取下需要将上拉加载再设置成可用
                            retailListAdapter.setEnableLoadMore(true);
                            //下拉刷新数据刷新完毕之后将下拉刷新的loadding去除
                            UIUtils.setRefresh(false, erpSwiperRefreshLayoutRetail);
                            break;
                        //增加数据
                        case 1:
                            retailListAdapter.addData(retailListBeans);
                            UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutRetail);
                            break;
                        // Search and post-edit reloads replace the list without touching the
                        // refresh spinner or the load-more switch, because loadData did not change
                        // them for type 2.
                        case 2:
                            retailListAdapter.setNewData(retailListBeans);
                            break;
                    }
                    //进行分页加载的判断
                    if (retailListBeans.size() < pageSize) {
                        // With pageSize 10, a search returning 3 rows ends load-more, while a
                        // reply of 10 rows moves pageIndex from 0 to 10.
                        retailListAdapter.loadMoreEnd();
                    } else {
                        retailListAdapter.loadMoreComplete();
                        pageIndex += pageSize;
                    }
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.erp.example/ErpApi/api/service/erp/order/LTD/listPage.service");
        // pageIndex is read when the request is built. A caller that wants the first page must
        // therefore set it to 0 before calling, as refresh, search and onActivityResult do.
        requestParams.addParameter("pageIndex", pageIndex);
        requestParams.addParameter("pageSize", pageSize);
        // queryCondition is sent only when it holds text. afterTextChanged stores null for an
        // empty box, so in that case the list request carries no filter.
        if(queryCondition!=null&&!queryCondition.equals("")&&!queryCondition.isEmpty()){
            requestParams.addParameter("queryCondition",queryCondition);
        }
        doNet.doGet(requestParams.toString(), RetailReturnListActivity.this, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeCurrentActivity();
    }

    /**
     * 修改返回成功后从头重新加载数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any activity started for a result that returns RESULT_OK
        // reloads the list from offset 0 with type 2. Any other result keeps the current rows.
        if (resultCode == RESULT_OK) {
            pageIndex = 0;
            loadData(2);
        }
    }

}
