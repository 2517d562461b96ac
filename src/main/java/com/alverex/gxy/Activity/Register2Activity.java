/*
 * Runs the merchant sign-up screen, with a phone field, a code field and its send button, two
 * password fields and a submit button. When the phone field loses focus, the number's format is
 * checked locally and the checkPhone service is then asked about it, with the outcome kept in
 * isMo. The send button queries checkPhone again; on a success reply and a well-formed number it
 * requests an SMS code and starts a countdown on the button. Submit validates the passwords
 * locally and posts phone, password and code to the register service, closing the screen through
 * ActivityManager on success. The shared field number carries the phone text between all these
 * handlers.
 */
package com.alverex.gxy.Activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.CountDownTimerUtils;
import com.alverex.gxy.common.ActivityManager;
import com.alverex.gxy.common.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class Register2Activity extends BaseActivity {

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
    @BindView(R.id.register2_submit)
    Button register2Submit;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    /**
     * Latest phone text, read by every request built here. The text watcher stores it untrimmed on
     * each edit and the focus listener stores it trimmed, so " 123 " stays " 123 " while typing
     * and becomes "123" after the next focus change.
     */
    private String number;

    @Override
    protected void initTitle() {
        titleName.setText("商户注册");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    /**
     * True only after the number passed the format check and checkPhone answered with success on
     * focus loss; any failure sets it back to false. Only getCode reads it.
     */
    private boolean isMo = false;

    @Override
    protected void initData() {

        register2Number.setFocusable(true);

        register2Number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                    // This runs on both gaining and losing focus, so number is trimmed even when
                    // the check below is skipped.
                    number = register2Number.getText().toString().trim();
                if (!hasFocus) {

                    // 此处为失去焦点时的处理内容
                    if (!InputUtils.isMobile(number)) {
                        Toast.makeText(Register2Activity.this, "手机号码不正确", Toast.LENGTH_SHORT).show();
                        register2Number.setShakeAnimation();
                        isMo = false;
                    } else {
                        JSONObject json = new JSONObject();
                        json.put("phone", number);


                        DoNet post = new DoNet() {
                            @Override
                            public void doWhat(String response, int id) {
                                // Any reply that JsonUtil.jsonSuccess rejects is reported as an
                                // already registered number, whatever its actual cause.
                                if (!JsonUtil.jsonSuccess(response)) {
                                    Toast.makeText(Register2Activity.this, "手机号码已注册", Toast.LENGTH_SHORT).show();
                                    register2Number.setShakeAnimation();
                                    isMo = false;
                                }else {
                                    isMo = true;
                                }
                            }

                            @Override
                            public void doAfter(int id) {

                            }
                        };
                        // isMo changes only inside doWhat above, once the reply is handled, not
                        // when this listener returns.
                        post.doPost(json,"https://api.shop-service.example/AppService/Users/checkPhone.service",Register2Activity.this,false);

                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Keeps number in step with each edit, so the click handlers see current text even if the
        // phone field never lost focus.
        register2Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                number = register2Number.getText().toString();
            }
        });
    }

    /**
     * Chains two requests, checkPhone first and then GetCode inside its reply handler. The format
     * check runs only after the checkPhone reply arrives, so checkPhone is queried even for a
     * malformed number, but GetCode is not.
     */
    @OnClick(R.id.register2_sendyanzhengma)
    public void SendYanZhenMa(View v) {
        // 先检查手机号是否已被使用，再请求发送验证码
        DoNet post = new DoNet() {
            @Override
            public void doWhat(String response, int id) {

                if (!InputUtils.isMobile(number)) {
                    Toast.makeText(Register2Activity.this, "手机号码不正确", Toast.LENGTH_SHORT).show();
                    register2Number.setShakeAnimation();
                } else {
                    if (!JsonUtil.jsonSuccess(response)) {
                        Toast.makeText(Register2Activity.this, "手机号码已绑定", Toast.LENGTH_SHORT).show();
                        register2Number.setShakeAnimation();
                    } else {


                        DoNet post = new DoNet() {
                            @Override
                            public void doWhat(String response, int id) {
                                Log.e("tag", response);
                                if (JsonUtil.jsonSuccess(response)) {
                                    Toast.makeText(Register2Activity.this, "短信发送成功！", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void doAfter(int id) {

                            }
                        };
                        JSONObject json = new JSONObject();
                        json.put("mobile", number);
                        post.doPost(json, "https://api.shop-service.example/AppService/System/GetCode.service", Register2Activity.this, false);
                        // The countdown starts as soon as the GetCode post is issued, without
                        // waiting for its reply, so it runs whether or not the SMS goes out.
                        CountDownTimerUtils mCountDownTimerUtils1 = new CountDownTimerUtils(register2Sendyanzhengma, 60000, 1000);
                        mCountDownTimerUtils1.start();
                    }
                }

            }

            @Override
            public void doAfter(int id) {

            }
        };
        JSONObject json = new JSONObject();
        json.put("phone", number);
        post.doPost(json, "https://api.shop-service.example/AppService/Users/checkPhone.service", this, false);
    }

    /**
     * The password is checked with InputUtils.isPassword before the two entries are compared, so a
     * malformed first password is reported even when the entries also differ. Either failure
     * shakes both password fields and sends nothing.
     */
    @OnClick(R.id.register2_submit)
    public void Submit(View v) {

        String passWord = register2Password.getText().toString();
        String passWord2 = register2Password2.getText().toString();
        String code = register2Yanzhengma.getText().toString();

        if (!InputUtils.isPassword(passWord)) {
            Toast.makeText(this, "密码格式不正确，位数必须大于六位且为数字和字母组成", Toast.LENGTH_SHORT).show();
            register2Password.setShakeAnimation();
            register2Password2.setShakeAnimation();
        } else {
            if (!passWord.equals(passWord2)) {
                Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                register2Password.setShakeAnimation();
                register2Password2.setShakeAnimation();
            } else {
                DoNet post = new DoNet() {
                    @Override
                    public void doWhat(String response, int id) {
                        if (JsonUtil.jsonSuccess(response)) {
                            Toast.makeText(Register2Activity.this, "注册成功！", Toast.LENGTH_SHORT).show();
                            // On success the screen removes itself through ActivityManager; on
                            // failure the message that JsonUtil.jsonMsg takes from the reply is
                            // shown.
                            ActivityManager.getInstance().remove(Register2Activity.this);
                        } else {
                            Toast.makeText(Register2Activity.this, JsonUtil.jsonMsg(response), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void doAfter(int id) {

                    }
                };
                JSONObject json = new JSONObject();
                // number is whatever the watcher or the focus listener stored last; system and
                // userType are both sent as the fixed integer 1.
                json.put("mobile", number);
                json.put("password", passWord);
                json.put("code", code);
                json.put("system", 1);
                json.put("userType",1);
                Log.e("tag", String.valueOf(number));
                // Unlike the other posts in this class, this one passes true as the last argument
                // to doPost.
                post.doPost(json, "https://api.shop-service.example/AppService/Users/StoreUserRegister.service", Register2Activity.this, true);
            }
        }
    }


    /**
     * Posts the code request straight through OkHttpUtils instead of DoNet, as a JSON body with a
     * UTF-8 JSON media type. The isMo check only shows a toast; the countdown and the request go
     * ahead either way.
     */
    private void getCode() {
        if (!isMo) {
            Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
        }

        CountDownTimerUtils mCountDownTimerUtils1 = new CountDownTimerUtils(register2Sendyanzhengma, 60000, 1000);
        mCountDownTimerUtils1.start();



        JSONObject json = new JSONObject();
        json.put("mobile", number);
        Log.e("tag", number + "--" + json.toString());

        OkHttpUtils
                .postString()
                .url("https://api.shop-service.example/AppService/System/GetCode.service")
                .content(json.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    // Errors are ignored here, and a successful response is only logged.
                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("验证码", response);
                    }
                });


    }
}
