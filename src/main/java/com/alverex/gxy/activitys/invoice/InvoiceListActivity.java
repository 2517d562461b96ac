/*
 * Pages through the store's invoices in a pull-to-refresh list and opens the detail screen on row
 * tap. getRepairOrders is the single entry for first load, refresh and load-more. Its type
 * argument sets the spinner and load-more state before the request and picks how the response is
 * merged after it. pageIndex is the shared cursor: it resets to 1 on refresh and moves forward
 * only after rows arrive. The "开票" title button starts NotInvoiceOrderActivity for a result, and a
 * RESULT_OK return triggers a refresh.
 */
package com.alverex.gxy.activitys.invoice;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.invoice.InvoiceBean;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class InvoiceListActivity extends CheckPermissionActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_txt)
    TextView title_right_txt;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private ReportOrderAdapter mAdapter;
    private View NetErrorView;
    private View notDataView;
    /**
     * Request code for NotInvoiceOrderActivity; onActivityResult refreshes only when this code
     * comes back with RESULT_OK.
     */
    private final int CODE_MODIFY = 2;

    /**
     * Next page to ask for, starting at 1; pageSize is also the cut-off below which a returned
     * page counts as the last one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    //所有的初始化都写在这里--必须有(包括toolbar标题初始化)
    @Override
    protected void initTitle() {
        titleName.setText("发票列表");
        title_right_txt.setText("开票");
        setBack(tlCustom);
        findViewById(R.id.search).setVisibility(View.GONE);

        title_right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,NotInvoiceOrderActivity.class);
                startActivityForResult(intent,CODE_MODIFY);
            }
        });
    }


    //所有的View的实例化都在这里--必须有
    @Override
    protected void initView() {

        mAdapter = new ReportOrderAdapter(R.layout.item_invoice_layout);
        mAdapter.openLoadAnimation(5);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //无数据Model
        notDataView = NoDataOrNetError.noData(recyclerView,
                mContext,
                "暂无发票数据！");

        // Tapping the network-error placeholder retries as a refresh, which resets pageIndex to 1.
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRepairOrders(1);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);

        //刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRepairOrders(1);
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRepairOrders(2);
            }
        }, recyclerView);


        // The adapter is attached after its load-more listener has been bound to recyclerView, and
        // the first load (type 0) follows.
        recyclerView.setAdapter(mAdapter);

        //第一次去加载数据
        getRepairOrders(0);

    }

    //发票列表适配器
    class ReportOrderAdapter extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {

        ReportOrderAdapter(int layoutResId) {
            super(layoutResId);

            // Set in the constructor, so each adapter gets one listener; this list has no header,
            // so position indexes getData() directly.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent(mContext,InvoiceDetailActivity.class);
                    intent.putExtra("invoice_id",getData().get(position).getInvoice_id());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        protected void convert(final BaseViewHolder helper, final InvoiceBean item) {
            helper.setText(R.id.ir_money,String.valueOf(item.getInvoice_money()));
            helper.setText(R.id.ir_status, item.getInvoice_state());
            // Same rule as the detail header: "待开票" gets one color, every other state another.
            helper.setTextColor(R.id.ir_status,item.getInvoice_state().equals("待开票") ? 0xFF00BB14 :0xFF9C9C9C);
            helper.setText(R.id.time, item.getCreatedDate());
            helper.setText(R.id.reportorderid, item.getInvoice_no());
        }

    }


    /****** - - - - - - - - - - - - - - 以下是事件处理代码 - - - - - - - - - - - - - - *******/

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //获取发票列表；type 0 首次加载，1 下拉刷新，2 上拉加载更多
    private void getRepairOrders(final int type) {

        // Type 0 shows the spinner and type 1 resets pageIndex; both turn load-more off while the
        // request runs. Type 2 instead blocks pull-to-refresh during the load. Type 0 keeps
        // pageIndex as it is, starting at 1.
        switch (type) {
            case 0:

                UIUtils.setRefresh(true, swipeLayout);
                mAdapter.setEnableLoadMore(false);
                break;
            case 1:

                pageIndex = 1;
                mAdapter.setEnableLoadMore(false);
                break;
            case 2:

                UIUtils.setCanRefresh(false, swipeLayout);
                break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {

                // A response that jsonSuccess_msg rejects returns here without touching the rows.
                if (!JsonUtil.jsonSuccess_msg(json))
                    return;

                //解析结果
                List<InvoiceBean> invoiceBeans = JSON.parseObject(json).getObject("result",
                        new TypeToken<ArrayList<InvoiceBean>>() {
                        }.getType()
                );

                // Trace with pageSize 10: the first load gets 10 rows and pageIndex becomes 2; a
                // load-more then gets 4 rows, appends them, and loadMoreEnd stops paging while
                // pageIndex stays 2.
                switch (type) {
                    case 0: //第一次进来

                        UIUtils.setRefresh(false, swipeLayout);
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.setNewData(invoiceBeans);
                        mAdapter.loadMoreComplete();

                        // An empty first page shows the no-data view and leaves pageIndex at 1, so
                        // the next load asks for page 1 again.
                        if (invoiceBeans.size() == 0) {

                            mAdapter.setEmptyView(notDataView);

                        } else {

                            //不满足一页数据，就显示上拉"没有更多了"
                            if (invoiceBeans.size() < pageSize) {

                                mAdapter.loadMoreEnd();

                            }

                            // pageIndex advances after any non-empty first page, even a short one,
                            // in which case loadMoreEnd has already stopped further loads.
                            pageIndex++;
                        }
                        break;
                    case 1: //下拉刷新

                        UIUtils.setRefresh(false, swipeLayout);
                        // Refresh replaces all rows; if 7 come back, loadMoreEnd ends paging and
                        // pageIndex moves from 1 to 2.
                        mAdapter.setNewData(invoiceBeans);
                        mAdapter.loadMoreComplete();

                        if (invoiceBeans.size() == 0) {

                            mAdapter.setEmptyView(notDataView);

                        } else {
                            //不满足一页数据，就显示上拉"没有更多了"
                            if (invoiceBeans.size() < pageSize) {

                                mAdapter.loadMoreEnd();

                            }

                            pageIndex++;
                        }
                        break;
                    case 2: //上拉加载更多

                        UIUtils.setCanRefresh(true, swipeLayout);
                        mAdapter.loadMoreComplete();
                        // New rows are appended after the earlier pages; pageIndex advances only
                        // after a full page, since a short one ends paging.
                        mAdapter.addData(invoiceBeans);

                        //不满足一页数据，就显示上拉"没有更多了"
                        if (invoiceBeans.size() < pageSize) {

                            mAdapter.loadMoreEnd();

                        } else {

                            pageIndex++;
                        }
                        break;
                }
            }
        };

        //数据加载失败
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {

                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<>());
                UIUtils.setRefresh(false, swipeLayout);
                UIUtils.setCanRefresh(true, swipeLayout);
                mAdapter.loadMoreFail();

            }
        });

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/invoice/getInvoiceListByStoreId.service");
        // pageIndex is read when the request is built, so the value sent is whatever the previous
        // response or reset left.
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);

        doNet.doGet(params.toString(),mContext,false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Another activity's result, or a cancel, is ignored; only a RESULT_OK under CODE_MODIFY
        // reloads from page 1.
        if(requestCode == CODE_MODIFY && resultCode == RESULT_OK){
            getRepairOrders(1);
        }
    }

    @Override
    protected String[] getNeedPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }


    @Override
    protected int getLayoutId() {
        // Shares this layout with the invoice detail screen.
        return R.layout.activity_repair_orders;
    }
    @Override
    protected void initData() {

    }

}
