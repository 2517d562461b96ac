/*
 * Login screen that makes privacy consent a condition of signing in, registering and resetting a
 * password, then logs in and sets push tags before opening the main screen. onCreate finds the
 * views, attaches listeners, calls IndexActivity.doLogin, and shows a privacy dialog that cannot
 * be cancelled unless the stored privacyStatus is 1. Consent is kept in two places: privacyStatus,
 * saved by the dialog, and privacyAgreed, set on this screen only by tapping linearVersionName;
 * login checks only privacyAgreed. After LoginUtil succeeds, getUserTags fetches JPush tags, and
 * every outcome of that fetch opens Main2Activity after one second. The shared handler also times
 * the window for the second back press that exits.
 */
package com.alverex.gxy.activitys.start;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.ForgetActivity;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.activitys.report.Register2Activity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.fragment.chat.utils.ToastUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.SPUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.bean.UserTagsAlias;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LoginUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.HashSet;
import java.util.List;

public class LoginActivity2 extends AppCompatActivity {

    private TextView tvVersionName;
    private EditText loginUserName;
    private EditText loginUserPassword;
    /**
     * 登录
     */
    private Button loginButton;
    /**
     * 忘记
     */
    private TextView loginForget;
    /**
     * 注册
     */
    private TextView loginRegister;
    /**
     * Copied from the input fields on each login attempt and read again inside the login callback,
     * so a newer attempt overwrites what an older callback saves.
     */
    private String userName;
    private String password;


