/*
 * Requests a store's details over HTTP and passes a successful JSON reply first to
 * MyApplication.initStore and then to the OnGetStoreInfo callback given at construction. A
 * transport error goes to the optional error listener, while a reply that JsonUtil does not judge
 * successful reaches neither callback.
 */
package com.alverex.gxy.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;

import org.xutils.http.RequestParams;

public class StoreInfo2 {
    private OnGetStoreInfo info;
    private Context context;
    /**
     * Holds the id used by the latest request and is overwritten on every getStoreInfo call.
     */
    private String currentStoreId = "";

    private OnGetStoreInfoErrorListener onGetStoreInfoErrorListener;

    public void setOnGetStoreInfoErrorListener(OnGetStoreInfoErrorListener onGetStoreInfoErrorListener) {
        this.onGetStoreInfoErrorListener = onGetStoreInfoErrorListener;
    }

    public interface OnGetStoreInfoErrorListener {
        void onGetStoreInfoError();
    }

    public StoreInfo2(Context context, OnGetStoreInfo info) {
        this.info = info;
        this.context = context;
    }

    public DoNet getStoreInfo() {
        return getStoreInfo("");
    }

    /**
     * An empty or null id falls back to the signed-in user's store id from MyApplication.mUser.
     * The DoNet is returned so the caller keeps a handle on the request that has already been
     * started.
     */
    public DoNet getStoreInfo(String strStoreId) {
        if (TextUtils.isEmpty(strStoreId)) {
            currentStoreId = MyApplication.mUser.getStoreId();
        } else {
            currentStoreId = strStoreId;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int requestCode) {
                if (!JsonUtil.jsonSuccess(response)) return;
                MyApplication.initStore(response);
                info.handleResponse(response);
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // The field is read when the error fires, so a listener set after this call still
                // receives the error.
                if (onGetStoreInfoErrorListener != null) {
                    onGetStoreInfoErrorListener.onGetStoreInfoError();
                }
            }
        });
        RequestParams requestParams = new RequestParams("https://api.shop-service.example/StoreApi/api/service/store/getStore.service");
        requestParams.addParameter("storeId", currentStoreId);
        doNet.doGet(requestParams.toString(), context, false);
        return doNet;
    }

    public interface OnGetStoreInfo {
        void handleResponse(String response);
    }
}
