/*
 * Shows a paged two-column grid of the current user's stores under a swipe-to-refresh layout, with
 * load-more at the bottom of the list. The first setup, a pull-to-refresh and a tap on the
 * network-error view each call getNewStore(2), while reaching the end of the list calls
 * getNewStore(1). Both modes post the same page request built from mCount and pagesize, and one
 * response callback branches on the mode to either replace or append rows. mCount is the shared
 * page cursor: a refresh resets it to 1 and each successful page moves it forward, and each mode
 * turns the other gesture off while its request runs.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.adapter.StoreManageAdapter;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

public class StatisticsStoreActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.statistics_store_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.statistics_store_swipeLayout)
    SwipeRefreshLayout swipeLayout;
/**
 * One adapter holds every row for the life of the screen; a refresh replaces its data and
 * load-more appends to it.
 */
StoreManageAdapter mAdapter =new StoreManageAdapter(R.layout.item_checkshop, true);
/**
 * Number of the next page to request, starting at 1.
 */
private int mCount = 1;
    /**
     * Page size sent to the server, and also the test for the last page: any page shorter than
     * this ends load-more.
     */
    private int pagesize = 10;
    /**
     * Both empty-state views are made once in initRecyclerViewAndAdapter and swapped in with
     * setEmptyView: the error view when a request fails, the no-data view when a refresh comes
     * back empty.
     */
    private View NetErrorView;
    private View notDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_store;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleName.setText("门店统计");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        initRecyclerViewAndAdapter();
    }
    private void initRecyclerViewAndAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "符合要求的商铺不存在哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // Tapping the error view retries as a full refresh from page 1.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewStore(2);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.setEnableLoadMore(false);
                getNewStore(2);
            }
        });
        // Passing recyclerView lets the adapter watch scrolling and fire this near the end of the
        // list; it requests the page currently held in mCount.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewStore(1);
            }
        }, recyclerView);
        getNewStore(2);
    }
    // isDo: 1 = load more, 2 = refresh
    public void getNewStore(final int isDo) {
        // Load more locks the pull gesture so that a refresh cannot reset mCount while this page
        // is in flight.
        if (isDo == 1) {
            //是否可以刷新-false
            UIUtils.setCanRefresh(false, swipeLayout);
        } else if (isDo == 2) {
            //设置刷新状态-true
            UIUtils.setRefresh(true, swipeLayout);
            mCount = 1;
            //当刷新的时候
            mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }
        JSONObject jsonObject = new JSONObject();
        // pageIndex is sent as a string and pageSize as a number.
        jsonObject.put("pageIndex", mCount+ "");
        jsonObject.put("pageSize", pagesize);

        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int id) {
                // These run before the success check, so a response carrying a failure message
                // still stops the spinner and unlocks both gestures.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);

                // A rejected response leaves the list unchanged and shows the load-more failure
                // footer.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }

                // The result field becomes a List of Store; the Gson TypeToken only carries the
                // generic type for fastjson, and a missing field gives null, which both branches
                // handle.
                List<Store> beanList = JSON.parseObject(json).getObject("result", new TypeToken<List<Store>>() {
                }.getType());
                switch (isDo) {
                    case 1:
                        // Example with pagesize 10: a page of 4 rows is appended, loading ends and
                        // mCount stays put; a full page of 10 is appended and mCount goes from 2
                        // to 3 for the next request.
                        if (beanList == null || beanList.size() < pagesize) {
                            if (beanList != null) {
                                mAdapter.addData(beanList);
                            }
                            mAdapter.loadMoreEnd();//这里要调用一次
                        } else {
                            mAdapter.addData(beanList);
                            mCount++;
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 2:
                        // Page 1 is now loaded, so the next load-more asks for page 2; this
                        // happens even when the list comes back empty.
                        mCount += 1;
                        mAdapter.setNewData(beanList);
                        // A full first page of 10 rows reaches neither branch, so load-more stays
                        // enabled from the step before the success check.
                        if (beanList == null || beanList.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                        } else if (beanList.size() < pagesize) {
                            mAdapter.loadMoreEnd();//这里要调用一次

                        }
                        break;
                }
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a transport failure the list is cleared and the error view shown, so tapping
                // it retries; mCount keeps its current value.
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<Store>());
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        // The agent's (or partner's) stores, the same list the store screens read.
        doNet.doPost(jsonObject, MyApplication.mUser.getUserType() == 2
                ? "https://api.shop-platform.example/ShopApi/api/service/agent/store/getList.service"
                : "https://api.shop-platform.example/ShopApi/api/service/partner/store/getList.service", mContext, false);
    }
}
