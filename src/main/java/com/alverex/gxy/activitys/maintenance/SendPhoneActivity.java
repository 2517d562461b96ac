/*
 * Shows a repair order's return-shipping details and lets the user choose how the device goes
 * back, then submits that choice to the server. The order record arrives as a sticky EventBus
 * event, and initView reads it to fill the recipient fields, the tracking inputs and the radio
 * state. Clicking the "send" radio shows the tracking-input block and clicking "present" hides it.
 * Submit builds a JSON body from the selected radio and the inputs, posts it, and on success
 * broadcasts an event and closes the screen.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.maintenance.RepairBillsBean;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendPhoneActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tl_custom)
    Toolbar tl_custom;
    @BindView(R.id.rb_send)
    RadioButton rb_send;
    @BindView(R.id.rb_present)
    RadioButton rb_present;
    @BindView(R.id.tv_back_name)
    TextView tv_back_name;
    @BindView(R.id.tv_back_phone)
    TextView tv_back_phone;
    @BindView(R.id.tv_back_address)
    TextView tv_back_address;
    @BindView(R.id.tv_tracking_number)
    EditText tv_tracking_number;
    @BindView(R.id.tv_tracking_money)
    EditText tv_tracking_money;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Order record taken from the sticky event. initView dereferences it without a null check, so
     * the event must have been delivered before initView runs.
     */
    RepairBillsBean.ResultBean resultBean;


    /**
     * Sticky subscriber, so an order posted before this activity registered is still delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMaintenanceInfo(MessageWrap<RepairBillsBean.ResultBean> message) {
        resultBean = message.getBean();
        // EventBus keeps sticky events and hands them to every new subscriber until they are
        // removed. Removing it here stops a later screen from receiving this same order again.
        EventBus.getDefault().removeStickyEvent(message);
    }


    @Override
    protected void initTitle() {
        title_name.setText("送机方式");
        setBack(tl_custom);
    }

    @Override
    protected void initView() {
        initListener();
        // With no receive type yet, each recipient field is shown only when non-null, and an empty
        // value is replaced by a placeholder text. A null field leaves its view as the layout set
        // it.
        if (resultBean.getReceiveType() == null) {
            if (resultBean.getReceiveName() != null)
                tv_back_name.setText(String.valueOf("收件人：" + (resultBean.getReceiveName().isEmpty() ? "未填写" : resultBean.getReceiveName())));
            if (resultBean.getReceiveAddress() != null)
                tv_back_address.setText(getResources().getString(R.string.txt_address, (resultBean.getReceiveAddress().isEmpty() ? "未填写" : resultBean.getReceiveAddress())));
            if (resultBean.getReceivePhone() != null)
                tv_back_phone.setText(getResources().getString(R.string.txt_phone, (resultBean.getReceivePhone().isEmpty() ? "未填写" : resultBean.getReceivePhone())));
        } else if (resultBean.getReceiveType().equals("寄回")) {
            // Branch for the receive type equal to the literal compared above. It fills the
            // recipient lines, prefills the tracking number, and shows the stored amount through
            // String.valueOf.
            tv_back_name.setText(String.valueOf("收件人：" + resultBean.getReceiveName()));
            tv_back_address.setText(getResources().getString(R.string.txt_address, resultBean.getReceiveAddress()));
            tv_back_phone.setText(getResources().getString(R.string.txt_phone, resultBean.getReceivePhone()));
            tv_tracking_number.setText(resultBean.getReceiveExpressOrder());
            tv_tracking_money.setText(String.valueOf(resultBean.getReceiveAmount()));
        } else {
            // Any other non-null receive type checks the second radio and hides the tracking
            // block, matching what clicking that radio does.
            rb_present.setChecked(true);
            ll_info.setVisibility(View.GONE);
            tv_back_name.setText(String.valueOf("收件人：" + resultBean.getReceiveName()));
            tv_back_address.setText(getResources().getString(R.string.txt_address, resultBean.getReceiveAddress()));
            tv_back_phone.setText(getResources().getString(R.string.txt_phone, resultBean.getReceivePhone()));
        }
    }

    /**
     * One listener, this activity, serves both radios and the submit button, and onClick
     * dispatches on the view id.
     */
    private void initListener() {
        rb_send.setOnClickListener(this);
        rb_present.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the visibility of the tracking block is toggled here. Which radio is checked is read
     * again at submit time, so the two can be changed in any order.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_send:
                ll_info.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_present:
                ll_info.setVisibility(View.GONE);
                break;
            case R.id.btn_submit:
                JSONObject jsonObject = new JSONObject();
                // Send mode needs both inputs. For example, a money value of "12" with an empty
                // tracking number shows the warning and returns before any request is made.
                if (rb_send.isChecked()) {
                    String tracking_money = tv_tracking_money.getText().toString().trim();
                    String tracking_number = tv_tracking_number.getText().toString().trim();
                    // The single '|' evaluates both isEmpty calls, and the result is true if
                    // either trimmed field is empty.
                    if (tracking_money.isEmpty() | tracking_number.isEmpty()) {
                        UIUtils.t("请把快递单号和快递金额补充完整！", false, 4);
                        return;
                    } else {
                        // The sent receiveType is the radio's visible label, so the server
                        // receives whatever text the layout gives that button.
                        jsonObject.put("receiveType", rb_send.getText().toString().trim());
                        jsonObject.put("receiveAddress", resultBean.getReceiveAddress());
                        jsonObject.put("receiveAmount", tracking_money);
                        jsonObject.put("receiveExpressOrder", tracking_number);
                        jsonObject.put("receiveName", resultBean.getReceiveName());
                        jsonObject.put("receivePhone", resultBean.getReceivePhone());
                    }
                } else {
                    // In present mode only the type is sent, with no address, amount or tracking
                    // fields.
                    jsonObject.put("receiveType", rb_present.getText().toString().trim());
                }
                // The repair id is added in both modes and identifies which order the server
                // updates.
                jsonObject.put("repair_id", resultBean.getRepair_id());
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        // A response that the JSON helper does not accept shows a failure toast
                        // and keeps the screen open, so the user can retry.
                        if (!JsonUtil.jsonSuccess_msg(json)) {
                            UIUtils.t("提交失败，请稍后再试！", false, 1);
                            return;
                        }
                        UIUtils.t("提交成功", false, 2);
                        // The posted event lets subscribers on earlier screens react to the change
                        // before this activity finishes.
                        EventBus.getDefault().post(new MessageWrap<>("", true));
                        SendPhoneActivity.this.finish();
                    }
                };
                doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                    @Override
                    public void onError() {

                    }
                });
                doNet.doPost(jsonObject, "https://api.merchant.example/MerchantApi/api/service/repair/fix/editReveiveInfo.service", mContext, true);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_phone;
    }
}
