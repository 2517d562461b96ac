/*
 * Shows a pull-to-refresh list of GrantBean rows loaded from one of two services, chosen by
 * whether the launching intent carries a non-zero "ticket_package_id" extra. initAll binds the
 * views, wires the back button, builds the adapter and refresh listener, then loads once with a
 * progress dialog. Later reloads, from a pull gesture or a matching child result, run without a
 * dialog. Each load ends the refresh animation as successful only when JsonUtil.jsonSuccess_msg
 * accepts the response.
 */
package com.telnolin.module_member.activity.ticket;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.view.ImageTextView;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.module_member.R;
import com.telnolin.module_member.bean.GrantBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.xutils.http.RequestParams;

public class TicketGrantDetailActivity extends BaseActivity {

    private CommonTitleBar titleBar;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private BaseQuickAdapter<GrantBean, BaseViewHolder> adapter;
    private View noData;

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_ticket_grant_detail);
        // initView must run first, because the toolbar, adapter and load steps all use the views
        // it looks up, and the adapter must exist before any response callback calls it.
        initView();
        initToolBar();
        initAdapterAndSmartRefresh();
        getDateForNet(true);
    }

    /**
     * An absent extra and an explicit 0 both default to 0, so either one takes the else branch.
     * The title text is set again on every call, before the request goes out.
     */
    private void getDateForNet(boolean needDialog) {
        if (getIntent().getIntExtra("ticket_package_id", 0) != 0) {
            titleBar.getCenterTextView().setText("领取明细");
            DoNet net = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    // A rejected response stops the refresh as failed and leaves the rows already
                    // shown in place.
                    if (!JsonUtil.jsonSuccess_msg(json)) {
                        mSmartRefreshLayout.finishRefresh(false);
                        return;
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                    List<GrantBean> List = GsonUtil.resultToArrayList(json, GrantBean.class);
                    // With at least one row the adapter's data is replaced; for a null or empty
                    // result this branch only assigns the shared empty view.
                    if (List != null && List.size() > 0) {
                        adapter.setNewData(List);
                    } else {
                        adapter.setEmptyView(noData);
                    }
                }
            };
            // Transport failures arrive here rather than in doWhat, so the refresh indicator has
            // to be stopped on this path as well.
            net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                @Override
                public void onError() {
                    mSmartRefreshLayout.finishRefresh(false);
                }
            });
            RequestParams params = new RequestParams("https://api.example/AppApi/api/service/member/ticketPackage/getTicketPackageRelationDetail.service");
            params.addParameter("ticket_package_id", getIntent().getIntExtra("ticket_package_id", 0));
            // The request is sent as a GET built from the string form of params, with the dialog
            // shown only when needDialog is true.
            net.doGet(params.toString(), context, needDialog);
        } else {
            titleBar.getCenterTextView().setText("核销明细");
            DoNet net = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (!JsonUtil.jsonSuccess_msg(json)) {
                        mSmartRefreshLayout.finishRefresh(false);
                        return;
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                    List<GrantBean> List = GsonUtil.resultToArrayList(json, GrantBean.class);
                    if (List != null && List.size() > 0) {
                        adapter.setNewData(List);
                    } else {
                        adapter.setEmptyView(noData);
                    }
                }
            };
            net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                @Override
                public void onError() {
                    mSmartRefreshLayout.finishRefresh(false);
                }
            });
            RequestParams params = new RequestParams("https://api.example/AppApi/api/service/member/level/getVerificationUserMemberLevelList.service");
            // This branch keys the request by the "level_id" extra, which also defaults to 0 when
            // it is missing.
            params.addParameter("level_id", getIntent().getIntExtra("level_id", 0));
            net.doGet(params.toString(), context, needDialog);
        }
    }

    private void initAdapterAndSmartRefresh() {
        // Each row has a label prefix followed by a bean field; because of string concatenation, a
        // null field shows as the text "null" after its label.
        adapter = new BaseQuickAdapter<GrantBean, BaseViewHolder>(R.layout.layout_ticket_grant_item) {
            @Override
            protected void convert(BaseViewHolder helper, GrantBean item) {
                helper.setText(R.id.tvUserName, String.valueOf(item.getTrueName()));
                ((ImageTextView) helper.getView(R.id.tvUserName)).setDrawableLeft(null);
                helper.setText(R.id.tvStoreName, String.valueOf("发放店铺：" + item.getStoreName()));
                helper.setText(R.id.tvUserPhone, String.valueOf("会员电话：" + item.getUserName()));
                helper.setText(R.id.tvCreateTime, String.valueOf("创建时间：" + item.getCreatedDate()));
                helper.setText(R.id.tvStorePeople, String.valueOf("店铺发放人：" + item.getMerchantName()));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // A pull gesture reloads the current mode without the blocking dialog, since the refresh
        // header already shows progress.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDateForNet(false);
            }
        });
    }

    private void initToolBar() {
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, request 200 and result 666; any other result leaves the list as
        // it is.
        if (requestCode == 200 && resultCode == 666) {
            getDateForNet(false);
        }
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        // The empty-state view is built once against the recycler view and reused on every empty
        // load.
        noData = NoDataOrNetError.noData(mRecyclerView, context, "暂无明细！");
    }
}
