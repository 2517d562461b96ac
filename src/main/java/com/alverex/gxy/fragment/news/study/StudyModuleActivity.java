/*
 * Lists the articles of one category, chosen by the type extra, under the title extra that
 * StudyFragment's buttons send. onCreate binds the views and adapter, sets the toolbar title, then
 * loads page 1. Scrolling to the end loads the next page, and tapping the network error view
 * starts over from page 1. pageIndex advances only after a full page, so a short page ends
 * load-more. Tapping an article opens StudyInfoActivity with the same extras the fragment sends.
 */
package com.alverex.gxy.fragment.news.study;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.news.StudyBean;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class StudyModuleActivity extends BaseActivity {

    private Toolbar tl_custom;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<StudyBean, BaseViewHolder> adapter;
    /**
     * These views are given to the adapter as its empty view: one after a first page with no
     * articles, one after a network error.
     */
    private View notDataView, onErrerView;
    private TextView title_name;

    /**
     * pageSize is also the full-page threshold: a response with fewer than 10 items means the last
     * page was reached.
     */
    private int pageIndex = 1, pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_module);
        // initView must run first, because it creates the adapter and finds title_name, which the
        // next lines and getNewsData use.
        initView();

        setupToolBar(tl_custom, false);
        title_name.setText(getIntent().getStringExtra("title"));

        // The first load passes true, which resets to page 1 and is also handed to doGet as its
        // third argument.
        getNewsData(true);

    }

    @Override
    protected void initAll() {

    }

    /**
     * needRefresh picks the mode: true restarts at page 1 and replaces the list, false appends the
     * page at pageIndex. The same flag goes to doGet, so first loads and retries are also
     * requested differently there from load-more.
     */
    private void getNewsData(final boolean needRefresh) {

        if (needRefresh) {
            pageIndex = 1;
        }

        DoNet net = new DoNet() {

            @Override
            public void doWhat(String entityJson, int id) {

                // When a response fails the success check, a load-more is marked failed so it can
                // be retried, while a first-page load leaves the screen as it is.
                if (!JsonUtil.jsonSuccess_msg(entityJson)) {
                    if (!needRefresh) adapter.loadMoreFail();
                    return;
                }
                Log.e("doWhat: ", entityJson);
                ArrayList<StudyBean> list = GsonUtil.resultToArrayList(entityJson, StudyBean.class);
                if (needRefresh) {
                    // An empty first page shows the no-data view. Otherwise, 10 items replace the
                    // list and move pageIndex to 2, while 6 items replace it and end load-more.
                    if (list.size() == 0) {
                        adapter.setEmptyView(notDataView);
                    } else {
                        adapter.setNewData(list);
                        if (list.size() < pageSize) adapter.loadMoreEnd();
                        else pageIndex++;
                    }
                } else {
                    // The page is appended either way. A short page ends load-more; a full one
                    // completes it and moves pageIndex on, so the next request asks for the
                    // following page.
                    if (list.size() < pageSize) {
                        adapter.addData(list);
                        adapter.loadMoreEnd();
                    } else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                        pageIndex++;
                    }
                }
            }
        };

        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a network error the error view becomes the empty view, and its click handler
                // retries from page 1. A failed load-more is also marked failed.
                adapter.setEmptyView(onErrerView);
                if (!needRefresh) adapter.loadMoreFail();
            }
        });

        RequestParams params = new RequestParams("https://api.example/ExampleApi/api/service/infoCollege/pageList");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        // Unlike the fragment's request, this one filters by the type extra and sends no search
        // condition.
        params.addParameter("type", getIntent().getStringExtra("type"));
        net.doGet(params.toString(), this, needRefresh);
    }

    private void initView() {
        tl_custom = (Toolbar) findViewById(R.id.tl_custom);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        // Both placeholder views are built against mRecyclerView, so it must be found first.
        notDataView = NoDataOrNetError.noData(mRecyclerView, this, "当前没有文章呦！");
        onErrerView = NoDataOrNetError.netError(mRecyclerView, this);
        onErrerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewsData(true);
            }
        });
        adapter = new BaseQuickAdapter<StudyBean, BaseViewHolder>(R.layout.news_image_item_pattern_study) {

            @Override
            protected void convert(final BaseViewHolder helper, StudyBean item) {

                ILFactory.getLoader().loadCorner(item.getImage(), helper.getView(R.id.ivTitle), 10, null);

                // Rows are bound the same way as in StudyFragment's adapter, so both lists render
                // articles alike.
                helper
                        .setText(R.id.tvTitle, item.getTitle())
                        .setText(R.id.tvCreateTime, item.getCreatedDate())
                        .setText(R.id.tvReadNum, String.valueOf(item.getDummySeeNum() + item.getSeeNum() + "人阅读"));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // Opens the article with the url, title, image and msg extras that
                // StudyInfoActivity loads and shares.
                Intent intent = new Intent(StudyModuleActivity.this, StudyInfoActivity.class);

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
                // Loads the page at pageIndex without resetting it.
                getNewsData(false);
            }
        }, mRecyclerView);

        // title_name is found here, before onCreate sets its text.
        title_name = (TextView) findViewById(R.id.title_name);

    }
}
