/*
 * Shows the message categories from the menu endpoint, one row per type with an icon, name, latest
 * message and a red dot when it has unread items. Tapping a row opens MessageListActivity for a
 * result and remembers the row. A 200 result clears that row's unread count. Once any row has been
 * opened, finish returns 200 and the summed unread count to this screen's own caller.
 */
package com.alverex.gxy.activitys.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.MessageBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.AppManager;
import com.alverex.gxy.utils.MyHolder;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class MessageIndexActivity extends BaseActivity {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private Activity mActivity;
    private BaseQuickAdapter<MessageBean, MyHolder> mAdapter;
    /**
     * Index of the last tapped row, or -1 while none has been opened. onActivityResult uses it to
     * find the row to clear, and finish uses it to decide whether to report a count.
     */
    private int position = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initTitle() {
        mActivity = this;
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
                getDataForNet(false);
            }
        });
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The first load passes true as the dialog flag of doGet, while pull-to-refresh passes
        // false.
        getDataForNet(true);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BaseQuickAdapter<MessageBean, MyHolder>(R.layout.item_message_layout) {

            @Override
            protected void convert(MyHolder holder, MessageBean bean) {
                ImageView ivTitleImage = holder.getView(R.id.ivTitleImage);
                ILFactory.getLoader().loadNet(ivTitleImage, bean.getMenuIcon(), new ILoader.Options(0, 0));
                holder.setText(R.id.tvTitle, bean.getMessageType());
                holder.setText(R.id.tvMessage, bean.getMenuMessage());
                // The badge gets empty text so it shows as a plain dot. The else branch hides it
                // explicitly because a recycled holder may still carry a badge from an earlier
                // row.
                if (bean.getNotReadNum() > 0) {
                    holder.badge.setBadgeBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_js))
                            .setBadgeText("")
                            .setGravityOffset(5, true)
                            .setShowShadow(true);
                } else {
                    holder.badge.hide(true);
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is saved before launching because the returned result carries no row
                // information.
                MessageBean bean = mAdapter.getData().get(position);
                MessageIndexActivity.this.position = position;
                // onActivityResult checks for request code 1001. hasNotRead tells the list screen
                // whether to mark this type as read after loading.
                startActivityForResult(new Intent(mActivity, MessageListActivity.class)
                        .putExtra("hasNotRead", bean.getNotReadNum() > 0)
                        .putExtra("messageType", bean.getMessageType())
                        .putExtra("linkType", bean.getLinkType()), 1001);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getDataForNet(boolean dialog) {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String jsonString, int id) {
                // A failed response only ends the refresh animation and keeps the current rows.
                if (!JsonUtil.jsonSuccess_msg(jsonString)) {
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }
                mSmartRefreshLayout.finishRefresh(true);
                ArrayList<MessageBean> beans = GsonUtil.resultToArrayList(jsonString, MessageBean.class);
                // The whole menu arrives in one response, so the new list replaces the old one and
                // load-more is closed at once.
                mAdapter.setNewData(beans);
                mAdapter.loadMoreEnd();
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mSmartRefreshLayout.finishRefresh(false);
                UIUtils.t("连接服务器失败！", false, 1);
            }
        });
        net.doGet("https://api.example/MerchantApi/api/service/jmessage/jpush/menu.service", mContext, dialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MessageListActivity returns 200 only after its batch mark-as-read succeeded, so the
        // tapped row's unread count is zeroed and the row is redrawn without its dot.
        if (requestCode == 1001) {
            if (resultCode == 200) {
                if (position != -1) {
                    mAdapter.getData().get(position).setNotReadNum(0);
                    mAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void finish() {
        // A count is reported only if a row was opened. For rows with unread counts 3, 0 and 2,
        // the caller gets num 5 with result 200.
        if (position != -1) {
            int num = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                num += mAdapter.getData().get(i).getNotReadNum();
            }
            Intent intent = new Intent();
            intent.putExtra("num", num);
            setResult(200, intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppManager.getAppManager().getActivitySize() < 1) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("native://activity/main")));
        }
    }
}
