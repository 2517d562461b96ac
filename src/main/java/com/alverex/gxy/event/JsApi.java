/*
 * Exposes native actions to a web page through DSBridge. Each @JavascriptInterface method hands
 * its page arguments straight to a JsCallback supplied by the host. Methods that take a
 * CompletionHandler answer the page asynchronously through that handler; onHtmlNavigate and
 * onStopPage take none, so the page gets no reply from them. Android runs JavascriptInterface
 * methods on a background thread, so callback code that touches views must switch to the main
 * thread.
 */
package com.alverex.gxy.event;

import android.webkit.JavascriptInterface;

import wendu.dsbridge.CompletionHandler;

public class JsApi {

    /**
     * Every bridged call goes to this single callback, fixed at construction.
     */
    private JsCallback jsCallback;

    public JsApi(JsCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    @JavascriptInterface
    public void getAliPay(Object obj, CompletionHandler<String> handler) {
        jsCallback.getAliPay(obj, handler);
    }

    @JavascriptInterface
    public void getWxPay(Object obj, CompletionHandler<String> handler) {
        jsCallback.getWxPay(obj, handler);
    }

    @JavascriptInterface
    public void getAppGps(Object obj, CompletionHandler<String> handler) {
        jsCallback.getAppGps(obj, handler);
    }

    @JavascriptInterface
    public void getAccessToken(Object obj, CompletionHandler<String> handler) {
        jsCallback.getAccessToken(handler, handler);
    }

    @JavascriptInterface
    public void onHtmlNavigate(Object obj) {
        jsCallback.onHtmlNavigate(obj);
    }

    @JavascriptInterface
    public void onStopPage(Object obj) {
        jsCallback.onStopPage(obj);
    }

    @JavascriptInterface
    public void getAppVersion(Object obj, CompletionHandler<String> handler) {
        // Like most methods here, this passes obj and handler through unchanged. Parsing and the
        // reply format are left to the implementation.
        jsCallback.getAppVersion(obj, handler);

    }

    @JavascriptInterface
    public void onUploadOne(Object obj, CompletionHandler<String> handler) {
        jsCallback.onUploadOne(obj, handler);

    }

    @JavascriptInterface
    public void getUserInfo(Object obj, CompletionHandler<String> handler) {
        jsCallback.getUserInfo(obj, handler);

    }

    @JavascriptInterface
    public void onChangeTitleBarColor(Object obj, CompletionHandler<String> handler) {
        jsCallback.onChangeTitleBarColor(obj, handler);

    }

    @JavascriptInterface
    public void ToTaobaoDetail(Object obj, CompletionHandler<String> handler) {
        jsCallback.ToTaobaoDetail(obj, handler);

    }

    @JavascriptInterface
    public void copyTkl(Object obj, CompletionHandler<String> handler) {
        jsCallback.copyTkl(obj, handler);

    }

    @JavascriptInterface
    public void onShareWeixin(Object obj, CompletionHandler<String> handler) {
        jsCallback.onShareWeixin(obj, handler);

    }

    @JavascriptInterface
    public void onScanCode(Object obj, CompletionHandler<String> handler) {
        // The scan result, if any, goes back only through the handler that the implementation
        // completes.
        jsCallback.onScanCode(obj, handler);

    }

    /**
     * Implemented by the screen that hosts the web view. Each method matches the bridged method of
     * the same name, which is the name the page calls.
     */
    public interface JsCallback {
        void getAliPay(Object obj, CompletionHandler<String> handler);

        void getWxPay(Object obj, CompletionHandler<String> handler);

        void getAppGps(Object object, CompletionHandler<String> handler);

        void getAccessToken(Object obj, CompletionHandler<String> handler);

        void onHtmlNavigate(Object obj);

        void onStopPage(Object obj);

        void getAppVersion(Object obj, CompletionHandler<String> handler);
        void onUploadOne(Object obj, CompletionHandler<String> handler);
        void getUserInfo(Object obj, CompletionHandler<String> handler);
        void onChangeTitleBarColor(Object obj, CompletionHandler<String> handler);
        void ToTaobaoDetail(Object obj, CompletionHandler<String> handler);
        void copyTkl(Object obj, CompletionHandler<String> handler);
        void onShareWeixin(Object obj, CompletionHandler<String> handler);
        void onScanCode(Object obj, CompletionHandler<String> handler);
    }

}
