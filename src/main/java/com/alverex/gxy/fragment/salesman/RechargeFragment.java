/*
 * Shows a salesperson's store recharge records as a paged list with pull-to-refresh and
 * scroll-to-load-more. The initial load, both gestures and a tap on the network-error view all go
 * through getNewRecharge, whose mode decides whether the response replaces or extends the
 * adapter's data. mCount holds the next page index and is shared between the two modes, and a
 * refresh resets it before the request is built. Each page holds up to pagesize rows, and a
 * shorter page ends load-more.
 */
package com.alverex.gxy.fragment.salesman;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.SalesManRechargeRecode;
import com.alverex.gxy.common.BaseFragment;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.utils.DoNet;
import com.alverex.gxy.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:销售员充值记录列表
 */
public class RechargeFragment extends BaseFragment {

    private RechargeAdapter mAdapter = new RechargeAdapter(R.layout.item_salesman_recharge);

    /**
     * Next page index, sent as pageindex. It starts at 0, but the first request is a refresh,
     * which sets it to 1.
     */
    private int mCount;
    private int pagesize = 10;
    private View notDataView;
    private View NetErrorView;

    @BindView(R.id.salesman_recharge_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.salesman_recharge_swipelayout)
    SwipeRefreshLayout mSwipelayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_salesman_recharge;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        // Both placeholder views are built once and reused as the adapter's empty view: one for no
        // data, one for a failed request.
        notDataView = NoDataOrNetError.noData(mRecyclerView, mActivity, "您的门店还没充值过");
        NetErrorView = NoDataOrNetError.netError(mRecyclerView, mActivity);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewRecharge(2);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewRecharge(1);
            }
        }, mRecyclerView);

        mSwipelayout.setColorSchemeResources(R.color.colorMain); //客户端默认的颜色
        mSwipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh so the two requests don't overlap;
                // the response turns it back on.
                mAdapter.setEnableLoadMore(false);
                getNewRecharge(2); //异步刷新
            }
        });

        getNewRecharge(2);
    }


    /**
     * isDo 1 loads the next page and appends it; isDo 2 reloads from page 1 and replaces the list.
     */
    private void getNewRecharge(final int isDo) {
        switch (isDo) {
            case 1:  //上拉获取数据
                // Blocks pull-to-refresh while appending, so a refresh can't reset mCount in the
                // middle of a load.
                UIUtils.setCanRefresh(false, mSwipelayout);
                break;
            case 2:   //刷新获取数据
                UIUtils.setRefresh(true, mSwipelayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                UIUtils.setRefresh(false, mSwipelayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipelayout);
                // On a failed result the list keeps its rows and the load-more footer shows the
                // failure.
                if (!JsonUtil.jsonSuccess_msg(response))
                    mAdapter.loadMoreFail();
                else {
                    JSONObject responseJson = JSON.parseObject(response);
                    List<SalesManRechargeRecode> dataList = responseJson.getObject("result",
                            new TypeToken<List<SalesManRechargeRecode>>() {
                            }.getType());
                    switch (isDo) {
                        case 2://刷新获取数据
                            // Page 1 has now loaded, so the next load-more asks for page 2.
                            mCount++;
                            mAdapter.setNewData(dataList);
                            if (dataList == null || dataList.size() == 0) {
                                mAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // Fewer than 10 rows means there is no further page; for example, 7
                            // rows are shown and load-more ends.
                            if (dataList.size() < pagesize)
                                mAdapter.loadMoreEnd();
                            break;

                        case 1: //上拉获取数据
                            // A null or short page is the last one: it is appended if present and
                            // mCount stays put. A full page of 10 advances mCount, for example
                            // from 2 to 3.
                            if (dataList == null || dataList.size() < pagesize) {
                                if (dataList != null)
                                    mAdapter.addData(dataList);
                                mAdapter.loadMoreEnd();
                                return;
                            }
                            mAdapter.addData(dataList);
                            mCount++;
                            mAdapter.loadMoreComplete();
                            break;
                    }
                }
            }
        };
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a network error the list is emptied so the error view shows, and tapping that
                // view retries as a refresh.
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<SalesManRechargeRecode>());
                UIUtils.setRefresh(false, mSwipelayout);
                mAdapter.loadMoreFail();
            }
        });
        JSONObject json = new JSONObject();
        // pageindex is sent as a string, while pagesize is sent as a number.
        json.put("pageindex", "" + mCount);
        json.put("pagesize", pagesize);
        json.put("queryCondition", "");

        doNet.doPost(json, "https://api.merchant.example/app/api/service/Report/GetCouponOrder.service", getActivity(), false);
    }

    class RechargeAdapter extends BaseQuickAdapter<SalesManRechargeRecode, BaseViewHolder> {
        public RechargeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesManRechargeRecode item) {
            helper.setText(R.id.item_salesman_recharge_storename, item.getStoreName());
            // This field shows the contact phone of the app's current store, which is the same on
            // every row, rather than a value from the record.
            helper.setText(R.id.item_salesman_recharge_promocode, MyApplication.mStore.getContactPhone());
            helper.setText(R.id.item_salesman_recharge_createtime, UIUtils.getDate(item.getCreatedDate(), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.item_salesman_recharge_balance, item.getAmount() + "元");
        }
    }
}
