/*
 * Shows a paged list of news items from the merchant news service, with pull-to-refresh and
 * scroll-to-load-more. initView wires up the adapter, swipe layout and placeholder views, then
 * loads the first page through getNews(2). Later refreshes and taps on the error view call
 * getNews(2), and the adapter's load-more callback calls getNews(1). All requests share the page
 * counter mCount: a refresh resets it to 1, and each successful full page advances it, so the next
 * load-more asks for the following page. Tapping a row opens the detail screen for that news id.
 */
package com.alverex.gxy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.NewsDetailActivity;
import com.alverex.gxy.bean.News;
import com.alverex.gxy.common.BFragment;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.xutils.http.RequestParams;

public class HomeFragment extends BFragment {

    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    /**
     * Next 1-based page index to request. A refresh resets it to 1, and only a successful page
     * advances it, so a failed load-more retries the same page.
     */
    private int mCount = 1;
    /**
     * Page size sent to the server, and also the last-page test: a page with fewer items than this
     * stops further load-more requests.
     */
    private int pagesize = 10;
    MyNewsAdapter mAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private View NetErrorView;
    private View notDataView;
    private int userType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before inflation, so MyApplication.mUser must already be set or this throws before
        // any view exists; the value goes with every news request.
        userType = MyApplication.mUser.getUserType();
        View view = View.inflate(getContext(), R.layout.fragment_home1, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected void initView() {
        mAdapter = new MyNewsAdapter(R.layout.item_news);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        homeRecyclerView.setAdapter(mAdapter);

        // Both placeholder views are built once against the RecyclerView and later set as the
        // adapter's empty view by the response and error handlers.
        notDataView = NoDataOrNetError.noData(homeRecyclerView, getContext(), "暂时没有新闻哦！");
        NetErrorView = NoDataOrNetError.netError(homeRecyclerView, getContext());
        // Tapping the network-error placeholder retries as a full refresh from page 1.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNews(2);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh so a scroll cannot fire a page
                // request alongside the page-1 reload; the response or error handler turns it back
                // on.
                mAdapter.setEnableLoadMore(false);
                getNews(2);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNews(1);
            }
        }, homeRecyclerView);

        getNews(2);
    }


    private static final int NEWS = 2;

    // isDo: 1 = load more, 2 = refresh
    private void getNews(int isDo) {

        // Load-more disables pull-to-refresh while its page loads. Refresh shows the spinner,
        // restarts at page 1 and blocks load-more. doWhat or onError restores both.
        if (isDo == 1) {
            swipeLayout.setEnabled(false);
        } else if (isDo == 2) {//下拉刷新
            UIUtils.setRefresh(true, swipeLayout);
            mCount = 1;
            mAdapter.setEnableLoadMore(false);
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                UIUtils.setRefresh(false, swipeLayout);
                UIUtils.setCanRefresh(true, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                // An unsuccessful response only marks load-more as failed, leaving the existing
                // rows and mCount unchanged.
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                JSONObject json = JSON.parseObject(response);
                // The "result" array is read as a typed list using a Gson TypeToken type passed to
                // fastjson's getObject; both branches below allow it to be null.
                List<News> object = json.getObject("result", new TypeToken<List<News>>() {
                }.getType());
                // Example with pagesize 10: a full page of 10 is appended and mCount moves from 2
                // to 3. A page of 4 is appended, and loadMoreEnd stops further requests without
                // advancing mCount.
                if (isDo == 1) {
                    if (object == null || object.size() < pagesize) {
                        if (object != null) mAdapter.addData(object);
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(object);
                        mCount++;
                        mAdapter.loadMoreComplete();
                    }
                } else if (isDo == 2) {
                    // After page 1 loads, mCount becomes 2 so the next load-more asks for page 2;
                    // setNewData replaces all rows.
                    mCount++;
                    mAdapter.setNewData(object);
                    if (object == null || object.size() == 0) {
                        mAdapter.setEmptyView(notDataView);
                    } else if (object.size() < pagesize) {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        };
         doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // Restores the same refresh and load-more state as the success path, so the user
                // can retry by either gesture or by tapping the error view.
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                UIUtils.setCanRefresh(true, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/system/news/getList.service");
        // pageIndex is sent as a string built from mCount; pageSize, userType and the fixed type 2
        // are sent as ints.
        requestParams.addParameter("pageIndex", "" + mCount);
        requestParams.addParameter("pageSize", pagesize);
        requestParams.addParameter("userType", userType);
        requestParams.addParameter("type", 2);
        doNet.doGet(requestParams.toString(), getContext(), false);


    }

    public static class MyNewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
        public MyNewsAdapter(int layoutResId) {
            super(layoutResId);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the news id is passed to NewsDetailActivity, under the "news_id" extra.
                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                    intent.putExtra("news_id",mData.get(position).getNews_id());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, News newCurrent) {
            // Glide loads the logo into the row image; author and creation date share one text
            // view.
            Glide.with(mContext).load(newCurrent.getLogo()).into((ImageView) helper.getView(R.id.news_image));
            helper.setText(R.id.news_title,newCurrent.getTitle());
            helper.setText(R.id.news_actorAndDate,"作者："+newCurrent.getAuthor()+"  "+newCurrent.getCreatedDate());
        }
    }


}
