/*
 * Assigns a repair point to a reported repair order. initData fetches the order by the reported id
 * from the intent and either shows the already assigned point or a row that prompts a choice.
 * Tapping either row opens SelectMaintenancePointActivity, and the chosen point comes back as an
 * EventBus message that replaces the displayed details, sets repairAddress_id and clears
 * chooseOne. Submit refuses while the prompt row is visible, otherwise posts the point id with the
 * reported id. On success it broadcasts an event and finishes.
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
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.maintenance.RepairAddressBean;
import com.alverex.gxy.bean.maintenance.ReportedOrderBean;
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

public class StoreSelectMaintenceActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tl_custom)
    Toolbar tl_custom;
    /**
     * Unlike the two bound title views, these views are looked up by hand in initView, so they are
     * null until initView has run.
     */
    private LinearLayout ll_select_maintenance;
    private TextView tv_maintenance_name;
    private TextView tv_maintenance_phone;
    private TextView tv_maintenance_address;
    private TextView tv_maintenance_remark;
    private LinearLayout ll_maintenance_info;
    private Button btn_submit;

    private String reported_id;
    /**
     * Order fetched in initData. The submit path reads its point id while chooseOne is still true.
     */
    private ReportedOrderBean.ResultBean result;
    private RepairAddressBean.ResultBean resultBean;
    /**
     * Stays true until a point is picked through onGetMessage. It selects whether submit sends the
     * id taken from the fetched order or the picked one.
     */
    private boolean chooseOne = true;
    /**
     * Set first from the fetched order, then overwritten by a picked point. It is the id sent when
     * chooseOne is false.
     */
    private int repairAddress_id;

    @Override
    protected void initTitle() {
        title_name.setText("分配维修点");
        setBack(tl_custom);

    }

    @Override
    protected void initView() {
        ll_select_maintenance = findViewById(R.id.ll_select_maintenance);
        ll_select_maintenance.setOnClickListener(this);
        tv_maintenance_name = findViewById(R.id.tv_maintenance_name);
        tv_maintenance_phone = findViewById(R.id.tv_maintenance_phone);
        tv_maintenance_address = findViewById(R.id.tv_maintenance_address);
        tv_maintenance_remark = findViewById(R.id.tv_maintenance_remark);
        ll_maintenance_info = findViewById(R.id.ll_maintenance_info);
        ll_maintenance_info.setOnClickListener(this);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Reported-order id passed by the launching screen and reused as a key in submit.
        reported_id = getIntent().getStringExtra("reported_id");
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                try {
                    // An unsuccessful response returns silently, which leaves both rows as the
                    // layout defines them.
                    if (!JsonUtil.jsonSuccess_msg(json)) {
                        return;
                    }
                    ReportedOrderBean reportedOrderBean = GsonUtil.parseJsonWithGson(json, ReportedOrderBean.class);
                    if (reportedOrderBean != null) {
                        result = reportedOrderBean.getResult();
                        repairAddress_id = result.getRepairAddress_id();
                        ll_maintenance_info.setVisibility(View.VISIBLE);
                        // When name, phone and address are all null, the order has no point yet.
                        // The prompt row is shown and the details row is hidden, and that state
                        // makes submit refuse.
                        if (result.getRepairName() == null && result.getRepairPhone() == null && result.getRepairAddress() == null) {
                            ll_select_maintenance.setVisibility(View.VISIBLE);
                            ll_maintenance_info.setVisibility(View.GONE);
                        } else {
                            ll_select_maintenance.setVisibility(View.GONE);
                            tv_maintenance_name.setText(result.getRepairName());
                            tv_maintenance_phone.setText(getResources().getString(R.string.txt_phone, result.getRepairPhone()));
                            tv_maintenance_address.setText(getResources().getString(R.string.txt_address, result.getRepairAddress()));
                            // The remark gets a label prefix here, but the picked-point path in
                            // onGetMessage sets the bare remark.
                            tv_maintenance_remark.setText(String.valueOf("备注：" + result.getRemark()));
                        }
                    }

                } catch (Exception e) {
                    // Any exception while parsing or filling views is caught, and the user only
                    // sees a generic retry toast.
                    UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                }


            }
        };
        RequestParams rp = new RequestParams("https://api.merchant.example/MerchantApi/api/service/repair/getRepairOrderInfo/reportedId.service");
        rp.addParameter("reported_id", reported_id);
        // The GET request uses the string form of the request params, which carry the reported_id
        // query parameter.
        doNet.doGet(rp.toString(), this, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both rows open the same picker, so a point can be chosen the first time or replaced
            // later.
            case R.id.ll_select_maintenance:
                startActivity(new Intent(StoreSelectMaintenceActivity.this, SelectMaintenancePointActivity.class));
                break;
            case R.id.ll_maintenance_info:
                startActivity(new Intent(StoreSelectMaintenceActivity.this, SelectMaintenancePointActivity.class));
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The prompt row's visibility works as the "no point chosen" flag. It is hidden once a
        // point is fetched or picked.
        if (ll_select_maintenance.getVisibility() == View.VISIBLE) {
            UIUtils.t("请先选择维修点！", false, 4);
            return;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                // Completion event tagged with this class's canonical name, which lets listeners
                // tell it apart from other MessageWrap posts.
                EventBus.getDefault().post(new MessageWrap<>(StoreSelectMaintenceActivity.class.getCanonicalName(), "1"));
                ActivityUtils.finishActivity(StoreSelectMaintenceActivity.this, true);
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {

            }
        });
        try {
            JSONObject jsonObject = new JSONObject();
            // After a pick the picked id is sent. Otherwise the id comes from the fetched order,
            // which equals the value repairAddress_id was first given.
            if (!chooseOne) {
                jsonObject.put("repairAddress_id", repairAddress_id);
                jsonObject.put("reported_id", reported_id);
            } else {
                jsonObject.put("repairAddress_id", result.getRepairAddress_id());
                jsonObject.put("reported_id", reported_id);
            }

            doNet.doPost(jsonObject, "https://api.merchant.example/MerchantApi/api/service/repair/editRepairInfo.service", mContext, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-sticky main-thread subscriber, so it gets only picks posted while this activity is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap<Object> message) {
        // Only messages whose text is "1" are treated as a point selection, and their bean is cast
        // to the point type.
        if (message.getMessage().equals("1")) {
            RepairAddressBean.ResultBean resultBean2 = (RepairAddressBean.ResultBean) message.getBean();
            if (resultBean2 != null) {
                ll_select_maintenance.setVisibility(View.GONE);
                ll_maintenance_info.setVisibility(View.VISIBLE);
                tv_maintenance_name.setText(resultBean2.getRepairName());
                tv_maintenance_phone.setText(getResources().getString(R.string.txt_phone, resultBean2.getRepairPhone()));
                // The formatted distance is prepended directly to the address before the string
                // resource formats it.
                tv_maintenance_address.setText(getResources().getString(R.string.txt_address, Utils.formatDistance(resultBean2.getDistance()) + resultBean2.getRepairAddress()));
                tv_maintenance_remark.setText(resultBean2.getRemark());
                resultBean = resultBean2;
                repairAddress_id = resultBean2.getRepairAddress_id();
                // From here on, submit sends this picked id instead of the fetched order's id.
                chooseOne = false;
            }
        }
    }


    /**
     * Layout that must contain every id that initView and the bound fields look up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_select_maintence;
    }
}