    private LinearLayout linearVersionName;
    private ImageView imgVersionName;
    /**
     * Message code the handler receives 2000 ms after the first back press; it closes the exit
     * window.
     */
    private static final int BACK = 1;
    /**
     * True while a second back press would close the screen; onBackPressed sets it and the BACK
     * message clears it.
     */
    private boolean quitFlag = false;
    private LoginUtil loginUtil;
    /**
     * Only a tap on linearVersionName sets it, and it is never loaded from privacyStatus, so each
     * new instance starts at 0 even after the dialog was accepted.
     */
    private int privacyAgreed = 0;//0是未同意隐私协议，1是已同意
    /**
     * Assigned only in startDialog; enterApp and startFinish cancel it, and the dialog's buttons
     * are the only callers of those two.
     */
    private AlertDialog dialog;
    private TextView tvAgreement;
    private TextView tvAgreement2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loagin);

        initView();

        initListener();

        // Runs before the privacy check, so it runs whether or not consent has been stored.
        IndexActivity.doLogin(this);

        // Any stored value other than 1, including the default 0 on first launch, shows the dialog
        // again.
        if (SPUtils.getInt("privacyStatus", 0) != 1) {
            //Dialog弹窗
            startDialog();
        }
        // Replaces the handler made by the field initializer; this one clears quitFlag when the
        // BACK message arrives, and later posts from getUserTags also go to it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == BACK) {
                    quitFlag = false;
                }
            }
        };
        tvVersionName = findViewById(R.id.tvVersionName);

        tvVersionName.setText("示例应用--您身边的手机意外保障专家3.8.8 Stable");
    }

    /**
     * Checks in order: username after trimming, the untrimmed password (so a password of only
     * spaces passes), then privacyAgreed; the first failure shows a toast and stops.
     */
    @OnClick(R.id.login_button)
    public void submit(View view) {
        userName = loginUserName.getText().toString().trim();
        password = loginUserPassword.getText().toString();
        if (userName.equals("")) {
            UIUtils.t("用户名不可为空", false, 4);
            return;
        }
        if (password.equals("")) {
            UIUtils.t("密码不可为空", false, 4);
            return;
        }
        if (privacyAgreed == 0) {
            UIUtils.t("请选中用户隐私条款", false, 4);
            return;
        }
        // Credentials are saved before the server answers and saved again on success, so a
        // rejected login still leaves them stored.
        MySharePreference.setUserNameAndPassword(userName, password);
        loginUtil = new LoginUtil(true, LoginActivity2.this, new LoginUtil.OnLoginListener() {
            @Override
            public void onLogin(String responseString) {
                // On a failed reply only the progress dialog is closed and the user stays on this
                // screen.
                if (!JsonUtil.jsonSuccess(responseString)) {
                    LoginUtil.closeDialog();
                    return;
                }
                MySharePreference.setUserNameAndPassword(userName, password);
                getUserTags();
            }
        });
        loginUtil.Login();
    }


    /**
     * The field initializer runs at construction, before onCreate swaps in the handler that reacts
     * to BACK.
     */
    protected Handler handler = new Handler();

    /**
     * On a successful reply it stores the raw result under userTagsAlias and gives JPush the tags,
     * deduplicated through a HashSet, and the alias, both with sequence 0. A failed reply and a
     * network error reach the same delayed navigation as success, so a tag problem never keeps the
     * user out.
     */
    private void getUserTags() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    UserTagsAlias tagAlias = GsonUtil.parseJsonWithGson(GsonUtil.getResult(json), UserTagsAlias.class);
                    Log.e("tagAlias: ", "第一次登录----标签别名设置成功   tag=" + tagAlias.getTagsList().toString() + "   alias=" + tagAlias.getAlias());
                    com.blankj.utilcode.util.SPUtils.getInstance().put("userTagsAlias", GsonUtil.getResult(json));
                    HashSet<String> tagSet = new HashSet<>(tagAlias.getTagsList());
                    JPushInterface.setTags(LoginActivity2.this, 0, tagSet);
                    JPushInterface.setAlias(LoginActivity2.this, 0, tagAlias.getAlias());

                }
                // Posted through handler, so onDestroy's removeCallbacksAndMessages drops this
                // navigation if the screen is destroyed within the second.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.startActivity(Main2Activity.class);
                        ActivityUtils.finishActivity(LoginActivity2.this, true);
                        UIUtils.t("登录成功", false, 2);
                        LoginUtil.closeDialog();
                    }
                }, 1000);

            }
        };
        // The error path repeats the success navigation, so a network failure still opens the main
        // screen and closes the login dialog.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.startActivity(Main2Activity.class);
                        ActivityUtils.finishActivity(LoginActivity2.this, true);
                        UIUtils.t("登录成功", false, 2);
                        LoginUtil.closeDialog();
                    }
                }, 1000);
            }
        });
        doNet.doGet("https://api.example/ExampleApi/api/service/user/jpush/getTags.service", this, false);
    }

    /**
     * Walks only the indexes of list1, so ["a"] against ["a","b"] returns true.
     */
    private boolean listIsEqual(List<String> list1, List<String> list2) {
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Marks consent by selecting the image, setting privacyAgreed and calling
     * MyApplication.initialize; every tap calls initialize again, and no path clears the
     * selection.
     */
    @OnClick(R.id.linearVersionName)
    public void agreement(View view){
        imgVersionName.setSelected(true);
        privacyAgreed = 1;
        MyApplication.initialize();
    }

    @OnClick(R.id.tvAgreement)
    public void agreementIntent(View view){
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("url", "https://api.example/weixinTest/new_file.html"));
    }
    @OnClick(R.id.tvAgreement2)
    public void agreementIntent2(View view){
        startActivity(new Intent(this, AgreementActivity2.class));
    }


    /**
     * On the first press it arms quitFlag and schedules BACK in 2000 ms; a second press inside
     * that window closes the screen. removeCallbacksAndMessages(null) clears every pending post,
     * including a delayed navigation from getUserTags.
     */
    @Override
    public void onBackPressed() {
        if (!quitFlag) {
            quitFlag = true;
            UIUtils.t("再按一次退出示例应用", false, 3);
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(BACK, 2000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending BACK message or delayed navigation so neither runs against a finished
        // activity.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 用户隐私协议Dialog
     */
    private void startDialog() {
        // The dialog is shown before its window gets the custom layout, because AlertDialog puts
        // in its own content when first shown and that would replace a layout set earlier.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Back presses and taps outside do not close it, so only the two buttons end the dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置自定义布局
            window.setContentView(R.layout.item_pop_privacy);
            //设置弹出位置
            window.setGravity(Gravity.CENTER);
            //去除Dialog默认的背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //获取窗口的属性
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置对话框背后变暗
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attributes.dimAmount = 0.5f;
            //设置属性
            window.setAttributes(attributes);


            TextView textView = window.findViewById(R.id.tvPopPrivacyText);
            // Both buttons save privacyStatus before closing: no saves 0 and finishes, yes saves
            // 1.
            TextView no = window.findViewById(R.id.tvPopPrivacyCancel);
            TextView yes = window.findViewById(R.id.tvPopPrivacy);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFinish();
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterApp();
                }
            });
            // The span offsets below are char indexes into this exact string, so any edit to the
            // text moves which characters turn blue and become clickable.
            String text = "请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于:为了向你提供内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息。\n" +
                    "你可阅读《用户协议》，《隐私政策》了解详细信息。如你同意。请点击“同意”开始接受我们的服务。";
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#2196F3"));
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#2196F3"));
            // Each range gets a colour span and, below, a ClickableSpan whose updateDrawState
            // applies the same colour without an underline.
            spannableString.setSpan(span1, 101, 107, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span2, 108, 114, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, touches never reach the ClickableSpan onClick and the
            // text is only coloured.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            // The first range opens AgreementActivity2, the same screen tvAgreement2 opens.
            ClickableSpan clickableSpan3 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LoginActivity2.this, AgreementActivity2.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#2196F3"));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan3, 101, 107, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second range opens the agreement web page in WebViewActivity, the same page
            // tvAgreement opens.
            ClickableSpan clickableSpan4 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LoginActivity2.this, WebViewActivity.class)
                            .putExtra("url", "https://api.example/weixinTest/new_file.html");
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#2196F3"));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan4, 108, 114, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);
        }
    }

    /**
     * 同意隐私协议，关闭弹窗
     */
    private void enterApp() {
        //保存隐私状态弹窗，表明已经阅读并同意
        SPUtils.saveInt("privacyStatus", 1);
        // Saves 1 so later launches skip the dialog; privacyAgreed is left at 0, so the consent
        // row must still be tapped before login.
        dialog.cancel();
    }

    /**
     * 关闭app
     */
    private void startFinish() {
        //保存隐私状态弹窗，表明退出了app
        SPUtils.saveInt("privacyStatus", 0);
        // Saves 0 so the dialog returns next time, then finishes this activity only.
        dialog.cancel();
        finish();
    }


    /**
     * Must run before initListener, which attaches listeners to these views.
     */
    private void initView() {
        tvVersionName = findViewById(R.id.tvVersionName);
        loginUserName = findViewById(R.id.login_user_name);
        loginUserPassword = findViewById(R.id.login_user_password);
        loginButton = findViewById(R.id.login_button);
        loginForget = findViewById(R.id.login_forget);
        loginRegister = findViewById(R.id.login_register);
        linearVersionName = findViewById(R.id.linearVersionName);
        imgVersionName = findViewById(R.id.imgVersionName);
        tvAgreement = findViewById(R.id.tvAgreement);
        tvAgreement2 = findViewById(R.id.tvAgreement2);
    }

    /**
     * The login listener repeats submit's checks and flow. Register and forget open their screens
     * only while imgVersionName is selected, which only a tap on linearVersionName makes true.
     */
    private void initListener() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userName = loginUserName.getText().toString().trim();
                password = loginUserPassword.getText().toString();
                if (userName.equals("")) {
                    UIUtils.t("用户名不可为空", false, 4);
                    return;
                }
                if (password.equals("")) {
                    UIUtils.t("密码不可为空", false, 4);
                    return;
                }
                if (privacyAgreed == 0) {
                    UIUtils.t("请选中用户隐私条款", false, 4);
                    return;
                }
                MySharePreference.setUserNameAndPassword(userName, password);
                LoginUtil.OnLoginListener onLoginListener = new LoginUtil.OnLoginListener() {
                    @Override
                    public void onLogin(String responseString) {
                        if (!JsonUtil.jsonSuccess(responseString)) {
                            LoginUtil.closeDialog();
                            return;
                        }
                        MySharePreference.setUserNameAndPassword(userName, password);
                        getUserTags();
                    }
                };
                loginUtil = new LoginUtil(true, LoginActivity2.this, onLoginListener);
                loginUtil.Login();
            }
        });
        loginRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgVersionName.isSelected()) {
                    Intent intent = new Intent(LoginActivity2.this, Register2Activity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.shortToast(LoginActivity2.this, "请阅读并同意隐私协议及用户协议后再使用此功能。");
                }
            }
        });
        loginForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgVersionName.isSelected()) {
                    Intent intent = new Intent(LoginActivity2.this, ForgetActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.shortToast(LoginActivity2.this, "请阅读并同意隐私协议及用户协议后再使用此功能。");
                }
            }
        });
        // Same steps as agreement: select the image, set privacyAgreed and call
        // MyApplication.initialize.
        linearVersionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgVersionName.setSelected(true);
                privacyAgreed = 1;
                MyApplication.initialize();
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity2.this, WebViewActivity.class)
                        .putExtra("url", "https://api.example/weixinTest/new_file.html");
                startActivity(intent);
            }
        });
        tvAgreement2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity2.this, AgreementActivity2.class);
                startActivity(intent);
            }
        });
    }

}
