/*
 * Second registration step: the user enters a phone number, a password twice, an SMS code and an
 * optional promo code, then registers. The number field is copied into `number` after each edit
 * and on focus changes, and every request reads that copy. Sending a code is a two-stage call: the
 * phone check must succeed before the SMS request is made. The send time, in seconds, is then
 * saved so a 60-second countdown on the send button can resume if the screen is opened again.
 * Submit checks the password format and that both entries match before posting the registration.
 * Success finishes the activity.
 */
package com.alverex.gxy.activitys.report;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.SPUtils;
import com.alverex.gxy.views.CountDownTimerUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;

import org.xutils.http.RequestParams;

public class Register2Activity extends BaseActivity {
    @BindView(R.id.imgBackRegister)
    ImageView imgBackRegister;

    @BindView(R.id.register2_number)
    ClearWriteEditText register2Number;
    @BindView(R.id.register2_password)
    ClearWriteEditText register2Password;
    @BindView(R.id.register2_password2)
    ClearWriteEditText register2Password2;
    @BindView(R.id.register2_yanzhengma)
    ClearWriteEditText register2Yanzhengma;
    @BindView(R.id.register2_promocode)
    ClearWriteEditText register2Promocode;
    @BindView(R.id.register2_sendyanzhengma)
    TextView register2Sendyanzhengma;
    @BindView(R.id.hjb_tv)
    TextView hjbTv;
    /**
     * Set from the phone-check response when the number field loses focus; false whenever the
     * format check or the server check fails.
     */
    private boolean phoneChecked = false;
    /**
     * Trimmed copy of the phone field, updated by the text watcher and by the focus listener.
     */
    private String number;


    @Override
    protected void initTitle() {
        // smsCodeTime is stored in seconds, and 0 (the default) means no code has been sent. If a
        // code was sent 20 seconds ago, difSecond is 20 and the countdown resumes with 60000 -
        // 20000 = 40000 ms; at 60 seconds or more nothing restarts.
        long spTime = SPUtils.getLong("smsCodeTime", 0L);
        long now = System.currentTimeMillis()/1000;
        long difSecond = now - spTime;
        if (difSecond < 60 && spTime > 0){
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(register2Sendyanzhengma, 60000 - ( difSecond * 1000), 1000);
            countDownTimerUtils.start();
        }
    }

    @OnClick({R.id.register2_sendyanzhengma})
    public void SendYanZhenMa(View v)
    {

        // A local format check runs before any request, so a malformed number never reaches the
        // server.
        if (!InputUtils.isMobile(number)){
            UIUtils.t("手机号码不正确", false, 4);
            register2Number.setShakeAnimation();
            return;
        }
        // This callback handles the phone-check response; only a successful check goes on to
        // request the SMS code.
        DoNet doNet = new DoNet(){
            @Override
            public void doWhat(String json, int index) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    register2Number.setShakeAnimation();
                    return;
                }
                DoNet doNet = new DoNet(){
                    @Override
                    public void doWhat(String json, int index) {
                        if (!JsonUtil.jsonSuccess_msg(json)) {
                            return ;
                        }
                        UIUtils.t("短信发送成功！", false, 2);
                    }
                };

                RequestParams param = new RequestParams("https://api.shop.example/ShopApi/api/service/system/getSmsCode.service");
                param.addParameter("phone", number);
                doNet.doGet(param.toString(), Register2Activity.this, false);

                // The time is saved and the countdown started as soon as the SMS request is
                // issued, whatever its response turns out to be.
                SPUtils.saveLong("smsCodeTime", System.currentTimeMillis()/1000);

                // Full 60-second countdown at 1-second ticks on the send button.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(register2Sendyanzhengma, 60000, 1000);
                countDownTimerUtils.start();
            }
        };
        RequestParams param = new RequestParams("https://api.shop.example/ShopApi/api/service/user/checkPhone.service");
        param.addParameter("phone", number);
        doNet.doGet(param.toString(), this, false);

    }
    @OnClick({R.id.register2_submit})
    public void Submit(View v)
    {
        String password = register2Password.getText().toString();
        String password2 = register2Password2.getText().toString();
        String yanzhengma = register2Yanzhengma.getText().toString();
        // Format is checked first, then equality. Each failure shakes both password fields and
        // returns before any request.
        if (!InputUtils.isPassword(password)) {
            UIUtils.t("密码格式不正确，位数必须大于六位且为数字和字母组成", false, 4);
            register2Password.setShakeAnimation();
            register2Password2.setShakeAnimation();
            return;
        }
        if (!password.equals(password2))
        {
            UIUtils.t("两次输入的密码不一致", false, 4);
            register2Password.setShakeAnimation();
            register2Password2.setShakeAnimation();
            return;
        }
        DoNet doNet = new DoNet(){
            @Override
            public void doWhat(String json, int index) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return ;
                }
                UIUtils.t("注册成功！", false, 2);
                // Only a successful response shows the toast and finishes the screen; a failed one
                // leaves all input in place.
                ActivityUtils.finishActivity(Register2Activity.this, true);
            }
        };
        // The promo code is trimmed, while the password and code are sent exactly as typed;
        // "system" is always 1.
        JSONObject param = new JSONObject();
        param.put("phone", number);
        param.put("password", password);
        param.put("code", yanzhengma);
        param.put("promoCode", register2Promocode.getText().toString().trim());
        param.put("system", 1);
        LogUtil.e(number);
        doNet.doPost(param, "https://api.shop.example/ShopApi/api/service/user/register/first.service", this, true);
    }

    @OnClick({R.id.imgBackRegister})
    public void Back(View v){
        finish();
    }


    @Override
    protected void initData() {

        //注册协议
        hjbTv = findViewById(R.id.hjb_tv);
        // Opens the agreement page in HjbActivity.
        hjbTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(Register2Activity.this,HjbActivity.class);
                startActivity(intent);
            }
        });

        register2Number.setFocusable(true);
        register2Number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // number is refreshed both when the field gains focus and when it loses it;
                // validation runs only on loss of focus.
                number = register2Number.getText().toString().trim();
                if (!hasFocus){
                    if (!InputUtils.isMobile(number)){
                        UIUtils.t("手机号码不正确", false, 4);
                        register2Number.setShakeAnimation();
                        phoneChecked = false;
                    }else {
                        // Same check service as in SendYanZhenMa, but here the result only sets
                        // phoneChecked and shakes the field.
                        RequestParams requestParams = new RequestParams("https://api.shop.example/ShopApi/api/service/user/checkPhone.service");
                        requestParams.addParameter("phone",number);
                        new DoNet(){
                            @Override
                            public void doWhat(String json, int index) {
                                if (!JsonUtil.jsonSuccess_msg(json)) {
                                    register2Number.setShakeAnimation();
                                    phoneChecked = false;
                                }else {
                                    phoneChecked = true;
                                }
                            }
                        }.doGet(requestParams.toString(),Register2Activity.this,false);
                    }
                }
            }
        });


    }

    @Override
    protected void initView() {
        // Keeps number current after every edit, so tapping send works without first moving focus
        // away from the field.
        register2Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                number = register2Number.getText().toString().trim();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }
}
