/*
 * Shows a registration agreement page inside a WebView with JavaScript and DOM storage on. Links
 * open in the same WebView, and pages with certificate errors are not loaded. The back icon steps
 * back through the WebView's history first and closes the activity only when there is no earlier
 * page.
 */
package com.alverex.gxy.activitys.report;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;

public class HjbActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleTv;
    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.hjb_web)
    WebView hjbWeb;

    @Override
    protected void initTitle() {
        titleTv.setText("商户通注册协议");
        // Back steps through pages opened inside the WebView before leaving, so following a link
        // and pressing back returns to the agreement.
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hjbWeb.canGoBack()) {
                    hjbWeb.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        hjbWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any page whose certificate fails from loading.
                handler.cancel();
            }
        });
        // JavaScript, DOM storage and automatic image loading are enabled before loadUrl, so the
        // page is fetched with these settings already in place.
        hjbWeb.setWebChromeClient(new WebChromeClient());
        hjbWeb.getSettings().setJavaScriptEnabled(true);
        hjbWeb.getSettings().setDomStorageEnabled(true);
        hjbWeb.getSettings().setBlockNetworkImage(false);
        hjbWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        hjbWeb.getSettings().setLoadsImagesAutomatically(true);
        hjbWeb.loadUrl("https://www.shop.example/registerAgree.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hjb;
    }
}
