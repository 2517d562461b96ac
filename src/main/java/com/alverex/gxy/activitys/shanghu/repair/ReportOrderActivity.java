/*
 * Shows a pull-to-refresh list of repair reports and routes each row to its follow-up screens. The
 * list request runs once during view setup, again on swipe, on tapping the network-error view, and
 * when the edit screen returns RESULT_OK. Each row's labels and buttons are derived from the
 * order's authen status, damage type and repair flags, and every bind also fires a second request
 * for the reporter's name and phone. A location fix is started when none is stored in
 * MyApplication and fine location is already granted; onDestroy stops it.
 */
package com.alverex.gxy.activitys.shanghu.repair;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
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
import com.alverex.gxy.activitys.maintenance.MaintenanceInformationActivity;
import com.alverex.gxy.activitys.maintenance.RepairProgressActivity;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.ReportedOrder;
import com.alverex.gxy.bean.maintenance.ReportedOrderBean;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.utils.location.GaoDeLocationUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.bean.Location;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * The list request, the adapter callbacks and the edit-screen result all feed the same mAdapter,
 * so every reload replaces rows through one adapter instance.
 */
public class ReportOrderActivity extends CheckPermissionActivity {


    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Built once in initView and set as the adapter's empty view when the list request fails at
     * the network level.
     */
    private View NetErrorView;
    /**
     * Set as the adapter's empty view when a successful reply carries an empty result list.
     */
    private View notDataView;
    private ReportOrderAdapter mAdapter;
    /**
     * Request code for the edit screen; onActivityResult reloads the list only for this code with
     * RESULT_OK.
     */
    private final int CODE_MODIFY=2;
    /**
     * Stays null unless a location request was started, which is why onDestroy checks it before
     * stopping.
     */
    private GaoDeLocationUtils gaoDeLocationUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_orders;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleName.setText("我的报修");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {

        mAdapter = new ReportOrderAdapter(R.layout.item_reportorder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        // Both placeholder views are created against the RecyclerView once and reused;
        // getRepairOrders picks which one to show.
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "您还没有报修过哟");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // Tapping the error placeholder retries by showing the spinner and repeating the list
        // request.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.setRefresh(true, swipeLayout);
                getRepairOrders();
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while a refresh runs and switched back on in the reply
                // callback.
                mAdapter.setEnableLoadMore(false);
                getRepairOrders();
            }
        });

        // The spinner is shown by hand because calling getRepairOrders directly does not go
        // through the refresh listener.
        UIUtils.setRefresh(true, swipeLayout);
        getRepairOrders();

        // gaode 定位
        if (MyApplication.getLocation() == null && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when no location is stored yet and fine-location permission is already
            // granted; each fix the listener receives is written to MyApplication.
            gaoDeLocationUtils = new GaoDeLocationUtils(this);
            gaoDeLocationUtils.setOnLocationListener(new GaoDeLocationUtils.OnLocationListener() {
                @Override
                public void onLocation(Location location) {
                    MyApplication.setLocation(location);
                }
            });
            gaoDeLocationUtils.getPositioning();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(gaoDeLocationUtils != null) {
            gaoDeLocationUtils.stopLocation();
        }
    }

    /**
     * Fetches the repair list and drives the spinner, load-more state and placeholders from the
     * reply; the success callback and the error listener each stop the spinner.
     */
    private void getRepairOrders() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Spinner and refresh state are reset before the success check, so a reply that
                // fails the check still ends the refresh.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);

                // A reply that fails the success check marks load-more as failed and returns
                // without touching the current rows.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                JSONObject json1 = JSON.parseObject(json);
                // fastjson's getObject takes the Type from a Gson TypeToken here to turn the
                // "result" array into a List of ReportedOrder.
                List<ReportedOrder> list = json1.getObject("result", new TypeToken<List<ReportedOrder>>(){}.getType());
                // An empty result only sets the no-data placeholder and returns; setNewData is not
                // called on this path.
                if (list.size() == 0) {
                    mAdapter.setEmptyView(notDataView);
                    return;
                }
                // Replaces every row with the new list.
                mAdapter.setNewData(list);
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // A network-level failure sets the retry placeholder and ends both the spinner and
                // load-more.
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        doNet.doGet("https://api.merchant.example/MerchantApi/api/service/reported/getList.service", mContext, false);
    }

    /**
     * Inner, non-static adapter, so its callbacks use the activity's mContext, mAdapter,
     * CODE_MODIFY and toRepairProgress directly.
     */
    class ReportOrderAdapter extends BaseQuickAdapter<ReportedOrder, BaseViewHolder> {

        ReportOrderAdapter(int layoutResId) {
            super(layoutResId);

            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ReportedOrderDetailActivity.class);
                    // The detail screen receives the report order number under the key
                    // "reported_id", not the value of getReported_id.
                    intent.putExtra("reported_id", getData().get(position).getReportOrderNo());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ReportedOrder item) {

                // The edit icon is hidden at the start of every bind because holders are reused;
                // it is shown again only for authen status 2.
                ImageView edit = helper.getView(R.id.iv_edit);
                edit.setVisibility(View.GONE);

                helper.setText(R.id.reportorderid, item.getReportOrderNo());
                // rangType 10 or isReported 2 both give the extended label; for example rangType 3
                // with isReported 2 still takes the extended label, and only rows matching neither
                // get the other one.
                if (item.getRangType() == 10) {
                    helper.setText(R.id.reported_type, "延长保报修");
                } else if (item.getIsReported() == 2) {
                    helper.setText(R.id.reported_type, "延长保报修");
                } else {
                    helper.setText(R.id.reported_type, "意外保报修");
                }
                helper.setText(R.id.damage, TypeUtil.getReportDamageWith1(item.getDamageType(), item.getSummary()));
                helper.setText(R.id.time, item.getStringCreatedDate());
                // Default status text from TypeUtil; three of the four status-1 branches below
                // overwrite it.
                helper.setText(R.id.tv_status_txt, TypeUtil.getReportStatusWith2(item.getAuthenStatus()));
                // The progress row is reset on every bind; only the damage-type-5 case under
                // status 1 changes it.
                helper.setGone(R.id.ll_jindu, true);
                // Status 1 rows are checked in order: damage type 5, then isRepair 1, then a
                // non-null repair address id, else still assigning. For example status 1, damage
                // 3, isRepair 0 with an address id shows the maintenance-point button and keeps
                // the TypeUtil text.
                if (item.getAuthenStatus() != 1) {
                    helper.getView(R.id.tv_maintenance_point).setVisibility(View.GONE);
                } else {
                    if (item.getDamageType() == 5) {
                        helper.setGone(R.id.ll_jindu, false);
                        helper.getView(R.id.tv_maintenance_point).setVisibility(View.GONE);
                        helper.setText(R.id.tv_status_txt, "审核已通过");
                    } else if (item.getIsRepair() == 1) {
                        helper.getView(R.id.tv_maintenance_point).setVisibility(View.GONE);
                        if (item.getIsComplete() == 1) {
                            helper.setText(R.id.tv_status_txt, "维修已完成...");
                        } else {
                            helper.setText(R.id.tv_status_txt, "正在维修中...");
                        }

                    } else if (item.getRepairAddress_id() != null) {
                        // Only this branch shows the maintenance-point button; every other branch
                        // hides it, so reused holders never keep a stale button.
                        helper.getView(R.id.tv_maintenance_point).setVisibility(View.VISIBLE);
                        // The listener is set again on each bind so it captures this row's item
                        // rather than one from an earlier bind.
                        helper.getView(R.id.tv_maintenance_point).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //维修点
                                MessageWrap<ReportedOrder> messageWrap = new MessageWrap<>("3", item);
                                // Posted sticky so the maintenance-information screen, started on
                                // the next line, can still receive the order with tag "3" after it
                                // registers.
                                EventBus.getDefault().postSticky(messageWrap);
                                startActivity(new Intent(ReportOrderActivity.this, MaintenanceInformationActivity.class));
                            }
                        });
                    } else {
                        helper.getView(R.id.tv_maintenance_point).setVisibility(View.GONE);
                        helper.setText(R.id.tv_status_txt, "审核已通过,售后维修点正在分配中...");
                    }
                }

                // Badge text and background both come from the authen status, so they change
                // together.
                helper.setText(R.id.status, TypeUtil.getReportStatusWith1(item.getAuthenStatus()));
                helper.setBackgroundRes(R.id.status, TypeUtil.getReportStatusDrawableWithNumber(item.getAuthenStatus()));
                helper.getView(R.id.tv_schedule).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Progress is looked up by the reported id, a different field from the
                        // order number shown in the row.
                        toRepairProgress(item.getReported_id());
                    }
                });

                if (item.getAuthenStatus() == 2) {
                    edit.setVisibility(View.VISIBLE);
                }
                // The click listener is attached on every bind even when the icon is hidden; it
                // can only be tapped for status 2 rows.
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // mContext is the hosting activity, so the cast below lets the edit
                        // screen's result come back to onActivityResult under CODE_MODIFY.
                        Intent intent = new Intent(mContext, RepairActivity.class);
                        intent.putExtra("area_id", item.getReported_id());
                        intent.putExtra("orderNo", item.getReportOrderNo());
                        intent.putExtra("hasUpdate", true);
                        // Same rule as the type label: rangType 10 or isReported 2 marks the edit
                        // as extended, and otherwise the extra is not added.
                        if(item.getRangType() == 10) {
                            intent.putExtra("isExtend", true);
                        } else if(item.getIsReported() == 2) {
                            intent.putExtra("isExtend", true);
                        }
                        intent.putExtra("userName", item.getUserName());
                        intent.putExtra("beginDate", item.getStringCreatedDate());
                        intent.putExtra("phoneName", item.getPhoneName());
                        intent.putExtra("report_order_no",item.getReportOrderNo());
                        ((Activity) mContext).startActivityForResult(intent, CODE_MODIFY);
                    }
                });

                // Every bind of a row sends its own request by insure_id and writes the returned
                // user name and phone into this holder when the reply arrives, if the holder still
                // shows that row.
                helper.itemView.setTag(R.id.ir_reportUser, item);
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (!JsonUtil.jsonSuccess_msg(json)) {
                            mAdapter.loadMoreFail();
                            return;
                        }
                        // "result" is read as a string and parsed a second time to get an object
                        // with userName and phoneName.
                        JSONObject js_result = JSON.parseObject(JSON.parseObject(json).getString("result"));
                        if (helper.itemView.getTag(R.id.ir_reportUser) != item) {
                            return;
                        }
                        helper.setText(R.id.ir_reportUser,js_result.getString("userName") );
                        helper.setText(R.id.ir_reportPhoneNumber, js_result.getString("phoneName"));
                    }
                };
                RequestParams insure_params=new RequestParams("https://api.merchant.example/MerchantApi/api/service/insure/getInfo.service");
                insure_params.addParameter("insure_id",item.getInsure_id());
                doNet.doGet(insure_params.toString(),ReportOrderActivity.this,false);
        }
    }


    @Override
    protected String[] getNeedPermissions() {
        // Only INTERNET is requested, so the location path depends on fine location having been
        // granted elsewhere.
        return new String[]{Manifest.permission.INTERNET};
    }

    @Override
    protected void permissionGrantedSuccess() {
        // gaode 定位
        if( ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Runs after the base class reports the needed permissions granted and, unlike
            // initView, starts location without checking for a stored fix.
            gaoDeLocationUtils = new GaoDeLocationUtils(this);
            gaoDeLocationUtils.setOnLocationListener(new GaoDeLocationUtils.OnLocationListener() {
                @Override
                public void onLocation(Location location) {
                    MyApplication.setLocation(location);
                }
            });
            gaoDeLocationUtils.getPositioning();
        }
    }

    @Override
    protected void permissionGrantedFail() {

    }

    /**
     * 跳转到维修进展
     *
     * @param reported_id
     */
    private void toRepairProgress(String reported_id) {
        // Fetches the repair order for the reported id, then opens the progress screen with type
        // "2" and both express order numbers. Any exception while parsing or reading the result
        // shows a toast instead of navigating.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                try {
                    ReportedOrderBean orderBean = GsonUtil.parseJsonWithGson(json, ReportedOrderBean.class);
                    Intent intent = new Intent(ReportOrderActivity.this, RepairProgressActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("reported_id", reported_id);
                    intent.putExtra("sendExpressOrder", orderBean.getResult().getSendExpressOrder());
                    intent.putExtra("receiveExpressOrder", orderBean.getResult().getReceiveExpressOrder());
                    startActivity(intent);
                } catch (Exception e) {
                    UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                }
            }
        };

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/repair/getRepairOrderInfo/reportedId.service");
        params.addParameter("reported_id", reported_id);
        doNet.doGet(params.toString(), this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only CODE_MODIFY is handled; other request codes, and this code without RESULT_OK, leave
        // the list as it is.
        switch (requestCode){
            case CODE_MODIFY:
                if (resultCode == Activity.RESULT_OK) {
                   getRepairOrders();
                }
                break;
        }
    }
}
