/*
 * Shows a paged list of store recharge records fetched from a remote list service, with
 * pull-to-refresh and scroll-to-load-more. initData sets up the RecyclerView, the adapter, the
 * no-data and network-error views and both gestures, then starts the first REFRESH. Every fetch
 * goes through getNewRecharge, which shares the page counter mCount and the page size of 10
 * between the two modes. Its success callback appends or replaces adapter data and decides whether
 * more pages remain, while its error listener clears the list and shows a tappable error view that
 * retries with a refresh.
 */
package com.alverex.gxy.fragment.shanghu;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.SalesManRechargeRecode;
import com.alverex.gxy.common.BaseFragment;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class RechargeFragment extends BaseFragment {

    @BindView(R.id.salesman_recharge_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.salesman_recharge_swipelayout)
    SwipeRefreshLayout mSwipelayout;
    private RechargeAdapter mAdapter = new RechargeAdapter(R.layout.item_salesman_recharge);
    /**
     * One-based page index sent as pageIndex. A refresh resets it to 1, and it moves forward only
     * after a page has arrived, so it names the next page to ask for.
     */
    private int mCount;
    private View NetErrorView;
    private View notDataView;
    /**
     * Page size sent to the server, and also the last-page test: any response with fewer than 10
     * items means no more pages follow.
     */
    private int pagesize = 10;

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
        // Both placeholder views are built against mRecyclerView, and the adapter swaps them in
        // later as its empty view.
        notDataView = NoDataOrNetError.noData(mRecyclerView, mActivity, "您的门店还没充值过");

        NetErrorView = NoDataOrNetError.netError(mRecyclerView, mActivity);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewRecharge(REFRESH);
            }
        });

        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewRecharge(LOAD);
            }
        }, mRecyclerView);

        //下拉刷新
        mSwipelayout.setColorSchemeResources(R.color.colorMain);
        mSwipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off before refreshing so that a scroll cannot append a
                // page to a list that is about to be replaced; doWhat switches it back on.
                mAdapter.setEnableLoadMore(false);
                getNewRecharge(REFRESH);
            }
        });

        // Initial load of page 1, shown with the refresh spinner.
        getNewRecharge(REFRESH);
    }

    //获取充值金额商家的记录列表
    private static final int LOAD = 1;
    private static final int REFRESH = 2;

    /**
     * In LOAD mode only pull-to-refresh is blocked, so the two gestures cannot overlap. In REFRESH
     * mode the spinner is shown, mCount is rewound to 1 and load-more is suspended. The request
     * parameters are built after this switch, so a refresh always asks for page 1.
     */
    private void getNewRecharge(final int isDo) {
        switch (isDo) {
            case LOAD:
                UIUtils.setCanRefresh(false, mSwipelayout);
                break;
            case REFRESH:
                UIUtils.setRefresh(true, mSwipelayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String result, int id) {
                // Whatever the outcome, the spinner stops and both gestures are enabled again
                // before the body is examined.
                UIUtils.setRefresh(false, mSwipelayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipelayout);
                if (JsonUtil.jsonSuccess_msg(result)) {
                    JSONObject returnJsonObj = JSON.parseObject(result);
                    List<SalesManRechargeRecode> newlist = returnJsonObj.getObject("result", new TypeToken<List<SalesManRechargeRecode>>() {
                    }.getType());
                    switch (isDo) {
                        case LOAD:
                            // Example: with a page size of 10, a reply of 7 items is appended and
                            // load-more is ended. A reply of 10 items is appended, mCount goes
                            // from 2 to 3, and the next scroll requests page 3.
                            if (newlist.size() < pagesize) {//不足一页
                                mAdapter.addData(newlist);
                                mAdapter.loadMoreEnd(); //结束
                            } else {
                                mAdapter.addData(newlist);
                                mCount++;
                                mAdapter.loadMoreComplete();
                            }
                            break;
                        case REFRESH:
                            // Page 1 has just been used, so mCount moves to 2 for the next LOAD.
                            // setNewData replaces the whole list. An empty result shows the
                            // no-data view, and fewer than 10 items closes load-more because page
                            // 1 was also the last page.
                            mCount++;
                            mAdapter.setNewData(newlist);
                            if (newlist == null || newlist.size() == 0) {
                                mAdapter.setEmptyView(notDataView);
                            } else {
                                if (newlist.size() < pagesize) {
                                    mAdapter.loadMoreEnd(); //结束
                                }
                            }
                            break;
                    }
                } else {//加载失败
                    // When the JSON success check rejects the reply, the list is left as it is and
                    // only the load-more footer shows failure.
                    mAdapter.loadMoreFail();
                }
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a request error the error view becomes the empty view and the list is emptied
                // so that the view is shown. Tapping it re-runs REFRESH.
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<SalesManRechargeRecode>());
                UIUtils.setRefresh(false, mSwipelayout);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams params = new RequestParams("https://japi.example/MerchantApi/api/service/store/promo/recharge/getList.service");
        // mCount is read here, after the switch above may have reset it.
        params.addParameter("pageIndex", mCount + "");
        params.addParameter("pageSize", pagesize);
        params.addParameter("queryCondition", "");
        net.doGet(params.toString(), getActivity(), false);
    }


    class RechargeAdapter extends BaseQuickAdapter<SalesManRechargeRecode, BaseViewHolder> {

        public RechargeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesManRechargeRecode item) {
            helper.setText(R.id.item_salesman_recharge_storename, item.getStoreName());
            // Shows the contact phone of MyApplication.mStore rather than a field of the record,
            // so every row shows the same value.
            helper.setText(R.id.item_salesman_recharge_promocode, MyApplication.mStore.getContactPhone());

            String tiem = UIUtils.getDate(item.getCreatedDate(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.item_salesman_recharge_createtime, tiem);

            // Amount with the currency unit appended as a suffix.
            helper.setText(R.id.item_salesman_recharge_balance, item.getAmount() + "元");
        }
    }
}
