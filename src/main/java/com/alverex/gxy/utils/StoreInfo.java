/*
 * Fetches the user's details and then the store's details over two chained GET requests.
 * getStoreInfo sends the user request, and its response goes to getAlthon. getAlthon saves the
 * response's result field, picks a store id and sends the store request. A successful store reply
 * goes to the constructor's OnGetStoreInfo callback, and a failed reply is shown as a toast. The
 * optional error listener is attached only to the first request.
 */
package com.alverex.gxy.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.xutils.http.RequestParams;

public class StoreInfo {
    private OnGetStoreInfo info;
    private Context context;
    private String currentStoreId = "";
    private OnGetStoreInfoErrorListener onGetStoreInfoErrorListener;

    public StoreInfo(Context context, OnGetStoreInfo info) {
        this.info = info;
        this.context = context;
    }

    public void getStoreInfo(String id) {
        //预加载获取用户信息
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Passes an empty store id, so getAlthon falls back to the store id saved in user
                // preferences.
                getAlthon(json, "");
            }

            @Override
            public void doAfter(int id) {

            }
        };
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                if (onGetStoreInfoErrorListener != null) {
                    onGetStoreInfoErrorListener.onGetStoreInfoError();
                }
            }
        });
        RequestParams requestParams = new RequestParams("https://api.example/service/Users/GetUserInfo.service");
        requestParams.addParameter("id", id);
        doNet.doGet(requestParams.toString(), context, false);
    }

    public interface OnGetStoreInfo {
        void handleResponse(String json);
    }

    public interface OnGetStoreInfoErrorListener {
        void onGetStoreInfoError();
    }

    public void setOnGetStoreInfoErrorListener(OnGetStoreInfoErrorListener listener) {
        onGetStoreInfoErrorListener = listener;
    }

    public void getAlthon(String json, final String store_id) {
        // An empty or null store_id falls back to the saved storeId preference, which is itself
        // empty if none was saved.
        if (TextUtils.isEmpty(store_id)) {
            currentStoreId = MySharePreference.getUserSharePreference().getString("storeId", "");
        } else {
            currentStoreId = store_id;
        }
        // An empty json skips saving but still sends the store request; a missing or empty result
        // field leaves the saved details unchanged.
        if (!TextUtils.isEmpty(json)) {
            JSONObject result = JSON.parseObject(json);
            String resalt = result.getString("result");
            if (!TextUtils.isEmpty(resalt)) {
                MySharePreference.setDetailUser(resalt);
            }
        }
        DoNet donet = new DoNet() {
            @Override
            public void doWhat(String json, int nuse) {
                // Only replies that JsonUtil judges successful reach the callback; others show
                // JsonUtil's message instead.
                if (!JsonUtil.jsonSuccess(json)) {
                    Toast.makeText(context, JsonUtil.jsonMsg(json), Toast.LENGTH_SHORT).show();
                } else {
                    info.handleResponse(json);
                }
            }

            @Override
            public void doAfter(int nuse) {

            }
        };
        RequestParams requestParams = new RequestParams("https://api.example/service/Store/GetStore.service");
        requestParams.addParameter("storeId", currentStoreId);
        donet.doGet(requestParams.toString(), context, false);
    }
}
