/*
 * Shows the logged-in user's stores in a two-column grid, ten per page. Every load goes through
 * getNewStore. Mode 2 covers the first load, pull-to-refresh and a tap on the network-error view:
 * it resets the page index and replaces the list. Mode 1 comes from the adapter's load-more and
 * appends to the list. While a request is in flight, refresh and load-more are switched off
 * against each other, and any response turns both back on. The request posts the page index and
 * page size to one of two list endpoints, chosen by the user's type.
 */
package com.alverex.gxy.Activity.DaiLiShang.DataStatistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.adapter.StoreManageAdapter;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;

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
     * Built when the field is set so initRecyclerViewAndAdapter can attach it and every later load
     * can reuse it; item_checkshop is the cell layout.
     */
    StoreManageAdapter mAdapter = new StoreManageAdapter(R.layout.item_checkshop, true);
    /**
     * Page index sent as "pageIndex". It starts at 1, is reset to 1 by every new query and only
     * advances after a page is received.
     */
    private int mCount = 1;
    /**
     * Sent to the server as pageSize and also used to detect the last page: a response with fewer
     * than 10 items ends load-more.
     */
    private int pagesize = 10;
    /**
     * The empty view and the error view are built once against the recycler view and swapped in
     * through setEmptyView.
     */
    private View notDataView;
    private View NetErrorView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_store;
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

    /**
     * All loading starts from initView, so nothing is fetched here.
     */
    @Override
    protected void initData() {

    }

    private void initRecyclerViewAndAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter);
        //无数据显示
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "符合要求的商铺不存在哟！");
        //网络出错显示
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the error view is a full new query, so it starts again from page 1.
                getNewStore(2);
            }
        });

        //设置刷新下拉框颜色
        swipeLayout.setColorSchemeResources(R.color.colorMain);

        // 刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off before the reload so the adapter cannot ask for the next
                // page while page 1 is being fetched.
                mAdapter.setEnableLoadMore(false);
                getNewStore(2);
            }
        });

        // 加载监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewStore(1);
            }
        }, recyclerView);

        // The first fetch runs as soon as the view is set up, as a new query.
        getNewStore(2);
    }

    /**
     * @param isDo 1加载更多，2为新查询
     */
    public void getNewStore(final int isDo) {
        // An isDo other than 1 or 2 skips both setups but still posts with the current mCount, and
        // the response switch then ignores the list.
        switch (isDo) {
            case 1:
                //加载更多
                //这时取消刷新的功能，防止刷新和加载更多同时存在的bug
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                // Restarting at page 1 means a successful refresh replaces all loaded pages
                // instead of merging with them.
                mCount = 1;
                //这时取消加载更多的功能，防止刷新和加载更多同时存在的bug
                mAdapter.setEnableLoadMore(false);
                break;
        }
        DoNet mNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                //设置刷新图标消失
                //设置可以加载更多
                //设置可以刷新
                UIUtils.setRefresh(false, swipeLayout);
                // These run before the success check, so even a failed response hides the spinner
                // and turns both gestures back on.
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);

                if (JsonUtil.jsonSuccess_msg(json)) {
                    JSONObject responseJson = JSON.parseObject(json);
                    // 所有数据
                    List<Store> list = responseJson.getObject("result", new com.google.common.reflect.TypeToken<List<Store>>() {
                    }.getType());
                    switch (isDo) {
                        case 1:
                            //加载更多
                            if (list == null) {
                                list = new ArrayList<Store>();
                            }
                            // A short page means there are no more pages. If page 3 returns 4 of
                            // 10 items, they are appended and loadMoreEnd is called without
                            // advancing mCount. A full page of 10 advances mCount so the next load
                            // asks for page 4.
                            if (list.size() < pagesize) {
                                mAdapter.addData(list);
                                mAdapter.loadMoreEnd();

                            } else {
                                //第一步，增加数据
                                mAdapter.addData(list);
                                mCount++;
                                //第二步，完成本次加载
                                mAdapter.loadMoreComplete();
                            }
                            break;
                        case 2:
                            //刷新
                            mCount++;
                            mAdapter.setNewData(list);
                            // A null or empty result shows the no-data view. A short first page,
                            // such as 7 items, marks the end so load-more never fires.
                            if (list == null || list.size() == 0) {
                                mAdapter.setEmptyView(notDataView);
                            } else if (list.size() < pagesize) {
                                mAdapter.loadMoreEnd();
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    //更新没有成功时
                    mAdapter.loadMoreFail();
                }
            }
        };
        // A network error clears the list and shows the error view in either mode, so pages
        // already loaded are dropped; a tap on that view retries as a new query.
        mNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<Store>());
                //刷新失败
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        // The body is built after the mode switch so it carries the page index that switch may
        // have reset.
        JSONObject json = new JSONObject();
        // pageIndex is sent as a string while pageSize is sent as a number.
        json.put("pageIndex", mCount + "");
        json.put("pageSize", pagesize);
        // The agent's (or partner's) stores, the same list the store screens read.
        mNet.doPost(json, MyApplication.mUser.getUserType() == 2
                ? "https://api.shop-platform.example/ShopApi/api/service/agent/store/getList.service"
                : "https://api.shop-platform.example/ShopApi/api/service/partner/store/getList.service", mContext, false);
    }

}
