/*
 * Merchant sign-up screen with three steps. The phone field is checked when it loses focus, the
 * code button requests an SMS code, and the submit button posts mobile, password, code and promo
 * code to the register service. number mirrors the trimmed phone text through a TextWatcher and a
 * focus listener, and every request reads it. A code is only requested after checkPhone accepts
 * the number, and that success also starts a 60-second countdown on the send button. Each request
 * is a DoNet subclass whose doWhat receives the response string; a successful registration
 * finishes the screen.
 */
package com.alverex.gxy.Activity.report;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.CountDownTimerUtils;
import com.alverex.gxy.common.BaseActivity;

public class Register2Activity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.register2_number)
    ClearWriteEditText register2Number;
    @BindView(R.id.register2_yanzhengma)
    ClearWriteEditText register2Yanzhengma;
    @BindView(R.id.register2_sendyanzhengma)
    TextView register2Sendyanzhengma;
    @BindView(R.id.register2_password)
    ClearWriteEditText register2Password;
    @BindView(R.id.register2_password2)
    ClearWriteEditText register2Password2;
    @BindView(R.id.register2_promocode)
    ClearWriteEditText register2Promocode;

    /**
     * Trimmed phone text, refreshed by the text watcher and the focus listener; it stays null
     * until one of them has run.
     */
    private String number;
    /**
     * Result of the last blur check: false on a bad format or a rejected checkPhone reply, true
     * when checkPhone succeeds.
     */
    private boolean isMo = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    protected void initView() {

        register2Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field again rather than using editable; the text is the same, only
                // trimmed.
                number = register2Number.getText().toString().trim();
            }
        });


    }

    @Override
    protected void initTitle() {
        titleName.setText("商户注册");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {
        register2Number.setFocusable(true);
        register2Number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                number = register2Number.getText().toString().trim();

                // The checks run only when focus is lost (b is false); gaining focus only
                // refreshes number.
                if (!b) {
                    // A format failure stops here, with no network call.
                    if (!InputUtils.isMobile(number)) {
                        UIUtils.t("手机号码不正确", false, 4);
                        register2Number.setShakeAnimation();
                        isMo = false;
                    } else {
                        JSONObject json = new JSONObject();
                        json.put("phone", number);
                        DoNet post = new DoNet() {
                            @Override
                            public void doWhat(String response, int id) {
                                if (!JsonUtil.jsonSuccess_msg(response)) {
                                    register2Number.setShakeAnimation();
                                    isMo = false;
                                } else {
                                    isMo = true;
                                }
                            }
                        };
                        // The same checkPhone endpoint and body shape the code button uses before
                        // requesting a code.
                        post.doPost(json, "https://api.shop.example/MerchantService/Users/checkPhone.service", Register2Activity.this, false);
                    }
                }
            }
        });
    }

    @OnClick(R.id.register2_sendyanzhengma)
    public void SendYanZhenMa(View v) {

        // Uses number as last captured by the listeners, not a fresh read of the field.
        if (!InputUtils.isMobile(number)) {
            UIUtils.t("手机号码不正确", false, 4);
            register2Number.setShakeAnimation();
        } else {
            // Two-step chain: GetCode is only posted from inside a successful checkPhone callback.
            DoNet post = new DoNet() {
                @Override
                public void doWhat(String response, int id) {
                    if (!JsonUtil.jsonSuccess_msg(response)) {
                        register2Number.setShakeAnimation();
                    } else {
                        DoNet post = new DoNet() {
                            @Override
                            public void doWhat(String response, int id) {

                                if (JsonUtil.jsonSuccess_msg(response)) {
                                    UIUtils.t("短信发送成功！", false, 2);
                                }

                            }
                        };
                        JSONObject json = new JSONObject();
                        json.put("mobile", number);
                        post.doPost(json, "https://api.shop.example/MerchantService/System/GetCode.service", Register2Activity.this, false);
                        // The countdown starts as soon as GetCode is posted, not when its reply
                        // arrives, and runs 60000 ms in 1000 ms ticks on the send button.
                        CountDownTimerUtils mCountDownTimerUtils1 = new CountDownTimerUtils(register2Sendyanzhengma, 60000, 1000);
                        mCountDownTimerUtils1.start();
                    }

                }
            };

            JSONObject json = new JSONObject();
            json.put("phone", number);
            post.doPost(json, "https://api.shop.example/MerchantService/Users/checkPhone.service", this, false);

        }
    }

    @OnClick(R.id.register2_submit)
    public void Submit(View v) {

        String passWord = register2Password.getText().toString();
        String passWord2 = register2Password2.getText().toString();
        String code = register2Yanzhengma.getText().toString();
        // The rejection message below states the rule as more than six characters made of digits
        // and letters.
        if (InputUtils.isPassword(passWord)) {
            // Equality is only checked once the format passes; either failure shakes both password
            // fields.
            if (passWord.equals(passWord2)) {
                DoNet post = new DoNet() {
                    @Override
                    public void doWhat(String response, int id) {
                        if (JsonUtil.jsonSuccess_msg(response)) {
                            UIUtils.t("注册成功！", false, 2);
                            ActivityUtils.finishActivity(Register2Activity.this, true);
                        }
                    }
                };


                // number is sent as last captured by the listeners, and neither it nor the code is
                // checked locally before posting.
                JSONObject json = new JSONObject();
                json.put("mobile", number);
                json.put("password", passWord);
                json.put("code", code);
                json.put("promoCode", register2Promocode.getText().toString().trim());
                json.put("system", 1);
                json.put("userType", 1);
                LogUtil.e(number);
                post.doPost(json, "https://api.shop.example/MerchantService/Users/StoreUserRegister.service", this, true);

            } else {
                UIUtils.t("两次输入的密码不一致", false, 4);
                register2Password.setShakeAnimation();
                register2Password2.setShakeAnimation();
            }
        } else {
            UIUtils.t("密码格式不正确，位数必须大于六位且为数字和字母组成", false, 4);
            register2Password.setShakeAnimation();
            register2Password2.setShakeAnimation();
        }
    }

}
