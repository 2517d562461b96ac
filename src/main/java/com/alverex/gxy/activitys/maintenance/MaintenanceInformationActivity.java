/*
 * Lets the user fill in repair details for a reported order: the repair point that receives the
 * device, whether it is handed in or posted with a tracking number, and the address it is sent
 * back to. initData loads the order's saved repair info by its reported_id and fills the screen,
 * and if the return-address section ends up hidden, a second request loads the default return
 * address. Event bus messages replace the repair point ("1") or the return address ("2"), and a
 * sticky message ("3") supplies the order whose id both the load and the submit use. submit reads
 * the choices back out of the views, strips their display labels and posts them.
 */
package com.alverex.gxy.activitys.maintenance;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.bean.CommonBean;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.ReportedOrder;
import com.alverex.gxy.bean.address.QueryAddressBean;
import com.alverex.gxy.bean.address.ReturnAddressListResultBean;
import com.alverex.gxy.bean.maintenance.RepairAddressBean;
import com.alverex.gxy.bean.maintenance.ReportedOrderBean;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * The visibility of the paired layouts is this screen's state: ll_select_maintenance against
 * ll_maintenance_info, and ll_select_back_address against ll_back_address. submit treats a GONE
 * info layout as "not chosen yet".
 */
public class MaintenanceInformationActivity extends BaseActivity implements View.OnClickListener{

