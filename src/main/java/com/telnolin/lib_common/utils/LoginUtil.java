/*
 * Sends a login request built from the user name and password stored in preferences. On a
 * successful reply it stores the returned token and id on BaseApplication.mUser, marks the user as
 * logged in, and requests user info before calling OnLoginListener. A static flag, reset by a
 * handler message delayed by 1000 ms, allows at most one Login call per second across all
 * instances. An optional loading dialog is built in setDialog and closed in onAfter. Network
 * errors go to an optional LoginNetErrorListener, and failed login replies go straight to
 * OnLoginListener.
 */
package com.telnolin.lib_common.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;

import com.alibaba.fastjson.JSONObject;
import com.telnolin.lib_common.R;
import com.telnolin.lib_common.base.BaseApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.xutils.http.RequestParams;

/**
 * 登录请求工具类
 */
public class LoginUtil {
    /**
     * Static and shared by every instance; setDialog replaces it each time, so closeDialog acts on
     * the most recently built dialog.
     */
    private static Dialog dialog;
    private static Context mContext;
    /**
     * True means a login may start; Login sets it to false and the delayed handler message sets it
     * back.
     */
    private static boolean flag = true;
    private OnLoginListener onLoginListener;
    private boolean needDialog;//是否需要显示加载框
    private String userName;
    private String password;
    private String loginResponse;
    // 延时消息到达后重新允许登录
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message's what value is not checked, so any message to this handler re-enables
            // login.
            flag = true;
        }
    };
    LoginNetErrorListener loginNetErrorListener;

    public LoginUtil(boolean needDialog, Context context, final OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
        // Static, so each new instance overwrites the context that every instance's dialog and
        // callbacks use.
        LoginUtil.mContext = context;
        this.needDialog = needDialog;
    }

    /*登录*/
    public void Login() {
        // Example: calls at 0 s and 0.5 s give a toast for the second and no request; a call at
        // 1.2 s proceeds.
        if (!flag) {
            UIUtils.t("您的操作太快了哟", false, 4);
            return;
        } else {
            flag = false;
            // The throttle starts even when the credentials below turn out to be empty.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Both read "" when nothing is stored, so trim stays empty and no request is sent.
        userName = MySharePreference.getUserName();
        password = MySharePreference.getPassword();
        if (!TextUtils.isEmpty(userName.trim()) &&
                !TextUtils.isEmpty(password.trim())) {
            JSONObject loginBody = new JSONObject();
            loginBody.put("userName", userName);
            loginBody.put("password", password);
            // The dialog is shown before the request starts; onAfter closes it when needDialog is
            // true.
            setDialog(needDialog);
            // The token currently held on mUser is sent as a bearer header, even though login
            // replaces it.
            String token = BaseApplication.mUser.getAccessToken();
            OkHttpUtils
                    .postString()
                    .url("https://api.example/ServiceApi/api/service/user/login.service")
                    .addHeader("Authorization", "bearer " + token)
                    .content(loginBody.toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // With no listener set, a network error only leads to onAfter closing
                            // the dialog.
                            if (loginNetErrorListener != null)
                                loginNetErrorListener.doLoginNetError();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                        }

                        @Override
                        public void onAfter(int id) {
                            if (needDialog)
                                closeDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Kept so the nested user-info callback can pass the login reply, not
                            // the info reply, to the listener.
                            loginResponse = response;
                            if (JsonUtil.jsonSuccess_msg(response)) {
                                String access_token = JsonUtil.jsonResultStringCountent(response, "access_token");
                                String admin_id = JsonUtil.jsonResultStringCountent(response, "admin_id");
                                BaseApplication.mUser.setAccessToken(access_token);
                                BaseApplication.mUser.setId(admin_id);
                                // Logged-in is persisted before the user-info request has
                                // finished.
                                MySharePreference.setLogged(mContext, true);
                                DoNet getInfo = new DoNet() {
                                    @Override
                                    public void doWhat(String response, int id) {
                                        // When the info reply is not a success, no listener is
                                        // called.
                                        if (JsonUtil.jsonSuccess_msg(response)) {
                                            String result = JsonUtil.jsonResult(response);
                                            if (result != null && !TextUtils.isEmpty(result)) {
                                                BaseApplication.initUser(response);
                                                if (onLoginListener != null) {
                                                    // Receives the saved login reply, not the user-info
                                                    // reply.
                                                    onLoginListener.onLogin(loginResponse);
                                                }
                                            } else {
                                                UIUtils.t("用户信息返回为空", false, 1);

                                            }
                                        }
                                    }

                                };
                                RequestParams params = new RequestParams("https://api.example/ServiceApi/api/service/user/getUserInfo.service");
                                // Sends the admin_id just stored with setId.
                                params.addParameter("area_id",BaseApplication.mUser.getId());
                                getInfo.doGet(params.toString(), mContext, false);
                } else {
                                // The listener gets the raw failed reply, so it must check success
                                // itself.
                                if (onLoginListener != null) {
                                    onLoginListener.onLogin(response);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 功能：添加进度条控制方法
     */

    public static void setDialog(Boolean bl) {
        // The parameter is a Boolean, so passing null throws NullPointerException on unboxing.
        if (!bl)
            return;
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_loading);
        if (dialog.isShowing()) {
            return;
        }
        // Relies on mContext having been set by a constructor call.
        UIUtils.doDialog(mContext, dialog);
        dialog.setCancelable(false);
    }

    public static void closeDialog() {
        // Passes the static dialog, which is null if setDialog never built one.
        UIUtils.closeDialog(mContext, dialog);
    }


    /**
     * Called with a failed login reply, or with the login reply after user info was loaded.
     */
    public interface OnLoginListener {
        void onLogin(String response);
    }


    /**
     * Called only from the request's onError.
     */
    public interface LoginNetErrorListener {
        void doLoginNetError();
    }


    public void setLoginNetErrorListener(LoginNetErrorListener loginNetErrorListener) {
        this.loginNetErrorListener = loginNetErrorListener;
    }


}
