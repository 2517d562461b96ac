/*
 * Runs the password-reset screen, made up of a phone field, a send-code button, a code field, two
 * password fields and submit. The phone text is shared through number, which a text watcher keeps
 * current and which is re-read when focus changes. When the phone field loses focus, a checkPhone
 * post sets isMo. The send-code button repeats that check before requesting a code and starting a
 * 60-second countdown on the button. Submit validates the passwords locally, requires isMo, then
 * posts the reset and closes the screen on success.
 */
package com.alverex.gxy.Activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.CountDownTimerUtils;
import com.alverex.gxy.common.BaseActivity;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.forget_number)
    ClearWriteEditText forgetNumber;
    @BindView(R.id.forget_yanzhengma)
    ClearWriteEditText forgetYanzhengma;
    @BindView(R.id.forget_sendyanzhengma)
    TextView forgetSendyanzhengma;
    @BindView(R.id.forget_password)
    ClearWriteEditText forgetPassword;
    @BindView(R.id.forget_password2)
    ClearWriteEditText forgetPassword2;
    @BindView(R.id.forget_submit)
    Button forgetSubmit;
    /**
     * Last phone text, trimmed; it is null until the watcher or the focus listener first writes
     * it.
     */
    private String number;
    /**
     * Starts false and becomes true only in the focus listener's checkPhone callback, so submit is
     * refused until the phone field has lost focus with a valid number and that reply has arrived.
     */
    private Boolean isMo = false;

    @Override
    protected void initTitle() {
        titleName.setText("忘记密码");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initData() {

        /***************设置输入框焦点改变监听事件***************/
        forgetNumber.setFocusable(true);
        forgetNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // number is refreshed on both gaining and losing focus, but validation and the
                // network check run only on loss.
                number = forgetNumber.getText().toString().trim();
                if (!hasFocus) {

                    if (!InputUtils.isMobile(number)) {
                        UIUtils.t("手机号码不正确", false, 4);
                        forgetNumber.setShakeAnimation();
                    } else {
                        JSONObject json = new JSONObject();
                        json.put("phone", number);
                        DoNet doNet = new DoNet() {
                            @Override
                            public void doWhat(String json, int id) {
                                // A reply for which jsonSuccess is true is treated as an
                                // unregistered number; only a reply for which it is false sets
                                // isMo true.
                                if (JsonUtil.jsonSuccess(json)) {
                                    UIUtils.t("手机号码未注册", false, 4);
                                    forgetNumber.setShakeAnimation();
                                    isMo = false;

                                } else {
                                    isMo = true;
                                }
                            }
                        };
                        doNet.doPost(json, "https://api.merchant.example/MerchantService/Users/checkPhone.service", ForgetActivity.this, false);
                    }
                }
            }
        });
    }

    @OnClick(R.id.forget_sendyanzhengma)
    public void SendYanZhenMa(View view) {
        if (!InputUtils.isMobile(number)) {
            UIUtils.t("手机号码不正确", false, 4);
            forgetNumber.setShakeAnimation();
        } else {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    // Uses the same reading as the focus check: success means unregistered, and
                    // only the other branch requests a code; this path never changes isMo.
                    if (JsonUtil.jsonSuccess(json)) {
                        UIUtils.t("手机号码未注册", false, 4);
                        forgetNumber.setShakeAnimation();
                    } else {
                        //发送验证码
                        DoNet doNet = new DoNet() {
                            @Override
                            public void doWhat(String json, int id) {
                                if (JsonUtil.jsonSuccess_msg(json)) {
                                    UIUtils.t("短信发送成功！", false, 2);
                                }
                            }
                        };
                        JSONObject json1 = new JSONObject();
                        json1.put("mobile", number);
                        doNet.doPost(json1, "https://api.merchant.example/MerchantService/System/GetCode.service", ForgetActivity.this, false);
                        // The countdown starts as soon as the code request is posted, not when its
                        // reply arrives, and runs 60 000 ms in 1 000 ms steps.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(forgetSendyanzhengma, 60000L, 1000L);
                        mCountDownTimerUtils.start();
                    }
                }
            };
            JSONObject json = new JSONObject();
            json.put("phone", number);
            doNet.doPost(json, "https://api.merchant.example/MerchantService/Users/checkPhone.service", this, false);

        }

    }

    /**
     * Checks run in order: password format, then equality, then isMo; the first failure shows a
     * toast and stops, and only the first two also shake the password fields.
     */
    @OnClick(R.id.forget_submit)
    public void Submit(View view) {

        String password = forgetPassword.getText().toString();
        String password2 = forgetPassword2.getText().toString();
        String yanzhengma = forgetYanzhengma.getText().toString();
        String username = forgetNumber.getText().toString();

        if (!InputUtils.isPassword(password)) {
            UIUtils.t("密码格式不正确，位数必须大于六位且为数字和字母组成", false, 4);
            forgetPassword.setShakeAnimation();
            forgetPassword2.setShakeAnimation();
        } else if (!password.equals(password2)) {
            UIUtils.t("两次输入的密码不一致", false, 4);
            forgetPassword.setShakeAnimation();
            forgetPassword2.setShakeAnimation();
        } else {
            // Blocks submitting before the focus-loss check has accepted the number; this message
            // comes without a shake.
            if (!isMo) {
                UIUtils.t("手机号码不正确", false, 4);
                return;
            }
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (JsonUtil.jsonSuccess_msg(json)) {
                        UIUtils.t("修改密码成功", false, 2);
                        // The screen closes only after a success reply; otherwise it stays open
                        // with the entered values.
                        ActivityUtils.finishActivity(ForgetActivity.this, true);
                    }
                }
            };
            JSONObject json = new JSONObject();
            json.put("password", number);
            json.put("newPassword", password);
            json.put("repeatPassword", password2);
            // userName is the untrimmed field text, while number is trimmed.
            json.put("userName", username);
            json.put("code", yanzhengma);
            doNet.doPost(json, "https://api.merchant.example/MerchantService/Users/ForgetPassword.service", this, true);

        }
    }

    /**
     * The watcher keeps number in step with every edit, so the send-code button sees the current
     * text even while the field still has focus.
     */
    @Override
    protected void initView() {

        forgetNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                number = forgetNumber.getText().toString().trim();
            }
        });
    }
}
