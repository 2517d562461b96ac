/*
 * Collects a return name, phone and address, checks them, and submits them as a new return
 * address. The submit button calls submit(), which validates the three fields and then posts a
 * JSON body. On a successful reply it stores the returned returnId in the jsonObject field, shows
 * a toast, broadcasts an EventBean with code 200 over EventBus and finishes. initData sets up the
 * history button, which opens HistoryAddressActivity and closes this screen.
 */
package com.alverex.gxy.activitys.maintenance;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.bean.address.ReturnAddressBean;
import com.alverex.gxy.bean.event.EventBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SendBackActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.tv_address)
    EditText tv_address;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_history_address)
    Button btn_history_address;

    /**
     * Holds an org.json copy of the entered fields; it is recreated on each submit before the
     * request goes out.
     */
    private JSONObject jsonObject;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_back;
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("寄回信息");
    }

    @Override
    protected void initView() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        final String name = tv_name.getText().toString().trim();
        final String address = tv_address.getText().toString().trim();
        final String phone = tv_phone.getText().toString().trim();

        // Emptiness is checked first, so a blank phone gets the fill-everything-in toast rather
        // than the bad-number one.
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
            UIUtils.t("请把信息补充完整...", false, 4);
            return;
        }
        // The phone must also pass InputUtils.isMobile before any request is built.
        if (!InputUtils.isMobile(phone)) {
            UIUtils.t("请输入正确的手机号码...", false, 4);
            return;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                try {
                    ReturnAddressBean returnAddressBean = GsonUtil.parseJsonWithGson(json, ReturnAddressBean.class);
                    // The reply's success flag decides between closing the screen and a failure
                    // toast; on failure the form stays filled for another try.
                    if (returnAddressBean.isSuccess()) {
                        String returnId = returnAddressBean.getResult().getReturnId();
                        // Relies on the field being assigned further down in submit() before the
                        // request is sent, so it is not null here.
                        jsonObject.put("returnId", returnId);
                        UIUtils.t("提交成功！", false, 4);
                        EventBean eventBean = new EventBean();
                        eventBean.setCode(200);
                        // Code 200 on the EventBean announces the new return address to EventBus
                        // subscribers before this screen closes.
                        EventBus.getDefault().post(eventBean);
                        finish();
                    }else{
                        UIUtils.t("提交失败！", false, 4);
                    }
                } catch (Exception e) {
                    UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                }
            }
        };
        // Built before the request is sent so the success callback can write into it.
        jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("address", address);
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // From here the local fastjson object shadows the field of the same name; only this local
        // object becomes the request body.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        // isDefault 0 is sent with every new address; the address text goes under the key
        // returnAddress.
        jsonObject.put("isDefault",0);
        jsonObject.put("name",name);
        jsonObject.put("phone",phone);
        jsonObject.put("returnAddress",address);
        doNet.doPost(jsonObject, "https://api.merchant.example/ServiceApi/api/service/return/address/create.service", mContext, true);
    }

    @Override
    protected void initData() {
        // The history button's listener is attached in initData rather than initView.
        btn_history_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到历史地址
                Intent intent = new Intent(SendBackActivity.this,HistoryAddressActivity.class);
                startActivity(intent);
                // Finishing here means going back from the history screen does not land on this
                // form again.
                finish();
            }
        });

    }
}
