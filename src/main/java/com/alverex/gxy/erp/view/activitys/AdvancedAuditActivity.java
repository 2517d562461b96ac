/*
 * Lists orders waiting for advanced audit, page by page, and lets the user open, reject or approve
 * each one. Every list request goes through loadData. Its loadType (0 refresh, 1 load more, 2
 * first load, 3 search) decides which controls are disabled before the request and how the
 * returned page is merged into the adapter; endLoad undoes that disabling when a response is
 * dropped or fails. pageIndex, queryCondition and loadSeq are shared by all loads: the first two
 * shape the request, and the last lets only the newest request update the list. doAction sends a
 * reject or approve for one order and reloads the list on success.
 */
package com.alverex.gxy.erp.view.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;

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

public class AdvancedAuditActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.erp_recrclerView_advanceAudit)
    RecyclerView erpRecrclerViewAdvanceAudit;
    @BindView(R.id.erp_swiperRefreshLayout_advanceAudit)
    SwipeRefreshLayout erpSwiperRefreshLayoutAdvanceAudit;

    private View notDataView;

    /**
     * Holds only the most recently parsed page, not the adapter's full contents; it is given to
     * the adapter at creation and then replaced by each parsed response.
     */
    private ArrayList<AdvanceAuditBean> advanceAuditBeanArrayList;
    private AdvanceAuditAdapter advanceAuditAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    //翻页使用
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Search text, or null when the box is empty, in which case the parameter is left out of the
     * request.
     */
    private String queryCondition;
    private int loadSeq = 0; // Number of the most recent list request

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_advance_audit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AdvancedAuditActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    protected void initTitle() {
        titleName.setText("高级审核");  //设置标题
        setBack(tlCustom);  //设置返回
    }

    @Override
    protected void initView() {
        advanceAuditBeanArrayList = new ArrayList<>();
        advanceAuditAdapter = new AdvanceAuditAdapter(R.layout.erp_item_advanceaudit,advanceAuditBeanArrayList);


        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerViewAdvanceAudit.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewAdvanceAudit.setAdapter(advanceAuditAdapter);

        // Built once and handed to the adapter as its empty view whenever a load returns no rows.
        notDataView = NoDataOrNetError.noData(erpRecrclerViewAdvanceAudit,this,"当前没有数据呦！");
    }

    @Override
    protected void initData() {
        //初始化方法，主动触发数据化加载
        loadData(2);

        advanceAuditAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests a page starting at pageIndex and appends it to the rows already shown.
                loadData(1);
            }
        },erpRecrclerViewAdvanceAudit); //设置加载更多方法

        erpSwiperRefreshLayoutAdvanceAudit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        }); //设置刷新方法

        advanceAuditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断类型，跳转到不同的页面去
                Intent intent = null;

                // Picks the detail screen from the row's order type text, and each branch passes
                // the row's order_id as "order_id"; a type with no case does nothing on tap.
                switch (advanceAuditAdapter.getData().get(position).getOrderType())
                {
                    case "报损单": //报损单
                        intent = new Intent(AdvancedAuditActivity.this, ReportDetailsActivity.class);
                        intent.putExtra("order_id",advanceAuditAdapter.getData().get(position).getOrder_id());
                        startActivity(intent); //跳转入报损单详情
                        break;
                    case "报溢单": //报溢单
                        intent = new Intent(AdvancedAuditActivity.this, SpilledDetailsActivity.class);
                        intent.putExtra("order_id",advanceAuditAdapter.getData().get(position).getOrder_id());
                        startActivity(intent); //跳转入报溢单详情
                        break;
                    case "赠送单": //赠送单
                        intent = new Intent(AdvancedAuditActivity.this, GiftDetailsActivity.class);
                        intent.putExtra("order_id",advanceAuditAdapter.getData().get(position).getOrder_id());
                        startActivity(intent); //跳转入赠送单详情
                        break;
                    case "进货单": //进货单
                        intent = new Intent(AdvancedAuditActivity.this, PurchaseOrderDetailsActivity.class);
                        intent.putExtra("order_id",advanceAuditAdapter.getData().get(position).getOrder_id());
                        startActivity(intent); //跳转入进货单详情
                        break;
                    case "退货单": //退货单
                        intent = new Intent(AdvancedAuditActivity.this, RestockingDetailsActivity.class);
                        intent.putExtra("order_id",advanceAuditAdapter.getData().get(position).getOrder_id());
                        startActivity(intent); //跳转入退货单详情
                        break;
                    case "获赠单": //获赠单
                        intent = new Intent(AdvancedAuditActivity.this, ReceiveBillOrderDetailsActivity.class);
                        intent.putExtra("order_id",advanceAuditAdapter.getData().get(position).getOrder_id());
                        startActivity(intent); //跳转入获赠单详情
                        break;
                }
            }
        });



        advanceAuditAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //根据不同的点击去定义不同的操作

                switch (view.getId())
                {
                    // Reject: runs doAction with action 0 only after the user confirms.
                    case R.id.erp_tv_advanceAudit_deny:
                        AlertDialog.Builder deny = new AlertDialog.Builder(mContext);
                        deny.setMessage("执行操作吗？");
                        deny.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        deny.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The refresh starts right away. If the audit succeeds, doAction
                                // starts a search load as well, and loadSeq lets only whichever
                                // list load was sent last change the list.
                                doAction(0,advanceAuditAdapter.getData().get(position).getOrder_id(),advanceAuditAdapter.getData().get(position).getOrderType());
                                loadData(0);
                            }
                        });
                        deny.show();
                        break;

                    // Approve: the same flow with action 1.
                    case R.id.erp_tv_advanceAudit_sure:
                        AlertDialog.Builder sure = new AlertDialog.Builder(mContext);
                        sure.setMessage("执行操作吗？");
                        sure.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        sure.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doAction(1,advanceAuditAdapter.getData().get(position).getOrder_id(),advanceAuditAdapter.getData().get(position).getOrderType());
                                loadData(0);
                            }
                        });
                        sure.show();
                        break;
                }
            }
        });

        //搜索框设置“变化格式
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text maps to null, so a cleared box lists without a filter. Every edit
                // sends a new search load, and loadSeq drops responses to earlier ones.
                if (s != null && !s.toString().equals("") && !s.toString().isEmpty()) {
                    queryCondition = s.toString();
                } else {
                    queryCondition = null;
                }
                loadData(3);
            }
        });
    }

    /***
     * 命名：doAction
     * 功能：审核操作
     * @params action:0:驳回    1：审核通过
     */
    private void doAction(int action,String order_id,String orderType){
        String url = "";
        // The order type picks the audit endpoint; a type with no case leaves url as the empty
        // string.
        switch (orderType)
        {
            case "报损单": //报损单
                url = "https://erp.shop.example/ShopApi/api/service/erp/order/BSD/check.service";
                break;
            case "报溢单": //报溢单
                url = "https://erp.shop.example/ShopApi/api/service/erp/order/BYD/check.service";
                break;
            case "进货单": //进货单
                url = "https://erp.shop.example/ShopApi/api/service/erp/order/JHD/check.service";
                break;
            case "退货单": //退货单
                url = "https://erp.shop.example/ShopApi/api/service/erp/order/THD/check.service";
                break;
            case "获赠单": //获赠单
                url = "https://erp.shop.example/ShopApi/api/service/erp/order/HZD/check.service";
                break;
            case "赠送单": //赠送单
                url = "https://erp.shop.example/ShopApi/api/service/erp/order/ZSD/check.service";
                break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String jsonText, int requseCode) {
                if (JsonUtil.jsonSuccess_msg(jsonText)){ //显示成功，并且刷新页面
                    UIUtils.t("操作成功！",false,2);
                    // Success reloads through the search path, which starts again from offset 0
                    // and keeps the current queryCondition.
                    loadData(3);
                }else {//显示失败
                    UIUtils.t("操作失败！",false,1);
                }
            }
        };

        RequestParams params = new RequestParams(url);
        params.addParameter("order_id",order_id);
        // Action 0 sends the rejected status text; any other value sends the posted status text.
        params.addParameter("authenStatus",action == 0 ? "被驳回":"已过账");
        doNet.doGet(params.toString(),mContext,true);
    }


    /***
     * 命名：loadData
     * 功能：初始化加载数据，分为四个状态：
     * @params 0:下拉刷新 1：加载更多  2：初始化  3：搜索模糊查询
     */
    private void loadData(final int loadType)
    {
        //根据类型来进行适配
        switch (loadType)
        {
            // A refresh disables load-more while it runs, and a load-more disables
            // pull-to-refresh. Both are turned back on when the response arrives.
            case 0: //下拉刷新
                advanceAuditAdapter.setEnableLoadMore(false); //禁用加载更多
                UIUtils.setRefresh(true,erpSwiperRefreshLayoutAdvanceAudit); //设置刷新状态
                break;
            case 1: //加载更多
                UIUtils.setCanRefresh(false,erpSwiperRefreshLayoutAdvanceAudit);
                break;
        }

        // Each call takes a new number, and the callback compares it with loadSeq to see whether a
        // later request has been sent. Example: a refresh gets 1, then a keystroke gets 2. When
        // the refresh's response arrives, 1 != 2, so only endLoad(0) runs: it stops the spinner
        // and re-enables load-more, and the list is left for request 2.
        final int seq = ++loadSeq;
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String jsonText, int requseCode) {
                if (seq != loadSeq) { // A newer request was sent; ignore this result
                    endLoad(loadType);
                    return;
                }
                if (JsonUtil.jsonSuccess_msg(jsonText)){//能获取到数据
                    if (loadType != 1) {
                        // Any successful load other than load-more restarts paging at offset 0,
                        // before the page-size check below moves it forward.
                        pageIndex = 0;
                    }
                    JSONObject object = JSONObject.parseObject(jsonText); //转换成JSONObject

                    // Parses the response's "result" array into beans and replaces the field, so
                    // the checks below see only this page.
                    advanceAuditBeanArrayList = object.getObject("result",new TypeToken<ArrayList<AdvanceAuditBean>>(){}.getType());


                    switch (loadType)
                    {
                        case 0: //下拉刷新
                            advanceAuditAdapter.setEnableLoadMore(true); //启用加载更多
                            UIUtils.setRefresh(false,erpSwiperRefreshLayoutAdvanceAudit); //设置刷新状态
                            advanceAuditAdapter.setNewData(advanceAuditBeanArrayList);
                            break;
                        case 1: //加载更多
                            UIUtils.setCanRefresh(true,erpSwiperRefreshLayoutAdvanceAudit);
                            // Load-more appends only when a page was parsed; a missing "result"
                            // leaves the shown rows as they were.
                            if (advanceAuditBeanArrayList != null) {
                                advanceAuditAdapter.addData(advanceAuditBeanArrayList);
                            }
                            break;

                        // Types 2 and 3 disabled nothing before the request, so they only replace
                        // the data.
                        case 2: //初始化数据：
                            advanceAuditAdapter.setNewData(advanceAuditBeanArrayList);
                            break;
                        case 3: //模糊查询：
                            advanceAuditAdapter.setNewData(advanceAuditBeanArrayList);
                            break;
                    }
                    //判断是否已经没有数据
                    if (advanceAuditBeanArrayList == null || advanceAuditBeanArrayList.size() == 0){
                        advanceAuditAdapter.setEmptyView(notDataView);
                    }
                    //设置是否可加载更多
                    if (advanceAuditBeanArrayList != null && advanceAuditBeanArrayList.size() >= pageSize){
                        advanceAuditAdapter.loadMoreComplete();
                        pageIndex = pageIndex + pageSize;
                    }else {
                        advanceAuditAdapter.loadMoreEnd();
                    }
                }else {
                    // On failure the disabled controls come back on, and for load-more the adapter
                    // is also put into its failed state.
                    endLoad(loadType);
                    if (loadType == 1) {
                        advanceAuditAdapter.loadMoreFail();
                    }
                }
            }
        };

        RequestParams params = new RequestParams("https://erp.shop.example/ShopApi/api/service/erp/order/check/GJ/listPage.service");

        // Load-more sends the stored offset; every other type asks for offset 0, which matches the
        // reset made on success.
        params.addParameter("pageIndex",loadType != 1 ? 0 : pageIndex);
        params.addParameter("pageSize",pageSize);
        if (queryCondition != null)
            params.addParameter("queryCondition",queryCondition);

        doNet.doGet(params.toString(),mContext,false);
    }

    // Turns back on what loadData disabled for this load type.
    private void endLoad(int loadType) {
        // Type 0 had load-more off and the spinner on, and type 1 had pull-to-refresh off. Types 2
        // and 3 changed nothing, so nothing is restored for them.
        if (loadType == 0) {
            advanceAuditAdapter.setEnableLoadMore(true); //启用加载更多
            UIUtils.setRefresh(false,erpSwiperRefreshLayoutAdvanceAudit); //设置刷新状态
        } else if (loadType == 1) {
            UIUtils.setCanRefresh(true,erpSwiperRefreshLayoutAdvanceAudit);
        }
    }
}
