/*
 * Shows a paged list of the stores this account has promoted, with pull-to-refresh and
 * scroll-to-load-more. initData sets up the list, the no-data and network-error views and both
 * gestures, then starts a REFRESH. Every fetch goes through getNewStore, which shares the page
 * counter mCount and the page size of 10 across modes. Its success callback appends or replaces
 * rows and detects the last page, while its error listener empties the list behind a tappable
 * retry view. StoreListAdapter formats each store's money, date and address into one row.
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
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.BaseFragment;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class StoreListFragment extends BaseFragment {

    @BindView(R.id.salesman_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.salesman_storelist_swipe)
    SwipeRefreshLayout mSwipeLayout;


    private StoreListAdapter mAdapter = new StoreListAdapter(R.layout.item_salesman_storelist);
    private View NetErrorView;
    /**
     * Next page to request. It starts at 1, a refresh resets it to 1, and it grows only when a
     * page arrives.
     */
    private int mCount = 1;
    private View notDataView;
    /**
     * A reply shorter than this size is treated as the last page.
     */
    private int pagesize = 10;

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
        // Both placeholder views are built against mRecyclerView and are swapped in later as the
        // adapter's empty view.
        notDataView = NoDataOrNetError.noData(mRecyclerView, mActivity, "您还没有推广的门店");

        NetErrorView = NoDataOrNetError.netError(mRecyclerView, mActivity);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewStore(REFRESH);
            }
        });

        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewStore(LOAD);
            }
        }, mRecyclerView);

        //下拉刷新
        mSwipeLayout.setColorSchemeResources(R.color.colorMain);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Suspends load-more so that a scroll cannot add a page while the list is being
                // replaced; doWhat enables it again.
                mAdapter.setEnableLoadMore(false);
                getNewStore(REFRESH);
            }
        });

        getNewStore(REFRESH);
    }

    //获取门店的记录列表
    private static final int LOAD = 1;
    private static final int REFRESH = 2;

    /**
     * LOAD blocks pull-to-refresh while a page is fetched. REFRESH shows the spinner, rewinds
     * mCount to 1 and disables load-more. The request built below reads mCount only after this
     * switch has run.
     */
    private void getNewStore(final int isDo) {
        switch (isDo) {
            case LOAD:
                UIUtils.setCanRefresh(false, mSwipeLayout);
                break;
            case REFRESH:
                UIUtils.setRefresh(true, mSwipeLayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String result, int id) {
                // Both gestures are restored and the spinner stops before the reply is inspected,
                // whether it succeeded or not.
                UIUtils.setRefresh(false, mSwipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipeLayout);

                if (JsonUtil.jsonSuccess_msg(result)) {
                    // Logs the raw successful reply.
                    LogUtil.e(result);
                    JSONObject returnJsonObj = JSON.parseObject(result);
                    List<Store> newlist = returnJsonObj.getObject("result", new TypeToken<List<Store>>() {
                    }.getType());
                    switch (isDo) {
                        case LOAD:
                            // Example with a page size of 10: 4 stores are appended and load-more
                            // ends. 10 stores are appended and mCount goes from 2 to 3 for the
                            // next scroll.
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
                            // After page 1 arrives, mCount becomes 2. The whole list is replaced.
                            // No items shows the no-data view, and a short first page ends
                            // load-more at once.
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
                    // A rejected reply keeps the current rows and marks only the load-more footer
                    // as failed.
                    mAdapter.loadMoreFail();
                }
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // The error view replaces the empty view and the list is emptied so that it
                // becomes visible. Tapping it re-runs REFRESH.
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<Store>());
                UIUtils.setRefresh(false, mSwipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams params = new RequestParams("https://japi.example/MerchantApi/api/service/store/promo/store/getList.service");
        params.addParameter("pageIndex", mCount + "");
        params.addParameter("pageSize", pagesize);
        params.addParameter("queryCondition", "");
        net.doGet(params.toString(), getActivity(), false);
    }


    class StoreListAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {

        public StoreListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Store item) {
            helper.setText(R.id.item_salesman_storelist_storename, item.getStoreName() + "");
            // Both amounts pass through InputUtils.getNumberString before the currency unit is
            // appended.
            helper.setText(R.id.item_salesman_storelist_consumMoney, InputUtils.getNumberString(item.getConsumMoney()) + "元");
            helper.setText(R.id.item_salesman_storelist_balance, InputUtils.getNumberString(item.getInsuranceAccount()) + "元");
            // authenDate is shown with a label as the date the store joined.
            helper.setText(R.id.item_salesman_storelist_createtime, "入驻时间：" + UIUtils.getDate(item.getAuthenDate(), "yyyy-MM-dd HH:mm:ss"));
            // The address text comes from UIUtils.getAddress, which combines the short address and
            // the full address.
            helper.setText(R.id.item_salesman_storelist_address_tv, "地址：" + UIUtils.getAddress(item.getAddress(),item.getFullAddress()));
        }
    }
}
