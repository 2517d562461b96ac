/*
 * Sends GET and JSON POST requests through one shared OkHttp client with 10-second connect and
 * read timeouts. Each request carries the current user's access token as a bearer Authorization
 * header. Calls run on OkHttp's worker threads, where the body is read as a String. Both outcomes
 * are then posted to the main thread, so OkCallback methods may touch views.
 */
package com.alverex.gxy.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.common.MyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain OkHttp calls with the user's token; answers on the main thread.
 */
public class OkhttpUtils {
    private static final OkhttpUtils instance = new OkhttpUtils();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkhttpUtils getInstance() {
        return instance;
    }

    public void doGet(String url, OkCallback callback) {
        send(request(url).get().build(), callback);
    }

    public void doPost(String url, JSONObject json, OkCallback callback) {
        RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json;charset=utf-8"));
        send(request(url).post(body).build(), callback);
    }

    private Request.Builder request(String url) {
        // The token is read when the request is built, so MyApplication.mUser must be set
        // beforehand; a later token change affects only later requests.
        return new Request.Builder().url(url).addHeader("Authorization", "bearer " + MyApplication.mUser.getAccessToken());
    }

    private void send(Request request, final OkCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only transport failures, such as a timeout or no connection, land here.
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, and must stay off the main thread;
                // any HTTP status, errors included, reaches onResponse as text.
                final String body = response.body() == null ? "" : response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(body);
                    }
                });
            }
        });
    }

    public interface OkCallback {
        void onFailure(Exception e);

        void onResponse(String json);
    }
}
