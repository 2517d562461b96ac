/*
 * Login screen that validates the typed user name and password, stores them, and hands the login
 * to LoginUtil. A successful reply opens Main2Activity after one second and finishes this screen.
 * initView first lets IndexActivity.doLogin jump straight to the main screen when already logged
 * in. It then creates the handler that submit and onBackPressed share. Exiting needs two back
 * presses within two seconds: the first sets quitFlag and schedules a BACK message that clears it
 * again. The register and forget links open their own screens.
 */
package com.alverex.gxy.Activity.Start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.Activity.ForgetActivity;
import com.alverex.gxy.Activity.Main2Activity;
import com.alverex.gxy.Activity.report.Register2Activity;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LoginUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.common.BaseActivity;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_user_name)
    ClearWriteEditText loginUserName;
    @BindView(R.id.login_user_password)
    ClearWriteEditText loginUserPassword;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.login_forget)
    TextView loginForget;

    private String userName;
    private String password;
    private LoginUtil loginUtil;
    /**
     * what value of the delayed message that ends the two-second double-back window.
     */
    private static final int BACK = 1;

    /**
     * True from the first back press until the BACK message arrives two seconds later; a second
     * press inside that window exits.
     */
    private boolean quitFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loagin;
    }

    @Override
    protected void initView() {
        // The result is ignored; when logged in, this call starts the main screen and finishes
        // this activity at once.
        IndexActivity.doLogin(this);

        // The delayed login navigation in submit and the back-press reset both go through this
        // handler, so it must be assigned before either can run.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case BACK:
                        quitFlag = false;
                        break;
                }
            }
        };

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @OnClick(R.id.login_button)
    public void submit(View view) {
        // The user name is trimmed but the password is not, so spaces inside or around the
        // password are kept.
        userName = loginUserName.getText().toString().trim();
        password = loginUserPassword.getText().toString();

        // The check runs after trimming, so a name made only of spaces counts as empty.
        if (userName.equals("")) {
            UIUtils.t("用户名不可为空", false, 4);
            loginUserName.setShakeAnimation();
        } else if (password.equals("")) {
            UIUtils.t("密码不可为空", false, 4);
            loginUserPassword.setShakeAnimation();
        } else {
            // Stored before the request goes out, so the values remain stored even when the reply
            // is a failure.
            MySharePreference.setUserNameAndPassword(userName, password);
            loginUtil = new LoginUtil(true, this, new LoginUtil.OnLoginListener() {
                @Override
                public void onLogin(String response) {
                    // A rejected reply only closes the dialog and leaves the user on this screen
                    // to try again.
                    if (!JsonUtil.jsonSuccess(response)) {
                        loginUtil.closeDialog();
                    } else {
                        MySharePreference.setUserNameAndPassword(userName, password);
                        // Navigation waits 1000 ms on the shared handler. A back press in that
                        // second calls removeCallbacksAndMessages(null), which also cancels this
                        // runnable.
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
                }
            });

            loginUtil.Login();
        }
    }

    @OnClick(R.id.login_register)
    public void register(View view) {
        Intent intent = new Intent(this, Register2Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.login_forget)
    public void forget(View view) {
        Intent intent = new Intent(this, ForgetActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // First press: arm the window and show the press-again hint.
        if (quitFlag == false) {
            quitFlag = true;
            UIUtils.t("再按一次退出店铺助手", false, 3);
            // Clearing first restarts the two-second window instead of stacking several BACK
            // messages.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(BACK, 2000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending BACK message or delayed login runnable so neither runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
