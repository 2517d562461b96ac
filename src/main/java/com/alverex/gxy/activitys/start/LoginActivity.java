/*
 * Login screen that puts sign-in, registration and password recovery behind acceptance of the user
 * and privacy agreements. A privacy dialog that cannot be cancelled stores its answer under
 * privacyStatus. Tapping the agreement tick marks acceptance and initialises the application.
 * submit validates the input, stores the credentials and runs LoginUtil; on success it fetches
 * push tags and opens Main2Activity a second later. The handler created in initView serves both
 * that delayed jump and the back-to-quit timer.
 */
package com.alverex.gxy.activitys.start;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.ForgetActivity;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.activitys.report.Register2Activity;
import com.alverex.gxy.common.BaseActivity;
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
import java.util.Set;

@Route(path = "/module1/login/LoginActivity")
public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_user_name)
    EditText loginUserName;
    @BindView(R.id.login_user_password)
    EditText loginUserPassword;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.imgVersionName)
    ImageView imgVersionName;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.linearVersionName)
    LinearLayout linearVersionName;
    @BindView(R.id.tvAgreement2)
    TextView tvAgreement2;

    private LoginUtil loginUtil;
    private String userName;
    private String password;
    /**
     * Set by the first back press and cleared by the BACK message 2000 ms later. A second press
     * while it is true leaves the screen.
     */
    private boolean quitFlag = false;
    private static final int BACK = 1;
    /**
     * Stays 0 until the agreement tick is tapped, then becomes 1. submit refuses to log in while
     * it is 0.
     */
    private int agreementAccepted = 0;

    private AlertDialog dialog;

    @Override
    protected void initData() {
        // privacyStatus defaults to 0 and only enterApp sets it to 1. Declining or never answering
        // means the dialog shows again on the next launch.
        if (SPUtils.getInt("privacyStatus", 0) != 1) {
            //只有第一次弹出隐私政策对话框
            startDialog();
        }
    }

    @Override
    protected void initView() {
        // If a login is already stored, this opens Main2Activity and finishes the login screen at
        // once. The return value is not needed here.
        IndexActivity.doLogin(this);

        //初始化handler
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == BACK) {
                    quitFlag = false;
                }
            }
        };

        TextView tvVersionName = findViewById(R.id.tvVersionName);
        tvVersionName.setText("安心宝--您身边的手机意外保障专家3.8.8 Stable");
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loagin;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 登录方法
     *
     * @param view 登录按钮
     */
    @OnClick(R.id.login_button)
    public void submit(View view) {
        // The user name is trimmed but the password is kept as typed, so surrounding spaces count
        // as part of the password.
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
        // This checks agreementAccepted, not the tick's selected state that register and forget
        // use; agreement sets both together.
        if (agreementAccepted == 0) {
            UIUtils.t("请选中用户隐私条款", false, 4);
            return;
        }

        //保存用户名密码
        MySharePreference.setUserNameAndPassword(userName, password);

        // The credentials are saved before the request and again on success. A response that
        // JsonUtil does not judge successful only closes LoginUtil's dialog and leaves the user
        // here.
        loginUtil = new LoginUtil(true, this, new LoginUtil.OnLoginListener() {
            @Override
            public void onLogin(String s) {
                if (!JsonUtil.jsonSuccess(s)) {
                    LoginUtil.closeDialog();
                    return;
                }
                Log.e("onLogin: ", s);
                //保存用户名密码
                MySharePreference.setUserNameAndPassword(userName, password);
                getUserTags();
            }
        });
        loginUtil.Login();
    }

    private void getUserTags() {
        // Whether or not the tag response succeeds, the user reaches Main2Activity after 1000 ms.
        // The success branch only adds storing and applying the tags.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    // The raw result JSON is stored under userTagsAlias. Its tag list and alias
                    // are registered with JPush, using 0 as the sequence number for both calls.
                    UserTagsAlias tagsAlias = GsonUtil.parseJsonWithGson(GsonUtil.getResult(json), UserTagsAlias.class);
                    Log.e("tagAlias: ", "第一次登录----标签别名设置成功   tag=" + tagsAlias.getTagsList().toString() + "   alias=" + tagsAlias.getAlias());
                    com.blankj.utilcode.util.SPUtils.getInstance().put("userTagsAlias", GsonUtil.getResult(json));
                    //设置标签和别名
                    Set<String> set = new HashSet<>(tagsAlias.getTagsList());
                    JPushInterface.setTags(mContext, 0, set);//设置标签
                    JPushInterface.setAlias(mContext, 0, tagsAlias.getAlias());//设置别名
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.startActivity(Main2Activity.class);
                        ActivityUtils.finishActivity(LoginActivity.this, true);
                        UIUtils.t("登录成功", false, 2);
                        LoginUtil.closeDialog();
                    }
                }, 1000);
            }
        };
        // A failed request still completes login the same way, so push tags are not needed to
        // enter the app.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.startActivity(Main2Activity.class);
                        ActivityUtils.finishActivity(LoginActivity.this, true);
                        UIUtils.t("登录成功", false, 2);
                        LoginUtil.closeDialog();
                    }
                }, 1000);
            }
        });
        doNet.doGet("https://api.example/ServiceApi/api/service/user/jpush/getTags.service", mContext, false);
    }

    private boolean listIsEqual(List<String> list1, List<String> list2) {
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 注册方法
     *
     * @param view 注册按钮
     */
    @OnClick(R.id.login_register)
    public void register(View view) {
        // Registration and password recovery open only once the agreement tick is selected;
        // otherwise a toast asks the user to accept first.
        if (imgVersionName.isSelected()) {
            startActivity(new Intent(this, Register2Activity.class));
        } else {
            ToastUtil.shortToast(this, "请阅读并同意隐私协议及用户协议后再使用此功能。");
        }
    }

    /**
     * 找回密码
     *
     * @param view 找回按钮
     */
    @OnClick(R.id.login_forget)
    public void forget(View view) {
        if (imgVersionName.isSelected()) {
            startActivity(new Intent(this, ForgetActivity.class));
        } else {
            ToastUtil.shortToast(this, "请阅读并同意隐私协议及用户协议后再使用此功能。");
        }
    }

    /**
     * @param view 同意用户协议的勾选框
     */
    @OnClick(R.id.imgVersionName)
    public void agreement(View view) {
        // Selection is only ever turned on; nothing in this screen clears it, so acceptance lasts
        // for the life of the activity.
        imgVersionName.setSelected(true);
        agreementAccepted = 1;

        //初始化数据
        MyApplication.init();
        MyApplication.initialize();
    }


    /**
     * @param view 隐私协议
     */
    @OnClick(R.id.tvAgreement)
    public void agreementIntent(View view) {
        ActivityUtils.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "https://api.example/weixinTest/new_file.html"));
    }


    /**
     * @param view 用户协议2
     */
    @OnClick(R.id.tvAgreement2)
    public void agreementIntent2(View view) {
        startActivity(new Intent(this, AgreementActivity2.class));
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms shows the prompt and queues BACK for 2000 ms. A second press at
        // 1500 ms finds quitFlag true and exits, while one at 2500 ms prompts again. Clearing
        // earlier messages first keeps only one reset pending.
        if (!quitFlag) {
            quitFlag = true;
            UIUtils.t("再按一次退出安心宝", false, 3);
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(BACK, 2000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops pending reset messages and delayed navigation runnables so they do not run
        // against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    private void startDialog() {
        dialog = new AlertDialog.Builder(this).create();
        // show() comes before the window changes so the layout set below replaces the dialog's own
        // content. setCancelable(false) leaves the two buttons inside as the only way to close it.
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.item_pop_privacy);
            window.setGravity(Gravity.CENTER);//居中显示
            // A transparent background lets the custom layout draw its own shape. Assigning flags
            // outright leaves FLAG_DIM_BEHIND as the only flag, dimming the screen behind by half.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度占满全屏
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;  //设置背景变暗程度
            window.setAttributes(lp);

            TextView tvPopPrivacyText = window.findViewById(R.id.tvPopPrivacyText);
            TextView tvPopPrivacyCancel = window.findViewById(R.id.tvPopPrivacyCancel);
            TextView tvPopPrivacy = window.findViewById(R.id.tvPopPrivacy);
            tvPopPrivacyCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFinish();
                }
            });
            tvPopPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterApp();
                }
            });

            SpannableString ss = new SpannableString("请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于:为了向你提供周边推荐、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读《用户协议》，《隐私政策》了解详细信息。如你同意。请点击“同意”开始接受我们的服务。");
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#2196F3"));
            // The colour spans mark the same two ranges that are made clickable below. The
            // clickable spans paint the same colour and turn off the default link underline.
            ss.setSpan(colorSpan1, 113, 119, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#2196F3"));
            ss.setSpan(colorSpan2, 120, 126, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets taps inside the text reach the ClickableSpan
            // handlers.
            tvPopPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
            // The first range opens AgreementActivity2 and the second opens the web page in
            // WebViewActivity. These are the same targets as tvAgreement2 and tvAgreement on the
            // main screen.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LoginActivity.this, AgreementActivity2.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#2196F3"));
                    ds.setUnderlineText(false);
                }
            }, 113, 119, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    ActivityUtils.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "https://api.example/weixinTest/new_file.html"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#2196F3"));
                    ds.setUnderlineText(false);
                }
            }, 120, 126, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPopPrivacyText.setText(ss);
        }
    }

    private void enterApp() {
        // Storing 1 means initData never shows the dialog again.
        SPUtils.saveInt("privacyStatus", 1);
        dialog.cancel();
    }

    private void startFinish() {
        // Declining stores 0, closes the dialog and finishes this screen, so the dialog returns on
        // the next launch.
        SPUtils.saveInt("privacyStatus", 0);
        dialog.cancel();
        this.finish();
    }
}
