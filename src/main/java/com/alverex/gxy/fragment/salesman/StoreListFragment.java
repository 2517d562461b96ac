/*
 * Lists the stores a salesperson has signed up, page by page, with pull-to-refresh and
 * scroll-to-load-more. The initial load, both gestures and a tap on the network-error view all go
 * through getNewStore. It resets or keeps the shared page counter mCount, posts the page request,
 * and then replaces or appends the adapter data. A page shorter than pagesize ends load-more.
 * StoreListAdapter turns each Store into a row showing name, amounts, join date and address.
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
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.BaseFragment;
import com.telnolin.lib_common.utils.DoNet;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:销售员门店列表
 */
public class StoreListFragment extends BaseFragment {

    private StoreListAdapter mAdapter = new StoreListAdapter(R.layout.item_salesman_storelist);


    /**
     * Next page index sent to the server; a refresh sets it back to 1 before the request is built.
     */
    private int mCount = 1;
    private View notDataView;
    private View NetErrorView;

    private int pagesize = 10;

    @BindView(R.id.salesman_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.salesman_storelist_swipe)
    SwipeRefreshLayout mSwipeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_salesman_store_list;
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

        // Created once; the adapter shows one or the other as its empty view.
        notDataView = NoDataOrNetError.noData(mRecyclerView, mActivity, "您还没有推广的门店");
        NetErrorView = NoDataOrNetError.netError(mRecyclerView, mActivity);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying after a network error reloads from page 1.
                getNewStore(2);
            }
        });
        // Called by the adapter when the end of the list is reached, to load the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewStore(1);
            }
        }, mRecyclerView);

        mSwipeLayout.setColorSchemeResources(R.color.colorMain); //客户端默认的颜色
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off first so that scrolling can't start a page request while
                // the refresh runs.
                mAdapter.setEnableLoadMore(false);
                getNewStore(2); //异步刷新
            }
        });

        getNewStore(2);
    }

    /**
     * isDo 1 fetches and appends the next page; 2 refetches page 1 and replaces the list. The
     * request uses mCount as it stands after the switch.
     */
    private void getNewStore(final int isDo) {
        switch (isDo) {
            case 1:  //上拉获取数据
                // Pull-to-refresh is blocked while a page is being appended, and the response
                // re-enables it.
                UIUtils.setCanRefresh(false, mSwipeLayout);
                break;
            case 2:   //刷新获取数据
                UIUtils.setRefresh(true, mSwipeLayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // Each response first stops the spinner and re-enables load-more and refresh,
                // whatever its result.
                UIUtils.setRefresh(false, mSwipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipeLayout);
                if (!JsonUtil.jsonSuccess_msg(response))
                    mAdapter.loadMoreFail();
                else {
                    LogUtil.e(response);
                    JSONObject responseJson = JSON.parseObject(response);
                    List<Store> dataList = responseJson.getObject("result",
                            new TypeToken<List<Store>>() {
                            }.getType());
                    switch (isDo) {
                        case 2://刷新获取数据
                            // After page 1 arrives, the counter moves to 2 for the next load-more.
                            mCount++;
                            mAdapter.setNewData(dataList);
                            // An empty or null first page shows the no-store placeholder.
                            if (dataList == null || dataList.size() == 0) {
                                mAdapter.setEmptyView(notDataView);
                                return;
                            }
                            if (dataList.size() < pagesize)
                                mAdapter.loadMoreEnd();
                            break;

                        case 1: //上拉获取数据
                            // dataList must be non-null here. A page of fewer than 10 stores is
                            // appended as the last one without moving mCount. A full page of 10 is
                            // appended and mCount advances, for example from 2 to 3.
                            if (dataList.size() < pagesize) {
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
                // A network error clears the list so the error view appears, and marks load-more
                // as failed.
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<Store>());
                UIUtils.setRefresh(false, mSwipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        JSONObject json = new JSONObject();
        json.put("pageindex", "" + mCount);
        json.put("pagesize", pagesize);
        json.put("queryCondition", "");

        doNet.doPost(json, "https://api.merchant.example/app/api/service/Report/GetStores.service", getActivity(), false);
    }

    class StoreListAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {
        public StoreListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Store item) {
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // passing null to setText.
            helper.setText(R.id.item_salesman_storelist_storename,
                    "" + item.getStoreName());
            // Both money values go through InputUtils.getNumberString and get the 元 suffix.
            helper.setText(R.id.item_salesman_storelist_consumMoney,
                    InputUtils.getNumberString(item.getConsumMoney()) + "元");
            helper.setText(R.id.item_salesman_storelist_balance,
                    InputUtils.getNumberString(item.getInsuranceAccount()) + "元");
            Timestamp authenDate = item.getAuthenDate();
            helper.setText(R.id.item_salesman_storelist_createtime,
                    "入驻时间：" + UIUtils.getDate(authenDate, "yyyy-MM-dd HH:mm:ss"));
            String address = item.getAddress();
            String fullAddress = item.getFullAddress();
            // UIUtils.getAddress builds the displayed address from the short and full address
            // fields.
            helper.setText(R.id.item_salesman_storelist_address_tv,
                    "地址：" + UIUtils.getAddress(address, fullAddress));
        }
    }
}
