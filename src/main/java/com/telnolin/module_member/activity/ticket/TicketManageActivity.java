/*
 * Lists a store's ticket packages; the "type" extra picks the list endpoint and which name and id
 * fields each row reads (1 selects the ticket-package fields, any other value the
 * order-ticket-package ones). Only type 2 shows a per-row switch that sends a request to set a
 * package's invalid flag, and it hides the create button. If the list response carries a specific
 * message, a dialog offers to enable the feature, and after a successful enable call the list
 * loads again. Row taps and the create button open AddOrUpdateTicketActivity with request code
 * 200, and a 666 result reloads the list.
 */
package com.telnolin.module_member.activity.ticket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ImageTextView;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.module_member.R;
import com.telnolin.module_member.bean.TicketListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.suke.widget.SwitchButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.xutils.http.RequestParams;

public class TicketManageActivity extends BaseActivity {

    private CommonTitleBar titleBar;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private View noData;
    private BaseQuickAdapter<TicketListBean, BaseViewHolder> adapter;
    /**
     * Read once in initAll with a default of 0, so a missing extra follows the non-1 endpoint and
     * field choices without showing the switch.
     */
    private int type;

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_ticket_manage);
        // Must be set before initView, which reads it to decide whether the create button is
        // hidden.
        type = getIntent().getIntExtra("type", 0);
        initView();
        initToolBar();
        initAdapterAndSmartRefresh();
        getDateForNet(true);
    }

    private void getDateForNet(boolean needDialog) {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // This message check runs before the success check, so the feature prompt takes
                // priority over the normal list handling.
                if (JsonUtil.jsonMsg(json).equals("未开通订单券包功能！")) {
                    new AlertDialog.Builder(context)
                            .setMessage("未开通订单券包功能，是否需要开通此功能?")
                            .setNegativeButton("开通", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new DoNet() {
                                        @Override
                                        public void doWhat(String json, int id) {
                                            // A rejected enable request does nothing further; a
                                            // successful one reloads with the dialog shown.
                                            if (!JsonUtil.jsonSuccess_msg(json)) return;
                                            getDateForNet(true);
                                        }
                                    }.doGet(new RequestParams("https://api.example/AppApi/api/service/member/orderTicketPackage/openOrderTicketPackageByStore.service").toString(), context, true);
                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }
                mSmartRefreshLayout.finishRefresh(true);
                List<TicketListBean> List = GsonUtil.resultToArrayList(json, TicketListBean.class);
                if (List != null && List.size() > 0) {
                    adapter.setNewData(List);
                } else {
                    // The data is cleared before the empty view is set, so a reload that returns
                    // nothing removes rows left over from an earlier load.
                    adapter.setNewData(null);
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
        // type 1 selects the ticket-package list; every other value, including the default 0,
        // selects the order-ticket-package list.
        net.doGet(new RequestParams(type == 1 ?
                "https://api.example/AppApi/api/service/member/ticketPackage/getTicketPackageListByStore.service"
                : "https://api.example/AppApi/api/service/member/orderTicketPackage/getOrderTicketPackageListByStore.service").toString(), context, needDialog);
    }

    private void initAdapterAndSmartRefresh() {
        adapter = new BaseQuickAdapter<TicketListBean, BaseViewHolder>(R.layout.layout_level_item) {
            @Override
            protected void convert(BaseViewHolder helper, final TicketListBean item) {
                ((ImageTextView) helper.getView(R.id.etName)).setDrawableLeft(getResources().getDrawable(R.drawable.icon_member_qbtb));
                helper.setText(R.id.etName, String.valueOf("券包名称：" + (type == 1 ? item.getTicket_package_name() : item.getOrder_ticket_package_name())));
                helper.setText(R.id.etCreateTime, String.valueOf("创建时间：" + item.getCreatedDate()));
                // The times field from the shared item layout is always hidden for packages.
                helper.setGone(R.id.etTimes, false);
                helper.setText(R.id.etRemark, String.valueOf("券包说明：" + item.getDescription()));
                final SwitchButton swBtn = helper.getView(R.id.swBtn);
                helper.setGone(R.id.llSwitchButton, type == 2);
                // The listener is removed before setChecked so that restoring a recycled row's
                // state does not send a request, then it is attached again. An isInvalid of 0
                // shows as checked and 1 as unchecked.
                swBtn.setOnCheckedChangeListener(null);
                swBtn.setChecked(item.getIsInvalid() == 0);
                swBtn.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
                swBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final SwitchButton view, final boolean isChecked) {
                        // After a rejected request, setChecked(!isChecked) fires this listener
                        // once more; the flag swallows exactly that one call and is reset.
                        if (swError) {
                            swError = false;
                            return;
                        }
                        DoNet net = new DoNet() {
                            @Override
                            public void doWhat(String json, int id) {
                                if (!JsonUtil.jsonSuccess_msg(json)) {
                                    swError = true;
                                    swBtn.setChecked(!isChecked);
                                    return;
                                }
                                UIUtils.t("操作成功", false, 2);
                            }
                        };
                        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                            @Override
                            public void onError() {
                                // A transport error only shows a toast.
                                Toast.makeText(context, "请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                            }
                        });
                        RequestParams params = new RequestParams("https://api.example/AppApi/api/service/member/orderTicketPackage/isInvalidOrderTicketPackage.service");
                        params.addParameter("order_ticket_package_id", item.getOrder_ticket_package_id());
                        // This mirrors the binding rule: checked sends isInvalid 0 and unchecked
                        // sends 1.
                        params.addParameter("isInvalid", isChecked ? 0 : 1);
                        net.doGet(params.toString(), context, true);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDateForNet(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // The id extra comes from the field that matches type, read from the adapter's
                // current data at the tapped position, with flag "INFO" and the type passed along.
                startActivityForResult(new Intent(TicketManageActivity.this, AddOrUpdateTicketActivity.class)
                        .putExtra("flag", "INFO").putExtra("type", type).putExtra("ticket_package_id", type == 1 ? adapter.getData().get(position).getTicket_package_id() : adapter.getData().get(position).getOrder_ticket_package_id()), 200);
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
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The create request passes only the "CREATE" flag and no type extra.
                startActivityForResult(new Intent(TicketManageActivity.this, AddOrUpdateTicketActivity.class).putExtra("flag", "CREATE"), 200);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 200 together with result code 666, which covers both the
        // row-tap and create launches above.
        if (requestCode == 200 && resultCode == 666) {
            getDateForNet(false);
        }
    }

    // Set when a failed toggle is reverted, so the revert does not send another request
    private boolean swError;

    private void initView() {
        titleBar = findViewById(R.id.titleBar);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        noData = NoDataOrNetError.noData(mRecyclerView, context, "暂无券包数据！");
        if (type == 2) {
            // INVISIBLE hides the create button but keeps its space in the title bar.
            titleBar.getRightTextView().setVisibility(View.INVISIBLE);
        }
    }
}
