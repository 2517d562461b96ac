/*
 * Sends authenticated GET, POST, PUT and DELETE requests through OkHttpUtils and passes each
 * server reply to a subclass. Every request reads the bearer token from BaseApplication.mUser when
 * it is sent, shows an optional loading dialog and remembers its own arguments in instance fields.
 * netMission checks each response. A session-expired reply makes doLogin log in again with the
 * saved credentials, store the new token and replay the remembered request by its mode code. Any
 * other reply goes to doWhat. Two static flags, reset by delayed handler messages, stop bursts of
 * re-logins and error handling.
 */
package com.telnolin.lib_common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;

import com.alibaba.fastjson.JSONObject;
import com.telnolin.lib_common.R;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.MySharePreference;
import com.telnolin.lib_common.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseDoNet {
    /**
     * Loading dialog that setDialog builds for each request. It is closed in onAfter and onError,
     * and stays null until the first request that asks for a dialog.
     */
    private Dialog dialog;
    /**
     * Second loading dialog, opened only when a caller calls setMDialog. The error callbacks close
     * it, but onAfter does not.
     */
    private Dialog mDialog;
    private onAfterListener onAfterListener;
    private OnErrorListener onErrorListener;
    /**
     * Cleared by the first network error and set again by message 18 five seconds later, so only
     * one reset is scheduled per window however many errors arrive.
     */
    private static boolean needShowNetError = true;

    /**
     * While false, doLogin returns at once. A successful re-login clears it, and message 17
     * restores it after one second, so a burst of expired replies triggers a single login.
     */
    private static boolean flag = true;
    /**
     * Static and replaced by every constructor, so all instances post to the handler of the most
     * recently built one. A Handler built with no arguments binds to the constructing thread's
     * Looper.
     */
    private static Handler handler;

    public BaseDoNet() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 17 ends the re-login cooldown and 18 ends the network-error cooldown. Any other
                // message is ignored.
                if (msg.what == 17 || msg.what == 18) {
                    switch (msg.what) {
                        case 17:
                            flag = true;
                            break;
                        case 18:
                            needShowNetError = true;
                            break;
                    }
                }
            }
        };
    }

    /**
     * These equal the mode codes 0 and 1 that doGet and doPost pass to netMission and that doLogin
     * uses to choose the replay.
     */
    public static final int DOGET = 0;
    public static final int DOPOST = 1;

    /**
     * The Boolean is unboxed, so passing null throws. It uses mContext, which every do method
     * assigns before calling it.
     */
    public void setDialog(Boolean needDialog) {
        if (!needDialog) return;
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_loading);
        if (dialog.isShowing()) return;
        UIUtils.doDialog(mContext, dialog);
        dialog.setCancelable(false);
    }

    /**
     * dialog is null only if no request has yet asked for one. Otherwise it may still be the
     * previous request's dialog.
     */
    public void closeDialog() {
        if (dialog == null) return;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        UIUtils.closeDialog(mContext, dialog);
    }

    public void setMDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setContentView(R.layout.dialog_loading);
        if (mDialog.isShowing()) return;
        UIUtils.doDialog(mContext, mDialog);
        mDialog.setCancelable(false);
    }

    public void closeMDialog() {
        UIUtils.closeDialog(mContext, mDialog);
    }

    //post网络请求工具
    public void doPost(final JSONObject json, final String url, final Context context, final Boolean needDialog) {
        // Saved so that doLogin can resend exactly this request after a re-login.
        mJson = json;
        mUrl = url;
        mContext = context;
        mNeedDialog = needDialog;
        setDialog(needDialog);

        // The token is read at send time, so a request replayed after re-login carries the
        // refreshed token.
        String Authorization = BaseApplication.mUser.getAccessToken();

        OkHttpUtils.postString()
                .url(url)
                .addHeader("Authorization", "bearer " + Authorization)
                .content(json.toString())
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Mode 1 makes a re-login replay this call as doPost.
                        netMission(response, id, 1);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // OkHttpUtils runs onAfter once the request finishes, so the dialog is
                        // closed and the listener told whether the result was a response or an
                        // error.
                        closeDialog();
                        if (onAfterListener != null) {
                            onAfterListener.doAfter();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeDialog();
                        closeMDialog();
                        if (onErrorListener != null) {
                            onErrorListener.onError();
                        }
                        // onErrorListener is still called for every failure; only the cooldown
                        // reset is limited to one per five seconds.
                        if (needShowNetError) {
                            needShowNetError = false;
                            handler.sendEmptyMessageDelayed(18, 5000);
                        }
                    }
                });
    }

    /**
     * The log check runs before the empty test, so empty replies are also checked and logged. If
     * the reply message contains the fixed re-login text, control goes to doLogin with mode (0
     * get, 1 post, 2 put, 3 delete) instead of doWhat.
     */
    protected void netMission(String response, int id, int mode) {
        requestException(response, mUrl);
        if (TextUtils.isEmpty(response)) return;
        if (JsonUtil.jsonMsg(response).contains("当前用户已过期,请重新登录")) {
            doLogin(mode);
        } else {
            doWhat(response, id);
        }
    }

    /**
     * The exception is thrown and caught in the same method only to write a stack trace with the
     * message and URL to LogUtil. It never reaches the caller. The parameter hides the field of
     * the same name.
     */
    protected void requestException(String response, String mUrl) {
        try {
            if (!JsonUtil.jsonSuccess(response)) {
                throw new SuccessException(JsonUtil.jsonMsg(response) + "url = " + mUrl);
            }
        } catch (SuccessException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            LogUtil.e(errors.toString());
        }
    }

    //get网络请求工具
    public void doGet(String url, final Context context, final Boolean needDialog) {
        // No body is stored for GET. A replay uses only mUrl, mContext and mNeedDialog.
        mUrl = url;
        mContext = context;
        mNeedDialog = needDialog;
        setDialog(needDialog);

        String Authorization = BaseApplication.mUser.getAccessToken();
        OkHttpUtils.get()
                .url(url)
                .addHeader("Authorization", "bearer " + Authorization)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeDialog();
                        closeMDialog();
                        if (onErrorListener != null) {
                            onErrorListener.onError();
                        }
                        if (needShowNetError) {
                            needShowNetError = false;
                            handler.sendEmptyMessageDelayed(18, 5000);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        netMission(response, id, 0);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        closeDialog();
                        if (onAfterListener != null) {
                            onAfterListener.doAfter();
                        }
                    }
                });
    }

    public void doPut(RequestBody requestBody, final String url, final Context context, final Boolean needDialog) {
        // The same RequestBody object is kept and passed again if the request is replayed.
        mRequestBody = requestBody;
        mUrl = url;
        mContext = context;
        mNeedDialog = needDialog;
        setDialog(needDialog);
        String Authorization = BaseApplication.mUser.getAccessToken();
        OkHttpUtils.put()
                .requestBody(requestBody)
                .url(url)
                .addHeader("Authorization", "bearer " + Authorization)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        netMission(response, id, 2);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        closeDialog();
                        if (onAfterListener != null) {
                            onAfterListener.doAfter();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeDialog();
                        closeMDialog();
                        if (onErrorListener != null) {
                            onErrorListener.onError();
                        }
                        if (needShowNetError) {
                            needShowNetError = false;
                            handler.sendEmptyMessageDelayed(18, 5000);
                        }
                    }
                });
    }

    public void doDelete(Map<String,String> parm, final String url, final Context context, final Boolean needDialog){
        // The map is kept so a replay can rebuild the form body through getRequestBody.
        mParm = parm;
        mUrl = url;
        mContext = context;
        mNeedDialog = needDialog;
        setDialog(needDialog);
        String Authorization = BaseApplication.mUser.getAccessToken();
        OkHttpUtils.delete()
                .url(url)
                .requestBody(getRequestBody(parm))
                .addHeader("Authorization", "bearer " + Authorization)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        netMission(response, id, 3);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        closeDialog();
                        if (onAfterListener != null) {
                            onAfterListener.doAfter();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeDialog();
                        closeMDialog();
                        if (onErrorListener != null) {
                            onErrorListener.onError();
                        }
                        if (needShowNetError) {
                            needShowNetError = false;
                            handler.sendEmptyMessageDelayed(18, 5000);
                        }
                    }
                });
    }
    /**
     * Form-encodes each map entry in iteration order. For example, {id=5} becomes the body id=5. A
     * null map throws when the loop starts.
     */
    private RequestBody getRequestBody(Map<String,String> parm){
        FormBody.Builder builder = new FormBody.Builder();
        for(Map.Entry<String, String> entry:parm.entrySet()){
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
    /**
     * One set of fields holds the latest request of this instance. If a second request starts
     * before the first one's expired reply arrives, the second request is the one replayed.
     */
    private JSONObject mJson;
    private RequestBody mRequestBody;
    private Map<String,String> mParm;
    private String mUrl;
    private Context mContext;
    private Boolean mNeedDialog;

    /**
     * @param type @DoPost,@DoGet
     */
    private void doLogin(final int type) {
        // Skips re-login during the one-second window after a successful one.
        if (!flag) {
            return;
        }

        String token = BaseApplication.mUser.getAccessToken();

        String UserName = MySharePreference.getUserName();
        String PassWorld = MySharePreference.getPassword();

        // With a blank saved user name or password, nothing is sent. The expired response is then
        // dropped: neither doWhat nor toLogin runs.
        if (TextUtils.isEmpty(UserName.trim()) || TextUtils.isEmpty(PassWorld.trim())) return;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userName", UserName);
        jsonObject.put("password", PassWorld);
        // The login request itself sends the current, expired token.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url("https://japi.example/ServiceApi/api/service/user/login.service")
                .addHeader("Authorization", "bearer " + token)
                .content(jsonObject.toString())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        if (JsonUtil.jsonSuccess_msg(response)) {

                            // The access_token field from the result replaces the shared token
                            // before the replay, so the replay uses it.
                            String accessToken = JsonUtil.jsonResultStringCountent(response, "access_token");
                            BaseApplication.mUser.setAccessToken(accessToken);
                            // The flag is set before the replay. If the replay gets the expired
                            // text again within a second, doLogin returns and no login loop
                            // starts.
                            flag=false;
                            handler.sendEmptyMessageDelayed(17, 1000);
                            // 0 replays GET, 1 POST, 2 PUT and 3 DELETE. netMission is only ever
                            // given these four values by the shown callers.
                            if (type == 0) {
                                doGet(mUrl,mContext,mNeedDialog);
                            } else if (type == 1) {
                                doPost(mJson,mUrl,mContext,mNeedDialog);
                            } else if (type == 2) {
                                doPut(mRequestBody,mUrl,mContext,mNeedDialog);
                            } else if (type == 3) {
                                doDelete(mParm,mUrl,mContext,mNeedDialog);
                            } else {
                                UIUtils.t("未知网络请求", true, 1);
                            }
                        } else {
                            // A failed login shows the server message through UIUtils.t when the
                            // user id is empty. Otherwise it hands over to the subclass through
                            // toLogin.
                            if (BaseApplication.mUser.getId().equals("")) {
                                UIUtils.t(JsonUtil.jsonMsg(response), false, 1);
                            }else {
                                toLogin();
                            }
                        }
                    }

                    // A failed login request does nothing here, so the original request is not
                    // replayed and no listener is called.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnAfterListener(onAfterListener onAfterListener) {
        this.onAfterListener = onAfterListener;
    }

    public interface OnErrorListener {
        void onError();
    }

    public interface onAfterListener {
        void doAfter();
    }

    /**
     * Called only when the automatic re-login is rejected and the current user has a non-empty id.
     */
    public abstract void toLogin();

    /**
     * Receives every non-empty response without the re-login text, including replies that
     * requestException has logged as unsuccessful.
     */
    public abstract void doWhat(String response, int id);
}
