/*
 * Edits an existing return address. initView fills the three input fields from intent extras and
 * wires the update button. update trims and checks the input, then posts name, phone, address,
 * returnId and isDefault 0. On a successful reply it posts an EventBean with code 200 on EventBus
 * and closes the screen.
 */
package com.alverex.gxy.activitys.maintenance;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.address.ReturnAddressBean;
import com.alverex.gxy.bean.event.EventBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class UpdateAddressActivity extends BaseActivity {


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
    @BindView(R.id.btn_update)
    Button btn_update;
    /**
     * Read from the "returnId" extra and sent back unchanged, so the server can tell which address
     * record to edit.
     */
    private String returnId;

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("修改地址");
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        String  name = extras.getString("name");
        String phone= extras.getString("phone");
        String address= extras.getString("address");
        returnId= extras.getString("returnId");
        // If at least one extra is present, all three fields are set, and any missing one is set
        // from null.
        if(name !=null||phone!=null||address!=null) {
            tv_name.setText(name);
            tv_phone.setText(phone);
            tv_address.setText(address);
        }
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });

    }

    private void update() {
        String name = tv_name.getText().toString().trim();
        String address = tv_address.getText().toString().trim();
        String phone = tv_phone.getText().toString().trim();
        // Values are trimmed first, so a field holding only spaces counts as empty and blocks the
        // request.
        if ((name.isEmpty() || phone.isEmpty()) || address.isEmpty()) {
            UIUtils.t("请把信息补充完整...", false, 4);
            return;
        }
        // InputUtils.isMobile decides whether the phone number is accepted, and the request is
        // sent only when it is.
        if (!InputUtils.isMobile(phone)) {
            UIUtils.t("请输入正确的手机号码...", false, 4);
            return;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                try {
                    ReturnAddressBean bean = GsonUtil.parseJsonWithGson(response, ReturnAddressBean.class);
                    // isSuccess alone picks the success or failure toast; a reply that cannot be
                    // parsed into ReturnAddressBean falls into the catch block and shows the
                    // generic error toast.
                    if (bean.isSuccess()) {
                        bean.getResult().getReturnId();
                      UIUtils.t("修改成功！", false, 4);
                        EventBean bean1 = new EventBean();
                        // Code 200 on the posted EventBean tells EventBus subscribers that the
                        // edit succeeded, and it is sent before finish closes the screen.
                        bean1.setCode(200);
                        EventBus.getDefault().post(bean1);
                        finish();

                    } else {
                        UIUtils.t("修改失败！", false, 4);
                    }
                } catch (Exception e) {
                    UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                }
            }
        };
        JSONObject json = new JSONObject();
        // isDefault is always sent as 0 with the other fields.
        json.put("isDefault",0);
        json.put("name", name);
        json.put("phone", phone);
        json.put("returnAddress", address);
        json.put("returnId",returnId);
        doNet.doPost(json, "https://api.merchant.example/MerchantApi/api/service/return/address/edit.service", mContext, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_address;
    }

    @Override
    protected void initData() {

    }
}
