/*
 * Shows the members of one level as a refreshable list. On start, and again on each
 * pull-to-refresh, it sends a GET with the level_id extra and parses the response into
 * CheckMemberBean objects. A non-empty result replaces the adapter data; otherwise the no-data
 * view is set as the empty view. Every path, including the network error listener, ends the
 * refresh with a success or failure flag. Tapping a row opens MemberInfoActivity for that member,
 * and initView must run before init and the first load because both use the views it looks up.
 */
package com.telnolin.module_member.activity.level;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.bean.CheckMemberBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.member.MemberInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.xutils.http.RequestParams;

public class LevelMemberListActivity extends BaseActivity {

    private CommonTitleBar titleBar;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Created in init(); the network callback writes parsed members into it.
     */
    private MemberManageAdapter mAdapter;
    /**
     * Built once in initView and reused as the adapter's empty view.
     */
    private View noData;
    @Override
    protected void initAll() {
        setContentView(R.layout.activity_level_member_list);
        initView();
        init();
        // The first load passes true so a loading dialog is shown; pull-to-refresh loads pass
        // false.
        getDateForNet(true);
    }
    /**
     * showDialog is handed straight to doGet to decide whether a loading dialog appears.
     */
    private void getDateForNet(boolean showDialog){
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int identify) {
                // A success response ends the refresh as successful even when the list is empty; a
                // failed response ends it as failed and leaves the current rows unchanged.
                if (JsonUtil.jsonSuccess_msg(json)) {
                    mSmartRefreshLayout.finishRefresh(true);
                    List<CheckMemberBean> checkMemberBeans = GsonUtil.resultToArrayList(json, CheckMemberBean.class);
                    // Only a non-null, non-empty list replaces the adapter data; zero members
                    // shows the no-data view.
                    if (checkMemberBeans!=null && checkMemberBeans.size()>0)
                        mAdapter.setNewData(checkMemberBeans);
                    else mAdapter.setEmptyView(noData);
                } else {
                    mSmartRefreshLayout.finishRefresh(false);
                }
            }
        };
        // Network errors also end the refresh, so the header does not stay in its loading state.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
        RequestParams requestParams = new RequestParams("https://api.shop-service.example/ShopApi/api/service/member/level/getUserMemberByLevel.service");
        // The level comes from the launching intent and falls back to 0 when the extra is missing.
        requestParams.addParameter("level_id",getIntent().getIntExtra("level_id",0));
        doNet.doGet(requestParams.toString(), context, showDialog);
    }
    private void init() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDateForNet(false);
            }
        });
        // The adapter is set on the RecyclerView here, before initAll starts the first load that
        // fills it.
        mAdapter = new MemberManageAdapter(R.layout.member_main_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        // The no-data view is created with the RecyclerView as its parent and carries the "no
        // member data" text.
        noData = NoDataOrNetError.noData(mRecyclerView, context, "暂无会员数据！");
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds each CheckMemberBean to a member_main_item row and registers its own row click
     * handling in the constructor.
     */
    private class MemberManageAdapter extends BaseQuickAdapter<CheckMemberBean, BaseViewHolder> {
        private LayoutInflater mInflater = LayoutInflater.from(context);

        MemberManageAdapter(int layoutResId) {
            super(layoutResId);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, MemberInfoActivity.class);
                    // The extras are read from getData() at the clicked position, so they match
                    // the rows currently shown.
                    intent.putExtra("user_id", getData().get(position).getUser_id());
                    intent.putExtra("store_id", getData().get(position).getStore_id());
                    intent.putExtra("officialMember", getData().get(position).getType());
                    startActivityForResult(intent,200);
                }
            });
        }

        @Override
        protected void convert(final BaseViewHolder helper, CheckMemberBean item) {
            // The nickname is appended in parentheses only when it is non-null, e.g. trueName "A"
            // with nickName "B" gives "A(B)", and a null nickname gives just "A".
            helper.setText(R.id.tv_member_name, item.getTrueName() + (item.getNickName() == null ? "" : ("(" + item.getNickName() + ")")));
            // A null or empty phone shows a placeholder; otherwise a label is prefixed to the
            // number.
            helper.setText(R.id.tv_member_phone, item.getPhone() == null || item.getPhone().isEmpty() ? "暂无电话" : "手机号码：" + item.getPhone());
            final TagFlowLayout mFlowLayout = helper.getView(R.id.mFlowLayout);

            // The placeholder tag is added into the bean's own list, so the flow layout always has
            // one or more tags, and a later bind sees size 1 and does not add it again.
            if (item.getTagList().size() == 0) {
                item.getTagList().add("暂无标签");
            }
            mFlowLayout.setAdapter(new TagAdapter<String>(item.getTagList()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is inflated with attachToRoot false because the TagFlowLayout adds
                    // the returned view itself.
                    TextView tagTV = (TextView) mInflater.inflate(R.layout.tag_text, mFlowLayout, false);
                    tagTV.setText(s);
                    return tagTV;
                }
            });
            helper.setText(R.id.tv_member_from_and_time, "会员类别：" + item.getType());
        }
    }
}
