/*
 * Logs in again with the saved account name and password, stores the new access token and user id,
 * and fetches the user's profile before telling the caller. Login posts the credentials. On a
 * successful reply it updates MyApplication.mUser, marks the user as logged in and sends a GET,
 * whose handler calls MyApplication.initUser and then passes the original login reply to
 * onLoginListener. A static flag, reset by a delayed handler message, rejects calls within one
 * second of the last accepted one. The context and the loading dialog are static, so every static
 * method uses the context of the most recent instance.
 */
package com.alverex.gxy.utils;

import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.UIUtils;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.xutils.http.RequestParams;

/**
 * @ Description:登陆工具类，刷新token，并刷新个人信息
 */

public class LoginUtil {
    // 限制一秒内只能登录一次
    private static boolean flag = true;
    /**
     * Built without a Looper argument, so it uses the looper of the thread that loads the class;
     * handleMessage ignores the message and only reopens flag.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            flag = true;

        }
    };
    //是否需要dialog提示,需要外部决定
    private boolean needDialog;
    /**
     * Holds only the latest dialog built by setDialog; closeDialog closes that one using the
     * current mContext.
     */
    private static Dialog dialog;
    private static Context mContext;

    /**
     * 登录完成之后的监听
     */
    public interface OnLoginListener {
        void onLogin(String loginResponse);
    }

    private OnLoginListener onLoginListener;
    //登录用户信息，以及携带token的解析即可得到用户token access_token,以及userId
    private String loginResponse;
    private String userName;//登录需要的账号密码
    private String password;

    /**
     * @param needDialog      传入判断是否需要Dialog
     * @param context         上下文，弹出Dialog需要上下文但是此方法只需要传入Activity，Fragment 需要Activity的上下文
     * @param onLoginListener 回调，登录完成之后的操作
     */

    public LoginUtil(boolean needDialog, Context context, OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
        // Writes a static field, so creating a second LoginUtil changes the context that the first
        // one's callbacks use for setLogged and the profile request.
        this.mContext = context;
        this.needDialog = needDialog;
    }


    /**
     * 登录，更新token和用户信息
     */
    public void Login() {
        // flag is cleared before the credentials are checked, so even a call with blank
        // credentials blocks further calls for one second.
        if (!flag) {
            UIUtils.t("您的操作太快了哟", false, 4);
        } else {
            flag = false;
            handler.sendEmptyMessageDelayed(1, 1000);
            userName = MySharePreference.getUserName();//登录需要的账号密码
            password = MySharePreference.getPassword();
            //都不为空才可以进行登录操作
            if (!TextUtils.isEmpty(userName.trim()) && !TextUtils.isEmpty(password.trim())) {
                final JSONObject json = new JSONObject();
                json.put("userName", userName);
                json.put("password", password);
                //如果需要Dialog ，调用Dialog设置即可
                setDialog(needDialog);

                // The token currently held is sent as a bearer header, although this request is
                // what gets a new one.
                String AccessToken = MyApplication.mUser.getAccessToken();
                OkHttpUtils.postString().url("https://api.example/app/api/service/Users/login.service")
                        .addHeader("Authorization", "bearer " + AccessToken)//头部按照 bearer
                        // token的格式组装
                        .content(json.toString())
                        .mediaType(okhttp3.MediaType.parse("application/mJson; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                                //接口回调给外部做错误请求网络的处理
                                if (loginNetErrorListener != null) {
                                    loginNetErrorListener.doLoginNetError();//回调请求错误
                                }
                            }

                            @Override
                            public void onBefore(Request request, int id) {
                                super.onBefore(request, id);

                            }


                            @Override
                            public void onResponse(String loginResponse, int id) {

                                // Kept so the later profile callback passes the login reply, not
                                // the profile reply, to onLoginListener.
                                LoginUtil.this.loginResponse = loginResponse;
                                // jsonSuccess_msg has already shown the server's msg as a toast;
                                // the listener still gets the failed reply so it can react.
                                if (!JsonUtil.jsonSuccess_msg(loginResponse)) {
                                    if (onLoginListener != null) {
                                        onLoginListener.onLogin(loginResponse);
                                    }
                                } else {
                                    //如果登录成功，需要进行如下操作，解析loginResponse..
                                    String token = JsonUtil.jsonResultStringCountent(loginResponse, "access_token");
                                    // Both values come from the result object inside the reply:
                                    // result {"access_token":"t","userId":"7"} gives token t and
                                    // id 7.
                                    String userId = JsonUtil.jsonResultStringCountent(loginResponse, "userId");
                                    //更新token 和userId
                                    MyApplication.mUser.setAccessToken(token);
                                    // The id is set before the profile request so that getId below
                                    // returns the new one.
                                    MyApplication.mUser.setId(userId);
                                    //保存登录状态
                                    MySharePreference.setLogged(mContext, true);
                                    //保存登陆之后的用户信息
                                    DoNet doNet = new DoNet() {
                                        @Override
                                        public void doWhat(String json, int id) {
                                            if (JsonUtil.jsonSuccess_msg(json)) {
                                                String result = JsonUtil.jsonResult(json);
                                                // If the profile reply succeeds but carries no
                                                // result, the user sees a toast and onLoginListener
                                                // is never called.
                                                if (result == null || TextUtils.isEmpty(result)) {
                                                    UIUtils.t("用户信息返回为空", false, 1);
                                                } else {
                                                    MyApplication.initUser(json);
                                                    if (onLoginListener != null) {
                                                        //回调登录成功结果
                                                        onLoginListener.onLogin(LoginUtil.this.loginResponse);
                                                    }
                                                }
                                            }
                                        }
                                    };
                                    // The params are turned into a string and passed to
                                    // DoNet.doGet together with the static context.
                                    RequestParams params_userInfo = new RequestParams("https://api.example/app/api/service/Users/GetUserInfo.service");
                                    //加载用户信息
                                    params_userInfo.addParameter("id", MyApplication.mUser.getId());
                                    doNet.doGet(params_userInfo.toString(), mContext, false);
                                }

                            }


                            @Override
                            public void onAfter(int id) {

                            }
                        });

            }
        }
    }


    //Dialog 设置
    public static void setDialog(Boolean isDialog) {
        // Each call with true builds a new borderless dialog and replaces the static reference, so
        // closeDialog can no longer reach an earlier dialog.
        if (isDialog) {
            dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //把原先的默认背景去掉就OK了。
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_loading);
            // A freshly built dialog is never showing, so this check always passes; setting it
            // non-cancelable after showing still blocks back-press dismissal.
            if (!dialog.isShowing()) {
                UIUtils.doDialog(mContext, dialog);
                dialog.setCancelable(false);
            }
        }
    }

    public static void closeDialog() {
        UIUtils.closeDialog(mContext, dialog);
    }


    /**
     * Optional; when it is null, login network failures go unreported.
     */
    LoginNetErrorListener loginNetErrorListener;

    //    外部回调，登录网络请求失败
    public interface LoginNetErrorListener {
        void doLoginNetError();
    }

    public void setLoginNetErrorListener(LoginNetErrorListener loginNetErrorListener) {
        this.loginNetErrorListener = loginNetErrorListener;
    }

}
