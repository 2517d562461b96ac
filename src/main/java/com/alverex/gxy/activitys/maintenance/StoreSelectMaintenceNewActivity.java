/*
 * Shows which repair point a repair order is assigned to, and lets the user pick one and submit
 * it. initData reads repair_id from the intent and fetches the order info, which fills the info
 * panel or leaves only the selection prompt. Tapping either panel opens
 * SelectMaintenancePointNewActivity. A main-thread EventBus message "1" carrying a ResultBean
 * fills the panel from the chosen point and switches chooseOne off, so submit sends that point's
 * id. submit posts repairAddress_id with repair_id, and on success broadcasts a MessageWrap and
 * finishes the activity.
 */
package com.alverex.gxy.activitys.maintenance;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.AgencyReportedBean;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.maintenance.RepairAddressBean;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class StoreSelectMaintenceNewActivity
        extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tl_custom)
    Toolbar tl_custom;
    /**
     * Taken from the "repair_id" intent extra in initData and sent both in the info lookup and in
     * the submit body.
     */
    private String repair_id;
    private LinearLayout ll_select_maintenance;
    private LinearLayout ll_maintenance_info;
    private TextView tv_maintenance_name;
    private TextView tv_maintenance_phone;
    private TextView tv_maintenance_address;
    private TextView tv_maintenance_remark;
    private Button btn_submit;
    private AgencyReportedBean agencyReportedBean;
    /**
     * Holds the point last delivered by onGetMessage.
     */
    private RepairAddressBean.ResultBean resultBean;
    /**
     * First set from the fetched order info, then overwritten by each picked point; submit reads
     * this field only when chooseOne is false.
     */
    private int repairAddress_id;
    /**
     * Stays true until onGetMessage receives a picked point, and decides whether submit takes the
     * id from agencyReportedBean or from repairAddress_id.
     */
    private boolean chooseOne = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_select_maintence_new;
    }

    @Override
    protected void initTitle() {
        title_name.setText("分配维修点");
        setBack(tl_custom);
    }

    @Override
    protected void initView() {
        ll_select_maintenance = (LinearLayout) findViewById(R.id.ll_select_maintenance);
        ll_select_maintenance.setOnClickListener(this);

        tv_maintenance_name = (TextView) findViewById(R.id.tv_maintenance_name);
        tv_maintenance_phone = (TextView) findViewById(R.id.tv_maintenance_phone);
        tv_maintenance_address = (TextView) findViewById(R.id.tv_maintenance_address);
        tv_maintenance_remark = (TextView) findViewById(R.id.tv_maintenance_remark);
        ll_maintenance_info = (LinearLayout) findViewById(R.id.ll_maintenance_info);
        ll_maintenance_info.setOnClickListener(this);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        repair_id = getIntent().getStringExtra("repair_id");

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                try {
                    // Only a response that JsonUtil.jsonSuccess_msg accepts changes the screen; a
                    // parse or view error is caught and shown as a generic toast instead.
                    if (JsonUtil.jsonSuccess_msg(response)) {
                        agencyReportedBean = GsonUtil.parseJsonWithGson(response, AgencyReportedBean.class);
                        if (agencyReportedBean != null) {
                            repairAddress_id = agencyReportedBean.getRepairAddress_id();

                            // The info panel is made visible first and hidden again below when the
                            // order has no point yet, so exactly one of the two panels ends up
                            // visible.
                            ll_maintenance_info.setVisibility(View.VISIBLE);
                            // All three of name, phone and address being null means no point is
                            // assigned; if any one is present the info panel is filled, with phone
                            // and address put into the txt_phone and txt_address string formats.
                            if (agencyReportedBean.getRepairName() == null && agencyReportedBean.getRepairPhone() == null
                                    && agencyReportedBean.getRepairAddress() == null) {
                                ll_select_maintenance.setVisibility(View.VISIBLE);
                                ll_maintenance_info.setVisibility(View.GONE);
                            } else {
                                ll_select_maintenance.setVisibility(View.GONE);
                                // 维修点名称
                                tv_maintenance_name.setText(agencyReportedBean.getRepairName());
                                // 维修点电话
                                tv_maintenance_phone.setText(getResources().getString(R.string.txt_phone,
                                        agencyReportedBean.getRepairPhone()));
                                // 维修点地址
                                tv_maintenance_address.setText(getResources().getString(R.string.txt_address,
                                        agencyReportedBean.getRepairAddress()));
                                // 备注信息
                                tv_maintenance_remark.setText(String.valueOf("备注：" + agencyReportedBean.getRemark()));
                            }
                        }
                    }
                } catch (Exception e) {
                    UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                }
            }
        };

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/repairGeneration/getRepairGenerationOrderInfo.service");
        // repair_id goes in as a query parameter, and the URL string from RequestParams.toString()
        // is what doGet receives.
        params.addParameter("repair_id", repair_id);
        net.doGet(params.toString(), StoreSelectMaintenceNewActivity.this, true);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            // Both panels open the same selection screen, so an already assigned point can also be
            // changed.
            case R.id.ll_select_maintenance:
            case R.id.ll_maintenance_info:
                intent = new Intent(this, SelectMaintenancePointNewActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void submit() {
        // The selection prompt is still visible only when neither the fetched order nor a picked
        // point supplied a repair point, so nothing is sent.
        if (ll_select_maintenance.getVisibility() == View.VISIBLE) {
            UIUtils.t("请先选择代修点！", false, 4);
            return;
        }

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (JsonUtil.jsonSuccess_msg(response)) {
                    // The message is tagged with this class's canonical name and "1", so other
                    // subscribers can tell that this order's point was saved before the screen
                    // closes.
                    EventBus.getDefault().post(new MessageWrap<Object>
                            (StoreSelectMaintenceNewActivity.class.getCanonicalName(), "1"));
                    ActivityUtils.finishActivity(StoreSelectMaintenceNewActivity.this, true);
                }
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {

            }
        });
        try {
            JSONObject object = new JSONObject();
            // After a pick, the id stored by onGetMessage is sent; otherwise the id from the
            // fetched order info is reused. repair_id is sent the same way in both branches.
            if (!chooseOne) {
                object.put("repairAddress_id", repairAddress_id);
                object.put("repair_id", repair_id);
            } else {
                object.put("repairAddress_id", agencyReportedBean.getRepairAddress_id());
                object.put("repair_id", repair_id);
            }

            net.doPost(object, "https://api.merchant.example/MerchantApi/api/service/repairGeneration/editRepairInfo.service", mContext, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap<Object> message) {
        // Only messages whose text is "1" are handled, and their bean is cast to ResultBean, so
        // any sender using "1" must attach that type or null.
        if (message.getMessage().equals("1")) {
            RepairAddressBean.ResultBean bean = (RepairAddressBean.ResultBean) message.getBean();
            if (bean != null) {
                ll_select_maintenance.setVisibility(View.GONE);
                ll_maintenance_info.setVisibility(View.VISIBLE);

                // 维修点名称
                tv_maintenance_name.setText(bean.getRepairName());
                // 维修点电话
                tv_maintenance_phone.setText(getResources().getString(R.string.txt_phone, bean.getRepairPhone()));
                // 维修点地址
                tv_maintenance_address.setText(getResources().getString(R.string.txt_address,
                        Utils.formatDistance(bean.getDistance()) + bean.getRepairAddress()));
                // 备注信息
                tv_maintenance_remark.setText(bean.getRemark());

                resultBean = bean;
                repairAddress_id = bean.getRepairAddress_id();
                // Setting chooseOne to false makes the next submit send this picked id instead of
                // the one from the order info.
                chooseOne = false;
            }
        }
    }
}
