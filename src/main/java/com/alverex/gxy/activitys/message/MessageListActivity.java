/*
 * Shows one message type as a paged list, opened from the message index with messageType, linkType
 * and hasNotRead extras. initTitle reads the extras, builds the views and adapter, and requests
 * page 1 itself, so initData stays empty. Pull-to-refresh reloads page 1 (load type 2) and
 * load-more fetches the next page (load type 1), each disabling the other until a response or
 * error arrives. If the screen was opened with unread items, a successful load triggers a batch
 * mark-as-read. When that call succeeds, finish returns 200 so the index can clear the row's dot.
 */
package com.alverex.gxy.activitys.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.bean.MessageInterface;
import com.alverex.gxy.bean.msg.ActivityBean;
import com.alverex.gxy.bean.msg.CommonMessageBean;
import com.alverex.gxy.bean.msg.DayGoodsBean;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class MessageListActivity extends BaseActivity {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private Activity mActivity;
    private BaseQuickAdapter<MessageInterface, BaseViewHolder> mAdapter;
    /**
     * Next page to request, starting at 1. It only advances after a successful load, so a failed
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private boolean hasNotRead;
    /**
     * Set once the batch mark-as-read call succeeds; finish reads it to choose the result.
     */
    private boolean resultCode = false;
    private String messageType;
    private String linkType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void initTitle() {
        mActivity = this;
        messageType = getIntent().getStringExtra("messageType");
        linkType = getIntent().getStringExtra("linkType");
        hasNotRead = getIntent().getBooleanExtra("hasNotRead", false);
        // A missing messageType becomes empty text, so the title and the messageType query
        // parameter get a string rather than null.
        if (messageType == null) {
            messageType = "";
        }
        ((CommonTitleBar) findViewById(R.id.titleBar)).setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                finish();
            }
        });
        ((CommonTitleBar) findViewById(R.id.titleBar)).getCenterTextView().setText(messageType);

        //初始化UI
        initView();
        //初始化RecyclerView
        initRecyclerView();
        //获取网络数据
        getDataForNet(2, false);
    }

    @Override
    protected void initView() {
        ((CommonTitleBar) findViewById(R.id.titleBar)).setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                finish();
            }
        });
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataForNet(2, false);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The row layout is chosen once from linkType, so every row in this adapter shares one
        // layout.
        mAdapter = new BaseQuickAdapter<MessageInterface, BaseViewHolder>(getItemLayout(linkType)) {

            @Override
            protected void convert(BaseViewHolder helper, MessageInterface bean) {
                // Rows are bound by their runtime class. Only CommonMessageBean and ActivityBean
                // fill views, and any other MessageInterface is left as inflated.
                if (bean instanceof CommonMessageBean) {
                    CommonMessageBean data = (CommonMessageBean) bean;
                    helper.setText(R.id.tvTime, data.getCreatedTime());
                    helper.setText(R.id.tvTitle, data.getTitle());
                    helper.setText(R.id.tvMessage, data.getContent());
                } else if (bean instanceof ActivityBean) {
                    ActivityBean data = (ActivityBean) bean;
                    helper.setText(R.id.tvTime, String.valueOf(data.getCreated_time()));
                    helper.setText(R.id.tvTitle, data.getTitle());
                    helper.setText(R.id.tvMessage, data.getContent());
                    ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.ivImage), data.getImage_url(), new ILoader.Options(0, 0));
                    // An isInvalid of 1 shows the expired overlay. Any other value hides it, which
                    // also resets a recycled holder that last showed an expired row.
                    if (data.getIsInvalid() == 1) {
                        //失效了
                        helper.setVisible(R.id.llLoseEfficacy, true);
                    } else {
                        helper.setGone(R.id.llLoseEfficacy, false);
                    }
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that UIUtils.isNotFastClick rejects as too quick are dropped, so a double
                // tap does not open two screens.
                if (!UIUtils.isNotFastClick()) {
                    return;
                }
                MessageInterface messageInterface = mAdapter.getData().get(position);

                // DayGoodsBean links open through a view intent with NEW_TASK and CLEAR_TOP, with
                // no expiry check.
                if (messageInterface instanceof DayGoodsBean) {
                    DayGoodsBean bean = (DayGoodsBean) messageInterface;
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getLink()));
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(it);
                }

                if (messageInterface instanceof ActivityBean) {
                    ActivityBean bean = (ActivityBean) messageInterface;
                    if (bean.getIsInvalid() == 1){
                        return;
                    }
                    String link = bean.getLink();
                    if (link.startsWith("h5://")) {
                        String substring = link.substring(link.indexOf("h5://") + 5, link.length());
                        mActivity.startActivity(new Intent(mActivity, WebViewActivity.class)
                                .putExtra("url", substring)
                                .putExtra("title", ""));
                    } else if (link.startsWith("native://")) {
                        try {
                            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mActivity.startActivity(it);
                        } catch (Exception e) {
                            UIUtils.t("未注册的命令跳转指令", false, 1);
                        }
                    }
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataForNet(1, false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Only h5 gets the type3 layout, and every other value uses type1. linkType must be non-null,
     * because switching on a null String throws NullPointerException.
     */
    private int getItemLayout(String linkType) {
        switch (linkType) {
            case "h5":
                return R.layout.item_message_info_layout_type3;
            default:
                return R.layout.item_message_info_layout_type1;
        }
    }

    private void getDataForNet(int loadType, boolean dialog) {
        // Refresh resets to page 1 and blocks load-more, and load-more blocks pull-to-refresh, so
        // one mode cannot start while the other is waiting.
        switch (loadType) {
            case 2:
                pageIndex = 1;
                mAdapter.setEnableLoadMore(false);
                break;
            case 1:
                mSmartRefreshLayout.setEnableRefresh(false);
                break;
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String jsonString, int id) {
                // Load-more and pull-to-refresh are turned back on after any response, successful or not.
                mAdapter.setEnableLoadMore(true);
                mAdapter.loadMoreComplete();
                mSmartRefreshLayout.setEnableRefresh(true);
                if (!JsonUtil.jsonSuccess_msg(jsonString)) {
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }
                // hasNotRead is only set in initTitle. While it is true, mark-as-read runs after
                // every successful load, load-more pages included.
                if (hasNotRead) {
                    readMessage();
                }
                mSmartRefreshLayout.finishRefresh(true);
                ArrayList<MessageInterface> beans = new ArrayList<>();
                // native lists are parsed as CommonMessageBean and every other linkType as
                // ActivityBean. Both go into one MessageInterface list.
                if (linkType.equals("native")) {
                    ArrayList<CommonMessageBean> data = GsonUtil.resultToArrayList(jsonString, CommonMessageBean.class);
                    beans.addAll(data);
                } else {
                    ArrayList<ActivityBean> data = GsonUtil.resultToArrayList(jsonString, ActivityBean.class);
                    beans.addAll(data);
                }
                switch (loadType) {
                    case 2:
                        // The page size is 10, so a shorter page is the last one. For example, a
                        // refresh that returns 10 rows moves pageIndex to 2 and keeps load-more
                        // open. If the next page returns 4, they are appended, pageIndex becomes 3
                        // and load-more ends. An empty first page leaves pageIndex at 1 and sets
                        // the no-data view.
                        if (beans.size() > 0) {
                            pageIndex++;
                            mAdapter.setNewData(beans);
                            if (beans.size() < 10) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            mAdapter.setEmptyView(NoDataOrNetError.noData3(mRecyclerView, mActivity, "没有数据"));
                        }
                        break;
                    case 1:
                        // An empty later page still advances pageIndex and ends load-more, since 0
                        // is below 10.
                        mAdapter.addData(beans);
                        pageIndex++;
                        if (beans.size() < 10) {
                            mAdapter.loadMoreEnd();
                        }
                        break;
                }
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // The error path undoes the same locks as the success path, so neither gesture
                // stays disabled after a network failure.
                mAdapter.setEnableLoadMore(true);
                mAdapter.loadMoreComplete();
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.finishRefresh(false);
                UIUtils.t("连接服务器失败！", false, 1);
            }
        });
        // The request carries pageIndex as it stands now, a fixed pageSize of 10 and the type
        // shown. The params object is sent to doGet as a string.
        RequestParams params = new RequestParams("https://api.example/MerchantApi/api/service/jmessage/pageList.service");
        params.addParameter("pageIndex", String.valueOf(pageIndex));
        params.addParameter("pageSize", "10");
        params.addParameter("messageType", messageType);
        net.doGet(params.toString(), mContext, dialog);
    }

    /**
     * 批量设为已读
     */
    private void readMessage() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String jsonString, int id) {
                // A failed response leaves resultCode unchanged, so finish then sets no result.
                if (!JsonUtil.jsonSuccess_msg(jsonString)) {
                    return;
                }
                resultCode = true;
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mSmartRefreshLayout.finishRefresh(false);
                UIUtils.t("连接服务器失败！", false, 1);
            }
        });
        RequestParams params = new RequestParams("https://api.example/MerchantApi/api/service/jmessage/jpush/read/batch.service");
        params.addParameter("messageType", messageType);
        net.doGet(params.toString(), mContext, false);
    }

    @Override
    public void finish() {
        // The message index treats 200 as this type being fully read and zeroes that row's unread
        // count.
        if (resultCode) {
            setResult(200);
        }
        super.finish();
    }
}
