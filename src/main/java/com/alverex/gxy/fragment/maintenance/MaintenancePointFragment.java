/*
 * Shows a paged, pull-to-refresh list of repair orders, filtered by a status string and by the
 * search box of the hosting activity. initView builds the list and its listeners, and initData
 * then loads the first page and the total order count. getRepairManageOrder runs in two modes: 2
 * replaces the list from page 1, and 1 appends the next page. The pageIndex counter is shared
 * between those modes and the network callbacks. Row buttons hand the tapped order to the next
 * screen as a sticky EventBus message, or open a dialog that starts the repair through
 * beginRepair.
 */
package com.alverex.gxy.fragment.maintenance;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.maintenance.MaintenanceDetailsActivity;
import com.alverex.gxy.activitys.maintenance.MaintenancePointActivity;
import com.alverex.gxy.activitys.maintenance.RepairBillActivity;
import com.alverex.gxy.activitys.maintenance.SendPhoneActivity;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.maintenance.RepairBillsBean;
import com.alverex.gxy.common.BaseFragment;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class MaintenancePointFragment extends BaseFragment {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shown by the adapter in place of rows: the first when a refresh returns nothing, the second
     * when a request fails.
     */
    private View notDataView, NetErrorView;
    private RepairBillAdapter mAdapter;
    /**
     * Each tab's fragment keeps its own page counter.
     */
    private int pageIndex = 0;
    private static final int pageSize = 10;
    private EditText editText;
    /**
     * Sent as the "status" filter on both the list request and the count request; it stays empty
     * unless setAuthenStatus runs before data is loaded.
     */
    private String status = "";
    /**
     * Total order count from the server, drawn only in the header of the first row.
     */
    private int orderNumber;

    @Override
    public void initData() {
        // Mode 2 is a full refresh, so the first load starts from page 1 with the current search
        // text.
        getRepairManageOrder(editText.getText().toString(), 2);
        getListRepairOrder_number();
    }

    /**
     * Fetches the total number of orders for the current status and stores it in orderNumber. The
     * whole list is then redrawn so that the first row's header shows the new count.
     */
    private void getListRepairOrder_number() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean jsonSuccess = JsonUtil.jsonSuccess_msg(json);
                // When the response is not a success, orderNumber keeps its previous value (0 at
                // first).
                if (!jsonSuccess) return;
                JSONObject jsonObject = JSON.parseObject(json);
                orderNumber = jsonObject.getIntValue("result");
                mAdapter.notifyDataSetChanged();
            }
        };
        RequestParams params =
                new RequestParams("https://api.service.example/ServiceApi/api/service/repair/fix/getListRepairOrder_number.service");
        params.addParameter("status", status);
        doNet.doGet(params.toString(), mActivity, false);
    }

    /**
     * Changes only the filter used by later requests, so it must be called before initData or
     * before a refresh to have any effect.
     */
    public void setAuthenStatus(String status) {
        this.status = status;
    }

    @Override
    public void initView() {
        // The search box belongs to the host activity, so this fragment works only inside
        // MaintenancePointActivity; the cast fails in any other host.
        editText = ((MaintenancePointActivity) mActivity).getCheckshopSearch();
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getRepairManageOrder in mode 2 sets pageIndex to 1 in any case, so this reset
                // does not change which page is requested.
                pageIndex = 0;
                getRepairManageOrder(editText.getText().toString(), 2);
            }
        });

        notDataView = NoDataOrNetError.noData(recyclerView, getContext(), "符合要求的订单不存在哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerView, getContext());
        // Tapping the error view retries as a full refresh.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRepairManageOrder(editText.getText().toString(), 2);
            }
        });
        mAdapter = new RepairBillAdapter(R.layout.item_repair_bill);
        // Load-more appends the next page (mode 1), reading the search text at the moment the end
        // of the list is reached.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRepairManageOrder(editText.getText().toString(), 1);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * isDo selects the mode: 1 appends the next page, 2 reloads from page 1. Other values skip the
     * UI setup but still send the request. The page number is read into the request parameters
     * when the call is made, so it is pageIndex's value before the response arrives.
     */
    public void getRepairManageOrder(final String queryCondition, final int isDo) {
        switch (isDo) {
            case 1:
                // While a page is being appended, pull-to-refresh is disabled so that a refresh
                // cannot race with it.
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                pageIndex = 1;
                // Load-more is turned off during a refresh and turned back on in the callback, so
                // that no append request for a stale page can start meanwhile.
                mAdapter.setEnableLoadMore(false);
                break;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // The spinner and both gestures are restored first, so the UI recovers on every
                // response, including failed ones.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                boolean jsonSuccess = JsonUtil.jsonSuccess_msg(json);
                if (!jsonSuccess) {
                    mAdapter.loadMoreFail();
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json);
                // The list is parsed with a Gson TypeToken type passed to fastjson, so the
                // elements come back as typed beans rather than raw JSON objects.
                List<RepairBillsBean.ResultBean> result =
                        jsonObject.getObject("result", new TypeToken<List<RepairBillsBean.ResultBean>>() {
                        }.getType());
                switch (isDo) {
                    case 1://加载更多
                        // A short or missing page means the server has nothing more. Example: 4
                        // rows against a page size of 10 are appended, load-more ends, and
                        // pageIndex stays put.
                        if (result == null || result.size() < pageSize) {
                            if (result != null) mAdapter.addData(result);
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(result);
                            // pageIndex advances only after a full page, so the next load-more
                            // asks for the following page.
                            pageIndex++;
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 2://下拉刷新
                        // After a refresh pageIndex goes from 1 to 2, so the first load-more
                        // requests page 2.
                        pageIndex++;
                        mAdapter.setNewData(result);
                        if (result == null || result.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                        } else if (result.size() < pageSize) {
                            mAdapter.loadMoreEnd();
                        }
                        break;
                }
            }
        };
        // On a network error the error view replaces the list, the spinner stops, and a pending
        // load-more is marked failed so that it can be retried.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams params =
                new RequestParams("https://api.service.example/ServiceApi/api/service/repair/fix/getListRepairOrder.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        params.addParameter("status", status);
        params.addParameter("queryCondition", queryCondition);
        doNet.doGet(params.toString(), mActivity, false);
    }

    private class RepairBillAdapter extends BaseQuickAdapter<RepairBillsBean.ResultBean, BaseViewHolder> {

        public RepairBillAdapter(int layoutResId) {
            super(layoutResId);
            // Tapping a row posts the order as a sticky event tagged "5" and then opens the bill
            // screen. Because the event is sticky, the new activity can read it after it starts.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<RepairBillsBean.ResultBean> data = getData();
                    EventBus.getDefault()
                            .postSticky(new MessageWrap("5", data.get(position)));
                    startActivity(new Intent(getActivity(), RepairBillActivity.class));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, final RepairBillsBean.ResultBean item) {

            // The count header goes only on the row whose order number matches the first item's
            // order number. Every other row hides it, because recycled views could still show it
            // from an earlier bind.
            RepairBillsBean.ResultBean resultBean = getItem(0);
            if (resultBean != null) {
                if (resultBean.getReportOrderNo().equals(item.getReportOrderNo())) {
                    helper.setVisible(R.id.tvNumber, true);
                    helper.setText(R.id.tvNumber, (String.valueOf("当前单据总数：" + orderNumber + "条")));

                } else {
                    helper.setGone(R.id.tvNumber, false);
                }
            }
            helper.setText(R.id.name, String.valueOf("维修单号：" + item.getReportOrderNo()));
            helper.setText(R.id.baoxiudanhao, item.getPhoneName());
            helper.setText(R.id.baoxiuriqi, item.getStoreName());
            helper.setText(R.id.userName, item.getUserName());
            helper.setText(R.id.baodanhao, type.get(String.valueOf(item.getDamageType())));
            helper.setText(R.id.toubaoren, item.getCreatedDate());
            TextView card_dealwith = helper.getView(R.id.card_dealwith);
            // The state label comes from the repair and completion flags, and the switch below
            // then picks the colour and the action button by matching that text.
            card_dealwith.setText(TypeUtil.getOrderStateAwith3(item.getIsRepair(), item.getIsComplete()));
            Button btn_bill = helper.getView(R.id.btn_bill);
            switch (card_dealwith.getText().toString()) {
                // Pending orders: the button opens a confirmation dialog that starts the repair.
                case "待维修":
                    card_dealwith.setBackgroundResource(R.drawable.yuanjiao_5dp_orange);
                    btn_bill.setBackgroundResource(R.drawable.select_wx_btn_type3);
                    btn_bill.setText("开始维修");
                    // Each case sets its own listener, because row views are recycled and an
                    // earlier listener would otherwise stay attached.
                    btn_bill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDialog(item.getRepair_id());
                        }
                    });
                    break;
                case "维修中":
                    card_dealwith.setBackgroundResource(R.drawable.yuanjiao_5dp_pink);
                    btn_bill.setBackgroundResource(R.drawable.select_wx_btn_type3);
                    btn_bill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Orders in repair and completed orders open the same details screen,
                            // and the receiver can tell them apart only by the tag, "0" or "1".
                            EventBus.getDefault()
                                    .postSticky(new MessageWrap("0", item));
                            startActivity(new Intent(getActivity(), MaintenanceDetailsActivity.class));
                        }
                    });
                    btn_bill.setText("维修单");
                    break;
                case "已完成":
                    card_dealwith.setBackgroundResource(R.drawable.yuanjiao_5dp_green);
                    btn_bill.setBackgroundResource(R.drawable.select_wx_btn_type2);
                    btn_bill.setText("维修单");
                    btn_bill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault()
                                    .postSticky(new MessageWrap("1", item));
                            startActivity(new Intent(getActivity(), MaintenanceDetailsActivity.class));
                        }
                    });
                    break;
                case "不能维修":
                    card_dealwith.setBackgroundResource(R.drawable.yuanjiao_5dp_orange);
                    btn_bill.setText("维修单");
                    // The listener is cleared so that a recycled button does not keep an action
                    // from another order.
                    btn_bill.setOnClickListener(null);
                    break;
            }
            //用于判断该维修单可否进行寄修的操作
            if (item.getAgentStatus() == 1) {
                if (card_dealwith.getText().toString().equals("维修中") ||
                        card_dealwith.getText().toString().equals("待维修")) {
                    helper.setVisible(R.id.btn_send, false);
                } else {
                    Button btn_send = helper.getView(R.id.btn_send);
                    btn_send.setVisibility(View.VISIBLE);
                    btn_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The order is posted sticky with tag "1" before SendPhoneActivity
                            // starts, so that screen can read it.
                            EventBus.getDefault()
                                    .postSticky(new MessageWrap("1", item));
                            startActivity(new Intent(getActivity(), SendPhoneActivity.class));
                        }
                    });
                }
            } else {
                helper.setVisible(R.id.btn_send, false);
            }
        }
    }

    /**
     * Shows a custom confirmation dialog. Confirming starts the repair for repair_id and dismisses
     * the dialog, while cancelling only dismisses it.
     */
    private void showDialog(final String repair_id) {

        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_layout_repair, null, false);
        Button btn_submit = (Button) inflate.findViewById(R.id.btn_submit);
        Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);

        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setView(inflate)
                .create();
        alertDialog.show();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginRepair(repair_id);
                alertDialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    //开始维修
    private void beginRepair(String repair_id) {
        // On success it shows a toast and reloads the list in mode 2, so the row's new state and
        // button are drawn from fresh server data. On failure only an error toast is shown.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean jsonSuccess = JsonUtil.jsonSuccess_msg(json);
                if (jsonSuccess) {
                    UIUtils.t("开始维修成功！", false, 2);
                    getRepairManageOrder(editText.getText().toString(), 2);
                } else {
                    UIUtils.t("开始维修失败！", false, 1);
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.service.example/ServiceApi/api/service/repair/fix/beginRepair");
        requestParams.addParameter("repair_id", repair_id);
        // isRepair is always sent as "1"; no other value is ever passed from here.
        requestParams.addParameter("isRepair", "1");
        doNet.doGet(requestParams.toString(), mActivity, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_manage;
    }
}
