/*
 * Shows a list of card templates fetched from the server with one GET request, and returns the one
 * the user picks to the calling screen. initAll builds the views first and then runs the first
 * load with a progress dialog; pull-to-refresh reloads without the dialog. Each load's callback
 * either fills the adapter or shows the empty view, and always ends the refresh animation. Tapping
 * a row's select control serializes that CardListBean to JSON and returns it under result code 300
 * before closing.
 */
package com.telnolin.module_member.activity.card;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.module_member.R;
import com.telnolin.module_member.bean.CardListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.xutils.http.RequestParams;

public class SelectTemplateCardActivity extends BaseActivity {
    //var---------------------------
    private RecyclerView mRecyclerView;
    private CommonTitleBar titleBar;
    private View notDataView;
    private SmartRefreshLayout mSmartRefreshLayout;

    private CardListAdapter adapter;

    //method------------------------------
    @Override
    protected void initAll() {
        // The layout must be set before initToolbar and initView look up their views, and initView
        // must run before getCardList because the response callback uses the adapter and the
        // refresh layout.
        setContentView(R.layout.activity_select_template_card);
        initToolbar();
        initView();
        getCardList(true);
    }

    private void initView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Built once here and attached only when a response has no templates.
        notDataView = NoDataOrNetError.noData(mRecyclerView, context, "暂时没有模板优惠券！");
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh already shows its own animation, so it reloads without the
                // progress dialog.
                getCardList(false);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardListAdapter(R.layout.member_card_info_template);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, mRecyclerView);
    }

    public void getCardList(final boolean isShowDialog) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String t, int id) {
                // When the response is not a success, the refresh is ended as failed and the
                // current list is left as it is.
                if (!JsonUtil.jsonSuccess_msg(t)) {
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }
                mSmartRefreshLayout.finishRefresh(true);
                List<CardListBean> thisList = GsonUtil.resultToArrayList(t, CardListBean.class);
                if (thisList != null && thisList.size() > 0) {
                    adapter.setNewData(thisList);
                    // The whole list comes in one response, so load-more is marked finished right
                    // after the data is set.
                    adapter.loadMoreEnd();
                } else {
                    adapter.setEmptyView(notDataView);
                }
            }
        };
        // Request errors also end the refresh, so the refresh animation does not keep spinning.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
        RequestParams requestParams = new RequestParams("https://api.service.example/api/service/member/card/template.service");
        // The RequestParams string is passed as the URL; isShowDialog is true only for the first
        // load from initAll.
        doNet.doGet(requestParams.toString(), context, isShowDialog);
    }

    //titleBar
    private void initToolbar() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //class-------------------------------
    private class CardListAdapter extends BaseQuickAdapter<CardListBean, BaseViewHolder> {
        public CardListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CardListBean item) {
            //设置值
            helper.setText(R.id.tv_name, item.getCardName());
            helper.setText(R.id.tv_type, String.valueOf(item.getCardType()));
            // Any timePattern other than "1", "2" or "3" leaves tv_time unchanged.
            switch (item.getTimePattern()) { //卡券有效期类型,1->永久有效,2->按用户领取时间为准,3->指定有效期
                case "1":
                    helper.setText(R.id.tv_time, "截止有效日期：永久");
                    break;
                case "2":
                    helper.setText(R.id.tv_time, "截止有效日期：以用户领取时间为准");
                    break;
                case "3":
                    helper.setText(R.id.tv_time, String.valueOf("截止有效日期：" + item.getEndDate()));
                    break;
            }
            // The store name comes from the application-wide store object, so every row shows the
            // same store.
            helper.setText(R.id.tvStoreName, BaseApplication.mStore.getStoreName());
            helper.setText(R.id.tvTime, item.getCreatedDate());
            //会员卡背景-颜色优先于背景图
            if (item.getBackgroundColor() != null && !item.getBackgroundColor().isEmpty()) {
                // A non-empty background color wins over a background image; getDrawableRes turns
                // the color value into a drawable resource.
                View view = helper.getView(R.id.rlyt_content);
                view.setBackgroundResource(getDrawableRes(context, item.getBackgroundColor()));
            } else if (item.getBackgroundImage() != null && !item.getBackgroundImage().isEmpty()) {
                // Loads the image with a corner radius of 40, with card_red passed in the options.
                ILFactory.getLoader().loadCorner(item.getBackgroundImage(), (LinearLayout) helper.getView(R.id.rlyt_content),
                        40, new ILoader.Options(0, R.drawable.card_red));
            } else {
                // Rows with neither a color nor an image get the default red card background.
                helper.getView(R.id.rlyt_content).setBackgroundResource(R.drawable.card_red);
            }
            helper.getView(R.id.tvSelectThis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole bean is sent as a JSON string, so the receiver must parse it back
                    // into a CardListBean.
                    String s = new Gson().toJson(item);
                    // Result code 300 with the extra "cardInfo" is how the calling screen gets the
                    // selected template.
                    setResult(300, new Intent().putExtra("cardInfo", s));
                    finish();
                }
            });

        }
    }
}
