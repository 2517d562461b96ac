/*
 * Drives a password-reset screen with a phone field, an SMS-code button, two password fields and a
 * submit button. The trimmed phone text is cached in a field by a text watcher and a focus
 * listener, and the send-code handler reads that cache. Sending a code chains two GET requests: a
 * phone check, then the SMS request. A seconds timestamp in preferences and a 60-second countdown
 * throttle the button, and initTitle resumes that countdown when the screen reopens. Submit checks
 * its inputs locally, then POSTs the reset.
 */
package com.alverex.gxy.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;

import org.xutils.http.RequestParams;

public class ForgetActivity extends BaseActivity {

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
     * Cached trimmed phone text, refreshed by the text watcher and the focus listener; the
     * send-code handler reads this, not the field.
     */
    private String number;
    private Boolean isMo = false;
    @BindView(R.id.imgBackForget)
    ImageView imgBackForget;

    @Override
    protected void initTitle() {
        // The stored value is in seconds, since the send-code handler saves currentTimeMillis /
        // 1000, so it is compared against current seconds; the default 0 means no code was ever
        // requested.
        long smsCodeTime = SPUtils.getLong("smsCodeTime", 0);//获取短信验证码时的时间戳
        //比较 当前时间戳 获取验证码时的时间戳
        long chazhi = System.currentTimeMillis() / 1000 - smsCodeTime;
        if (chazhi < 60 && smsCodeTime > 0) {
            // 这里的时间是毫秒
            long daojishi = 60 * 1000 - (chazhi * 1000);
            CountDownTimerUtils timerUtils = new CountDownTimerUtils(forgetSendyanzhengma, daojishi, 1000);
            timerUtils.start();
        }
    }

    @Override
    protected void initData() {
        forgetNumber.setFocusable(true);
        forgetNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The cache is refreshed whether focus is gained or lost, but the number is only
                // validated when focus leaves (b false).
                number = forgetNumber.getText().toString().trim();
                if (!b) {
                    boolean mobile = InputUtils.isMobile(number);
                    if (!mobile) {
                        UIUtils.t("手机号码不正确", false, 4);
                        forgetNumber.setShakeAnimation();
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @OnClick(R.id.forget_sendyanzhengma)
    public void SendYanZhenMa(View view) {
        // Uses the cached number from the listeners rather than reading the field again.
        boolean mobile = InputUtils.isMobile(number);
        if (!mobile) {
            UIUtils.t("手机号码不正确", false, 4);
            forgetNumber.setShakeAnimation();
            return;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // The phone-check result gates the SMS request: a success result ends here with
                // the not-registered toast, and any other result goes on to request a code.
                boolean jsonSuccess = JsonUtil.jsonSuccess(json);
                if (jsonSuccess) {
                    UIUtils.t("手机号码未注册", false, 1);
                    forgetNumber.setShakeAnimation();
                    return;
                }

                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        //解析json
                        boolean b = JsonUtil.jsonSuccess_msg(json);
                        if (!b) {
                            return;
                        }
                        UIUtils.t("短信发送成功！", false, 2);
                    }
                };
                RequestParams params2 = new RequestParams("https://api.merchant.example/MerchantApi/api/service/system/getSmsCode.service");
                params2.addParameter("phone", number);
                doNet.doGet(params2.toString(), ForgetActivity.this, false);
                // Saved right after the SMS request is dispatched, not inside its callback, in
                // seconds to match initTitle's comparison.
                SPUtils.saveLong("smsCodeTime", System.currentTimeMillis() / 1000);//记录时间戳
                //开始倒计时
                CountDownTimerUtils timerUtils = new CountDownTimerUtils(forgetSendyanzhengma, 60000, 1000);
                timerUtils.start();
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/user/checkPhone.service");
        params.addParameter("phone", number);
        doNet.doGet(params.toString(), this, false);
    }
//--------------------------------提交密码———————————————————

    @OnClick(R.id.forget_submit)
    public void Submit(View view) {
        // Submit reads every field directly, and the local number shadows the cached field of the
        // same name.
        String password1 = forgetPassword.getText().toString();
        String password2 = forgetPassword2.getText().toString();
        String yanzhengma = forgetYanzhengma.getText().toString();
        String number = forgetNumber.getText().toString();

        //以下判断密码
        boolean password = InputUtils.isPassword(password1);
        if (!password) {
            UIUtils.t("密码格式不正确，位数必须大于六位且为数字和字母组成", false, 4);
            forgetPassword.setShakeAnimation();
            forgetPassword2.setShakeAnimation();
            return;
        }
        boolean password22 = password1.equals(password2);
        if (!password22) {
            UIUtils.t("两次输入的密码不一致", false, 4);
            forgetPassword.setShakeAnimation();
            forgetPassword2.setShakeAnimation();
            return;
        }
        // The phone is trimmed only for this check; the untrimmed local value is what gets sent as
        // "phone".
        isMo = InputUtils.isMobile(number.trim());
        if (!isMo) {
            UIUtils.t("手机号码不正确", false, 4);
            return;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String josn, int id) {
                boolean b = JsonUtil.jsonSuccess_msg(josn);
                if (!b) {
                    return;
                }
                UIUtils.t("修改密码成功", false, 2);
                //关闭本活动
                ActivityUtils.finishActivity(ForgetActivity.this, true);
            }
        };

        JSONObject param = new JSONObject();
        // this.number refers to the cached phone field, not the local variable of the same name.
        param.put("password", this.number);
        param.put("newPassword", password1);
        param.put("repeatPassword", password2);

        param.put("phone", number);
        param.put("code", yanzhengma);
        doNet.doPost(param, "https://api.merchant.example/MerchantApi/api/service/user/password/forget.service", this, true);
    }


    @OnClick(R.id.imgBackForget)
    public void Back(View view) {
        // Leaves the saved timestamp in place, so reopening the screen within 60 s resumes the
        // countdown.
        finish();
    }

    @Override
    protected void initView() {
        forgetNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the cache current on each edit, so the send-code handler sees the latest
                // text even if focus never left the field.
                number=forgetNumber.getText().toString().trim();
            }
        });
    }
}
