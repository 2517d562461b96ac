/*
 * Shows one article in a WebView and lets the user share it. The intent extras url, title, image
 * and msg carry the article: url is loaded on create, and the extras are read again when a share
 * item is tapped. onCreate binds the views before init, because init needs the toolbar and the
 * frame that hosts the WebView.
 */
package com.alverex.gxy.fragment.news.study;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.hb.dialog.myDialog.ActionSheetDialog;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.StatusBarUtils;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.wxapi.WxApiUtils;

public class StudyInfoActivity extends BaseActivity {

    private FrameLayout mFrameLayout;
    private Toolbar tl_custom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_study_item);

        initView();

        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);

        init();
    }

    @Override
    protected void initAll() {

    }

    private void init() {

        setupToolBar(tl_custom, false);

        // The WebView is built in code with MyApplication.context rather than this activity, then
        // added to mFrameLayout so that it fills it.
        WebView webView = new WebView(MyApplication.context);
        WebSettings webSettings = webView.getSettings();
        // Where a setting is applied twice, the later call decides. Zoom support ends up off, and
        // built-in zoom controls are enabled but never displayed.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFrameLayout.addView(webView);

        // The page comes only from the url extra, which the list screen that opened this activity
        // set from the article's link.
        webView.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    protected void setupToolBar(Toolbar toolBar, boolean isHome) {
        // The base toolbar setup runs first, and then the home-as-up indicator is swapped for the
        // ic_arrow_back_black_24dp drawable.
        super.setupToolBar(toolBar, isHome);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
    }

    private void initView() {
        mFrameLayout = (FrameLayout) findViewById(R.id.mFrameLayout);
        ImageView ivShare = (ImageView) findViewById(R.id.ivShare);
        tl_custom = (Toolbar) findViewById(R.id.tl_custom);

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sheet offers two targets. The first shares url, title, image and msg through
                // the static WxApiUtils.shareUrl. The second goes through a WxApiUtils instance
                // and sends no image.
                new ActionSheetDialog(context)
                        .builder()
                        .setTitle("分享到").addSheetItem("微信", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        WxApiUtils.shareUrl(StudyInfoActivity.this,
                                getIntent().getStringExtra("url"),
                                getIntent().getStringExtra("title"),
                                getIntent().getStringExtra("image"),
                                getIntent().getStringExtra("msg")
                        );
                    }
                }).addSheetItem("企业微信", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        WxApiUtils.getInstance(StudyInfoActivity.this).shareWWeChatUrl(getIntent().getStringExtra("url"),
                                getIntent().getStringExtra("title"),
                                getIntent().getStringExtra("msg")
                        );
                    }
                })
                        .show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView that init added, after the base teardown has run.
        mFrameLayout.removeAllViews();
    }
}
