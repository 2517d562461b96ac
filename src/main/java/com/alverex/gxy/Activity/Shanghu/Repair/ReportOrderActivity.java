/*
 * Lists the merchant's submitted repair reports. initView sets up the adapter, the no-data and
 * network-error views and pull-to-refresh, then turns the spinner on and calls getRepairOrders,
 * the only loader; the same call runs on pull-down and on tapping the error view. The response's
 * "result" array fills the adapter, and tapping a row opens ReportedOrderDetailActivity with that
 * ReportedOrder under "reportedOrder".
 */
package com.alverex.gxy.Activity.Shanghu.Repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.bean.ReportedOrder;
import com.alverex.gxy.common.BaseActivity;

import java.util.List;

public class ReportOrderActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ReportOrderAdapter mAdapter;
    private int mCount = 1;
    /**
     * Empty views swapped in by getRepairOrders: notDataView for an empty result, NetErrorView
     * when the request fails.
     */
    private View notDataView;
    private View NetErrorView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_orders;
    }

    @Override
    protected void initTitle() {
        titleName.setText("我的报修");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        mAdapter = new ReportOrderAdapter(R.layout.item_reportorder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "您还没有报修过哟");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // Retry from the error view turns the spinner on by hand, since this call does not come
        // from a swipe.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.setRefresh(true, swipeLayout);
                getRepairOrders();
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh and switched back on when any
                // response arrives.
                mAdapter.setEnableLoadMore(false);
                getRepairOrders();
            }
        });
        UIUtils.setRefresh(true, swipeLayout);
        getRepairOrders();
    }

    /**
     * Posts an empty JSON body; the handler stops the spinner and re-enables load-more and refresh
     * before it looks at the result.
     */
    private void getRepairOrders() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                // A reply that fails the success check only marks load-more failed; the current
                // list is left as it was.
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mAdapter.loadMoreFail();
                } else {
                    JSONObject responseJson = JSON.parseObject(response);
                    List<ReportedOrder> dataList = (List<ReportedOrder>) responseJson
                            .getObject("result", new TypeToken<List<ReportedOrder>>() {
                            }.getType());
                    // An empty array shows notDataView without replacing the adapter's data; a
                    // non-empty one replaces the whole list.
                    if (dataList.size() == 0) {
                        mAdapter.setEmptyView(notDataView);
                    } else {
                        mAdapter.setNewData(dataList);
                    }
                }
            }
        };
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a network error the error view becomes the empty view, and that view is what
                // the user taps to retry.
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        JSONObject json = new JSONObject();
        doNet.doPost(new JSONObject(), "https://api.merchant.example/AppService/Reported/GetReportedOrderMerchant.service", mContext, false);
    }

    @Override
    protected void initData() {

    }

    /**
     * Binds one ReportedOrder per row and opens its detail screen on tap.
     */
    public class ReportOrderAdapter extends BaseQuickAdapter<ReportedOrder, BaseViewHolder> {

        public ReportOrderAdapter(int layoutResId) {
            super(layoutResId);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The extra key "reportedOrder" must match the key ReportedOrderDetailActivity
                    // reads.
                    Intent intent = new Intent(mContext, ReportedOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("reportedOrder", getData().get(position));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportedOrder item) {
            helper.setText(R.id.reportorderid, item.getReportOrderNo());
            // The damage text, the status label and the status background all come from TypeUtil,
            // keyed by the order's type, summary and authenStatus.
            helper.setText(R.id.damage, TypeUtil.getReportDamageWith1(item.getType(), item.getSummary()));
            helper.setText(R.id.time, item.getStringCreatedDate());
            helper.setText(R.id.status, TypeUtil.getReportStatusWith1(item.getAuthenStatus()));
            helper.setBackgroundRes(R.id.status, TypeUtil.getReportStatusDrawableWithNumber(item.getAuthenStatus()));
        }
    }

}