    private static final String RESULT_SELE_MAINTENCE = "RESULT_SELE_MAINTENCE";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.ll_select_maintenance)
    LinearLayout ll_select_maintenance;
    @BindView(R.id.tv_maintenance_name)
    TextView tv_maintenance_name;
    @BindView(R.id.tv_maintenance_phone)
    TextView tv_maintenance_phone;
    @BindView(R.id.tv_maintenance_address)
    TextView tv_maintenance_address;
    @BindView(R.id.ll_maintenance_info)
    LinearLayout ll_maintenance_info;
    @BindView(R.id.rb_send)
    RadioButton rb_send;
    @BindView(R.id.rb_present)
    RadioButton rb_present;
    @BindView(R.id.tv_tracking_number)
    EditText tv_tracking_number;
    @BindView(R.id.ll_express)
    LinearLayout ll_express;
    @BindView(R.id.ll_select_back_address)
    LinearLayout ll_select_back_address;
    @BindView(R.id.tv_back_name)
    TextView tv_back_name;

    @BindView(R.id.tv_maintenance_remark)
    TextView tv_maintenance_remark;
    @BindView(R.id.tv_back_phone)
    TextView tv_back_phone;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tv_back_address)
    TextView tv_back_address;
    @BindView(R.id.ll_back_address)
    LinearLayout ll_back_address;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tvDefaultHistoryAddress)
    TextView tvDefaultHistoryAddress;
    /**
     * Repair point picked on this screen through message "1". It stays null while the point saved
     * on the order is shown, which lets submit tell whether anything was changed here.
     */
    private RepairAddressBean.ResultBean resultBean;
    /**
     * Order delivered by the sticky message "3". Its reported_id keys the load in ifExist and the
     * post in submit.
     */
    private ReportedOrder bean;
    /**
     * Id of the repair point sent by submit. It is set from the loaded order and overwritten when
     * the user picks another point.
     */
    private int repairAddress_id;
    /**
     * Repair info saved on the order, as loaded by ifExist. submit compares the current choices
     * against it.
     */
    private ReportedOrderBean.ResultBean result;
    /**
     * Id of the return address picked through message "2". It starts empty, so tapping
     * tvDefaultHistoryAddress before any pick shows a prompt instead of posting.
     */
    private String returnId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_information;
    }

    @Override
    protected void initTitle() {
        titleName.setText("填写信息");
        setBack(tlCustom);

    }

    @Override
    protected void initView() {

        // Every clickable view routes to onClick below. rb_send and rb_present share one case
        // there, so a tap on either re-evaluates which one is checked.
        rb_present.setOnClickListener(this);
        ll_select_back_address.setOnClickListener(this);
        tvDefaultHistoryAddress.setOnClickListener(this);
        ll_back_address.setOnClickListener(this);
        rb_send.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // The load needs the order already stored in bean, because ifExist reads
        // bean.getReported_id().
        ifExist();
    }

    /**
     * Return address picked through message "2". When it is non-null, the user changed the address
     * here, and submit skips its no-change shortcut.
     */
    private JSONObject jsonObject = null;
    /**
     * Runs on the main thread because every branch writes to views. Message "1" swaps the
     * repair-point placeholder for that point's details. Message "2" carries a JSON string and
     * shows it in place of the return-address placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap<Object> message) {
        if (message.getMessage().equals("1")) {
            RepairAddressBean.ResultBean bean = (RepairAddressBean.ResultBean) message.getBean();
            if (bean != null) {
                ll_select_maintenance.setVisibility(View.GONE);
                ll_maintenance_info.setVisibility(View.VISIBLE);
                tv_maintenance_name.setText(bean.getRepairName());
                tv_maintenance_phone.setText(getResources().getString(R.string.txt_phone, bean.getRepairPhone()));
                // The formatted distance is put in front of the street address, both here and in
                // the text that the copy button produces.
                tv_maintenance_address.setText(getResources().getString(R.string.txt_address, Utils.formatDistance(bean.getDistance()) + bean.getRepairAddress()));
                tv_maintenance_remark.setText(bean.getRemark());
                resultBean = bean;
                repairAddress_id = bean.getRepairAddress_id();
                // Replaces any copy listener set by ifExist, so copying uses the most recently
                // picked repair point.
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flag = copy(MaintenanceInformationActivity.this, String.valueOf("收件人姓名:" + bean.getRepairName() + "\n收件人电话:" + bean.getRepairPhone()
                                + "\n收件人地址:" + Utils.formatDistance(bean.getDistance()) + bean.getRepairAddress()));
                        if (flag) {
                            UIUtils.t("复制成功",false,2);
                        }
                    }
                });
            }
        } else if (message.getMessage().equals("2")) {
            // The payload is a JSON string, not a bean. If a key is missing, getString throws
            // JSONException, which is only logged. jsonObject and the layout swap stay as already
            // set, and the texts after that key keep their old values.
            String bean = (String) message.getBean();
            try {
                jsonObject = new JSONObject(bean);
                ll_select_back_address.setVisibility(View.GONE);
                ll_back_address.setVisibility(View.VISIBLE);
                tv_back_address.setText(String.valueOf("联系地址："+jsonObject.getString("address")));
                tv_back_phone.setText(getResources().getString(R.string.txt_phone, jsonObject.getString("phone")));
                tv_back_name.setText(String.valueOf("收件人：" + jsonObject.getString("name")));
                returnId = jsonObject.getString("returnId");
                if (returnId != null) {
                    tvDefaultHistoryAddress.setVisibility(View.VISIBLE);
                } else {
                    tvDefaultHistoryAddress.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Because the subscription is sticky, an order posted before this screen registered is still
     * delivered. Only message "3" with a non-null order replaces bean.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessageTypeTwo(MessageWrap<ReportedOrder> message) {
        ReportedOrder bean = message.getBean();
        if (message.getMessage().equals("3")) {
            if (bean != null) {
                this.bean = bean;
            }
        }
    }

    /**
     * Fetches the order's repair info and fills both halves of the screen. When a repair name is
     * saved, each half shows either the saved data or, if all its fields are null, its select
     * placeholder, and the saved send type picks the radio button. Afterwards, if ll_back_address
     * is GONE, the default return address is fetched and shown. Any parse or view error only shows
     * a retry toast.
     */
    private void ifExist() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                try {
                    ReportedOrderBean bean = GsonUtil.parseJsonWithGson(json, ReportedOrderBean.class);
                    if (bean != null) {
                        result = bean.getResult();
                        // A saved repair name is taken as the sign that repair info exists.
                        // Without one, the layouts keep the visibility they already had.
                        if (result.getRepairName() != null) {
                            ll_maintenance_info.setVisibility(View.VISIBLE);
                            // The section is shown first and hidden again just below when the
                            // order has no return address, which is what makes the GONE check
                            // further down fire.
                            ll_back_address.setVisibility(View.VISIBLE);
                            if (result.getReceiveAddress() == null && result.getReceiveName() == null && result.getReceivePhone() == null) {
                                ll_select_back_address.setVisibility(View.VISIBLE);
                                ll_back_address.setVisibility(View.GONE);
                            } else {
                                ll_select_back_address.setVisibility(View.GONE);
                                tv_back_address.setText(String.valueOf("收件地址："+result.getReceiveAddress()));
                                tv_back_name.setText(String.valueOf("收件人："+result.getReceiveName()));
                                tv_back_phone.setText(String.valueOf("联系电话："+result.getReceivePhone()));
                            }
                            if (result.getRepairPhone() == null && result.getRepairName() == null && result.getRepairAddress() == null) {
                                ll_maintenance_info.setVisibility(View.GONE);
                                ll_select_maintenance.setVisibility(View.VISIBLE);
                            } else {
                                tv_maintenance_name.setText(result.getRepairName());
                                tv_maintenance_phone.setText(getResources().getString(R.string.txt_phone,result.getRepairPhone()));
                                tv_maintenance_address.setText(getResources().getString(R.string.txt_address,result.getRepairAddress()));
                                tv_maintenance_remark.setText(String.valueOf("备注："+result.getRemark()));
                                tvCopy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        boolean flag = copy(MaintenanceInformationActivity.this, String.valueOf("收件人姓名:" + result.getRepairName() + "\n收件人电话:" + result.getRepairPhone()
                                                + "\n收件人地址:" + result.getRepairAddress()));
                                        if (flag) {
                                            UIUtils.t("复制成功", false, 2);
                                        }
                                    }
                                });

                            }
                            // Example: if the saved sendType equals rb_present's label, rb_present
                            // is checked and the express row is hidden. Any other non-null value
                            // checks rb_send and fills in the saved tracking number.
                            if (result.getSendType() != null) {
                                if (result.getSendType().equals(rb_present.getText().toString())) {
                                    rb_present.setChecked(true);
                                    // INVISIBLE rather than GONE keeps the row's space in the
                                    // layout.
                                    ll_express.setVisibility(View.INVISIBLE);
                                } else {
                                    rb_send.setChecked(true);
                                    tv_tracking_number.setText(result.getSendExpressOrder());
                                }
                            }
                            // submit posts this id back unchanged unless a new point is picked.
                            repairAddress_id = result.getRepairAddress_id();
                        }
                        // No return address on the order yet: fall back to the default return address
                        if (ll_back_address.getVisibility() == View.GONE) {
                            ll_select_back_address.setVisibility(View.GONE);
                            ll_back_address.setVisibility(View.VISIBLE);
                            // This nested request runs only after the first response arrives. It
                            // writes the labels "收件人：" (4 characters), "联系电话：" and "联系地址：" (5
                            // characters each), which are the lengths submit strips.
                            DoNet doNet = new DoNet() {
                                @Override
                                public void doWhat(String json, int id) {
                                    try {
                                        QueryAddressBean bean = GsonUtil.parseJsonWithGson(json, QueryAddressBean.class);
                                        if (bean != null) {
                                            ReturnAddressListResultBean result = bean.getResult();
                                            // A null result leaves the section visible with
                                            // whatever text it already held.
                                            if(result != null) {
                                                String name = result.getName();
                                                tv_back_name.setText("收件人："+ name);
                                                String phone = result.getPhone();
                                                tv_back_phone.setText("联系电话："+ phone);
                                                String returnAddress = result.getReturnAddress();
                                                tv_back_address.setText("联系地址："+ returnAddress);

                                            }
                                        }
                                    } catch (Exception e) {
                                        UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                                    }
                                }
                            };
                            RequestParams queryAddressByDefault = new RequestParams("https://api.merchant.example/api/service/return/address/getDefault.service");
                            doNet.doGet(queryAddressByDefault.toString(), mContext, false);
                        }

                    }
                } catch (Exception e) {
                    UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                }
            }
        };
        // The order is fetched by its reported_id, so onGetMessageTypeTwo must have stored bean
        // before initData runs.
        RequestParams params = new RequestParams("https://api.merchant.example/api/service/repair/getRepairOrderInfo/reportedId.service");
        params.addParameter("reported_id", bean.getReported_id());
        doNet.doGet(params.toString(), this, true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_send:
            case R.id.rb_present:
                // The tracking-number row follows whichever radio is checked after the tap:
                // rb_present hides it, anything else shows it.
                if (rb_present.isChecked()) {
                    ll_express.setVisibility(View.INVISIBLE);
                } else {
                    ll_express.setVisibility(View.VISIBLE);
                }
                break;
            // The empty placeholder and the filled address both open the same screen for choosing
            // a return address.
            case R.id.ll_select_back_address:
                startActivity(new Intent(this, HistoryAddressActivity.class));
                break;
            case R.id.ll_back_address:
                startActivity(new Intent(this, HistoryAddressActivity.class));
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tvDefaultHistoryAddress:
                // returnId is filled only by message "2", so the default can be set only for an
                // address picked on this screen.
                if (returnId != null && !"".equals(returnId)) {
                    DoNet doNet = new DoNet() {
                        @Override
                        public void doWhat(String json, int id) {
                            try {
                                CommonBean bean = GsonUtil.parseJsonWithGson(json, CommonBean.class);
                                if (bean.isSuccess()) {
                                    UIUtils.t("设置成功！", false, 4);
                                } else {
                                    UIUtils.t("设置失败！", false, 4);
                                }
                            } catch (Exception e) {
                                UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                            }
                        }
                    };
                    // The body is a fastjson object holding just return_id. This is a different
                    // type from the org.json object parsed in onGetMessage.
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("return_id", returnId);
                    doNet.doPost(object, "https://api.merchant.example/api/service/return/address/setDefault.service", mContext, true);
                } else {
                    UIUtils.t("请先选择地址", false, 4);
                }

                break;
        }
    }

    /**
     * Checks run in this order: a repair point must be shown, then a return address must be shown,
     * then the no-change shortcut may close the screen, and finally posting needs a tracking
     * number. Only after all of that are the fields read back from the views and posted. Success
     * closes the screen; failure keeps it open with a toast.
     */
    private void submit() {
        if (ll_maintenance_info.getVisibility() == View.GONE) {
            UIUtils.t("请先选择维修点", false, 4);
            return;
        }
        if (ll_back_address.getVisibility() == View.GONE) {
            UIUtils.t("请先添加寄回地址", false, 4);
            return;
        }
        // If neither a repair point nor a return address was picked on this screen, and the send
        // type, tracking number and return address shown are the ones saved on the order, the
        // screen closes with a success toast and sends nothing.
        if (!(resultBean != null || jsonObject != null)
                && (rb_present.isChecked() ? "送修" : "寄修").equals(result.getSendType())
                && tv_tracking_number.getText().toString().trim().equals(result.getSendExpressOrder())
                && !(result.getReceiveAddress() == null && result.getReceiveName() == null && result.getReceivePhone() == null)) {
            // Example: the saved sendType is "寄修" with tracking number "SF1" and a saved return
            // address. With rb_send checked, "SF1" in the field and nothing picked here, the
            // screen closes at this point without sending a request.
            UIUtils.t("提交成功", false, 2);
            MaintenanceInformationActivity.this.finish();
            return;
        }
        // Only posting needs a tracking number. Handing in sends an empty one below.
        if (rb_send.isChecked() && ((tv_tracking_number.getText().toString().trim().isEmpty()))) {
            UIUtils.t("请先填写快递单号", false, 4);
            return;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("操作成功!", false, 2);
                    MaintenanceInformationActivity.this.finish();
                } else {
                    UIUtils.t("哎呀，粗错了，操作失败喔！请稍后再试吧!", false, 2);
                }
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {

            }
        });

        try {
            com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
            // Strip the display label prefix from each text field
            String tv_back_address_str = tv_back_address.getText().toString();
            // Example: "联系地址：Main St 1" loses its 5-character label and posts "Main St 1". A text
            // shorter than the label throws StringIndexOutOfBoundsException, which the catch below
            // only logs, so nothing is posted.
            params.put("receiveAddress", tv_back_address_str.substring(5,tv_back_address_str.length()));
            String tv_back_phone_str = (tv_back_phone.getText().toString());
            params.put("receivePhone", tv_back_phone_str.substring(5,tv_back_phone_str.length()));
            String back_name_str =tv_back_name.getText().toString();
            // The name label "收件人：" is 4 characters, one shorter than the address and phone
            // labels.
            params.put("receiveName", back_name_str.substring(4,back_name_str.length()));
            // When no new point was picked, this id is the one taken from the loaded order.
            params.put("repairAddress_id", repairAddress_id);

            params.put("reported_id", bean.getReported_id());
            // These are the same literal labels that the no-change shortcut compares against the
            // saved sendType.
            if (rb_present.isChecked()) {
                params.put("sendExpressOrder", "");
                params.put("sendType", "送修");
            } else {
                params.put("sendExpressOrder", tv_tracking_number.getText().toString().trim());
                params.put("sendType", "寄修");
            }
            doNet.doPost(params, "https://api.merchant.example/api/service/repair/editRepairInfo.service", mContext, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
