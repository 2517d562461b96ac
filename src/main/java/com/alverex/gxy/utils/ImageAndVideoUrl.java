/*
 * Turns a stored file key into a usable URL through a GET request, passing the first element of
 * the response's result array to a listener. Failed or non-success responses, and empty keys,
 * never reach the listener.
 */
package com.alverex.gxy.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;

import org.xutils.http.RequestParams;

public class ImageAndVideoUrl {

    private OnGetNetAddressListenser onGet;
    public ImageAndVideoUrl(OnGetNetAddressListenser onGet) {
        this.onGet = onGet;
    }

    public void getImageAndVideoUrl(String key) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String s, int v) {
                LogUtil.e(s);
                // Responses that JsonUtil does not judge successful are dropped silently.
                if (!JsonUtil.jsonSuccess_msg(s)) return;

                JSONObject jo = JSON.parseObject(s);
                // Only element 0 is used, matching the single key sent in urls.
                String result = jo.getJSONArray("result").get(0).toString();

                onGet.onGetNetAddress(result);
            }
        };

        // A null or empty key returns before any request, so the listener is never called.
        if(TextUtils.isEmpty(key)) return;

        RequestParams requestParams = new RequestParams("https://api.example/app/api/service/system/qiniu/getPrivateUrlList.service");
        requestParams.addParameter("urls",new String[]{key});
        LogUtil.e(requestParams.toString());
        // The request is issued from the params' string form through DoNet.doGet with the
        // application context.
        doNet.doGet(requestParams.toString(), MyApplication.context, false);
    }
    public interface OnGetNetAddressListenser{
        void onGetNetAddress(String url);
    }
}
