/*
 * Shows a searchable, paged list of study articles, plus four buttons that open category lists in
 * StudyModuleActivity. onCreateView binds the views, builds the adapter and listeners, then
 * requests page 1. The first load, pull-to-refresh and the search key all go through getNewData
 * with mode 2, which replaces the list. Scrolling to the end calls it with mode 1, which appends.
 * pageIndex is shared state: each full page returned moves it forward, and a short page ends
 * load-more.
 */
package com.alverex.gxy.fragment.news.study;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.news.StudyBean;
import com.alverex.gxy.common.BFragment;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class StudyFragment extends BFragment implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private EditText etSearch;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * pageIndex is the next page to request. pageSize is both the requested size and the full-page
     * threshold, so a response with fewer than 10 items means there are no more pages.
     */
    private int pageIndex = 1, pageSize = 10;
    private BaseQuickAdapter<StudyBean, BaseViewHolder> adapter;
    private boolean isOnNet = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        // initView must run before init, because init attaches the adapter and listeners to these
        // views. init must run before getNewData, which uses the adapter.
        initView(view);
        init();
        getNewData(false, 2);
        return view;
    }

    private void init() {
        adapter = new BaseQuickAdapter<StudyBean, BaseViewHolder>(R.layout.news_image_item_pattern_study) {

            @Override
            protected void convert(final BaseViewHolder helper, StudyBean item) {

                ILFactory.getLoader().loadCorner(item.getImage(), helper.getView(R.id.ivTitle), 10, null);

                // The read count is the getDummySeeNum value, plus the getSeeNum value, followed
                // by the suffix. Java evaluates + left to right, so if both getters return
                // numbers, 3 and 14 give "17人阅读".
                helper
                        .setText(R.id.tvTitle, item.getTitle())
                        .setText(R.id.tvCreateTime, item.getCreatedDate())
                        .setText(R.id.tvReadNum, String.valueOf(item.getDummySeeNum() + item.getSeeNum() + "人阅读"));
            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudyInfoActivity.class);
                // The clicked item's link, title and image go to StudyInfoActivity as extras,
                // along with a fixed msg. That activity loads "url" in its WebView and reads all
                // four extras again when sharing.
                StudyBean bean = adapter.getData().get(position);
                intent.putExtra("url", bean.getLink());
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("image", bean.getImage());
                intent.putExtra("msg", "点击前往示例公众号查看文章-->>");
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page at the current pageIndex, which the previous full response
                // already advanced.
                getNewData(false, 1);
            }
        }, mRecyclerView);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads from page 1; getNewData reads the query from
                // etSearch. Returning true consumes every editor action, including ones that
                // trigger no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    getNewData(false, 2);
                }
                return true;
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off before the refresh so an append cannot run while the
                // page is being reset. Both callbacks in getNewData switch it back on.
                adapter.setEnableLoadMore(false);
                getNewData(false, 2);
            }
        });
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        etSearch = (EditText) view.findViewById(R.id.etSearch);

        // These four views are the only ones given this listener, so onClick's switch covers every
        // click it receives.
        view.findViewById(R.id.tvGr).setOnClickListener(this);
        view.findViewById(R.id.tvGd).setOnClickListener(this);
        view.findViewById(R.id.tvXs).setOnClickListener(this);
        view.findViewById(R.id.tvCz).setOnClickListener(this);
    }


    //type //公司荣誉gsry //公司活动gsdt //产品介绍xsgl //操作流程appcz
    @Override
    public void onClick(View v) {
        // Each button opens the same category list screen; only the type sent to the server and
        // the toolbar title differ.
        Intent intent = new Intent(getActivity(), StudyModuleActivity.class);
        switch (v.getId()) {

            case R.id.tvGr:
                intent.putExtra("type", "gsry");
                intent.putExtra("title", "公司荣誉");
                break;
            case R.id.tvGd:
                intent.putExtra("type", "gsdt");
                intent.putExtra("title", "公司活动");
                break;
            case R.id.tvXs:
                intent.putExtra("type", "xsgl");
                intent.putExtra("title", "产品介绍");
                break;
            case R.id.tvCz:
                intent.putExtra("type", "appcz");
                intent.putExtra("title", "操作流程");
                break;
        }
        startActivity(intent);
    }

    /**
     * isDo selects the mode. With 1, it appends the next page and locks pull-to-refresh meanwhile.
     * With 2, it restarts at page 1 with the spinner shown and load-more locked. The search box
     * text is sent with every request, so load-more pages stay within the current search.
     */
    public void getNewData(final boolean needDialog, final int isDo /*1 上拉加载     2  下拉刷新*/) {

        switch (isDo) {
            case 1:
                UIUtils.setCanRefresh(false, mSwipeRefreshLayout);
                break;
            case 2:
                pageIndex = 1;
                UIUtils.setRefresh(true, mSwipeRefreshLayout);
                adapter.setEnableLoadMore(false);
                break;
        }

        isOnNet = false;

        DoNet net = new DoNet() {

            @Override
            public void doWhat(String entityJson, int id) {
                // UI locks are released before the response is checked, so a response that fails
                // the success check still stops the spinner and re-enables both gestures.
                isOnNet = true;
                UIUtils.setRefresh(false, mSwipeRefreshLayout);
                adapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipeRefreshLayout);
                if (!JsonUtil.jsonSuccess_msg(entityJson)) return;
                Log.e("doWhat: ", entityJson);
                ArrayList<StudyBean> list = GsonUtil.resultToArrayList(entityJson, StudyBean.class);
                switch (isDo) {
                    case 1:
                        adapter.addData(list);
                        // Example: a refresh returns 10 items and pageIndex becomes 2; a load-more
                        // returns 10 and it becomes 3. The next returns 4, which is under
                        // pageSize, so loadMoreEnd stops further requests and pageIndex stays at
                        // 3.
                        if (list.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                            pageIndex++;
                        }
                        break;
                    case 2:
                        // A refresh replaces the whole list instead of appending, and a short
                        // first page ends load-more right away.
                        adapter.setNewData(list);
                        if (list.size() < pageSize) adapter.loadMoreEnd();
                        else pageIndex++;
                        break;
                }
            }
        };

        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // Like doWhat, this stops the spinner and re-enables refresh and load-more. A
                // failed load-more is marked as failed so it can be retried.
                isOnNet = true;
                UIUtils.setRefresh(false, mSwipeRefreshLayout);
                adapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipeRefreshLayout);
                if (isDo == 1) adapter.loadMoreFail();
            }
        });

        // The page, page size and current search text are sent as query parameters. needDialog is
        // passed through to doGet, and every caller in this class passes false.
        RequestParams params = new RequestParams("https://api.example/ExampleApi/api/service/infoCollege/pageList");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        params.addParameter("queryCondition", etSearch.getText().toString());
        net.doGet(params.toString(), getActivity(), needDialog);
    }

}
