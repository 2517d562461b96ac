/*
 * Hosts a web page in a DWebView and acts as the native side of its JavaScript bridge. JsApi
 * passes page calls to the JsCallback methods here. Each call either answers at once or stores its
 * CompletionHandler in the shared handler field, which a payment, location, picker or scanner
 * callback completes later. onCreate chooses what to load, in this order: an explicit url (from
 * the intent extra or the url query parameter of the launch data), a placeholder image when
 * isDeveloped is 0, or a URL fetched from the server for menuCode. Because only one handler is
 * held, a newer asynchronous call replaces an older one's handler before it completes.
 */
package com.alverex.gxy.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hb.dialog.myDialog.ActionSheetDialog;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.event.JsApi;
import com.alverex.gxy.pay.PayResult;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.SPUtils;
import com.alverex.gxy.utils.WebDataHelper;
import com.alverex.gxy.utils.video.PictureUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.telnolin.lib_common.activity.CustomCaptureActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.ViewManager;
import com.telnolin.lib_common.wxapi.WxApiUtils;
import com.master.permissionhelper.PermissionHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Implements JsApi.JsCallback so the JsApi object registered on the DWebView in onCreate can route
 * page calls to the bridge methods further down.
 */
public class WebViewActivity extends AppCompatActivity implements JsApi.JsCallback {
    private WebDataHelper mDataHelper;
    private DWebView dWebView;                      //内置浏览器
    private CommonTitleBar commonTitleBar;          //标题栏
    private ImageButton textViewBack;               //返回键
    private ProgressBar progressBar;                //浏览器进度条
    private String title = "";
    private LinearLayout llContent;
    /**
     * Handler of the most recent bridge call that answers later: Alipay, WeChat Pay, location,
     * image upload and scan results all complete through this one field. A second such call made
     * before the first finishes overwrites it, so the first page callback never gets its answer.
     */
    private CompletionHandler<String> handler;      //deswebview的回调
    private Activity mActivity;
    /**
     * 下面是微信支付所需对象
     */
    private static final int SDK_PAY_FLAG = 1;      //阿里支付Flag
    /**
     * Created and registered in onCreate; getWxPay sends its PayReq through it, and the outcome
     * returns through EventBus to onWxPay.
     */
    private IWXAPI api;                             //微信支付对象
    /**
     * 用于图片选择以及上传
     */
    //七牛云上传图片工具类
    private QiNiuUtils2 qiNiuUtils;
    //调用图片选择器的工具
    private ChoiseImage2 choiseImage;
    /**
     * Upload visibility read from the page's argument in onUploadOne; "public" becomes 0 for
     * QiNiuUtils2.onLoadOrder and any other value becomes 1.
     */
    private String type;

    /**
     * 0:不是打开图片或者不是扫描, 1:是打开图片, 2:是扫描
     */
    private int onActivityResultType = 0;
    /**
     * Rebuilt on every getPermission call, so each retry gets a fresh helper with the same three
     * location permissions and request code 100.
     */
    private PermissionHelper permissionHelper;

    public WebViewActivity() {
        // 该自定义客户端创建后未设置到浏览器上
        new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http") & !url.startsWith("https")) {
                    // 如果链接不是http或https，尝试以匹配的方式处理链接，比如tel，sms等
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // 处理http与https链接
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            /**
             * 有本地资源时用本地资源替换请求
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (mDataHelper.hasLocalResource(url)) {
                    WebResourceResponse response = mDataHelper.getReplacedWebResourceResponse(getApplicationContext(), url);
                    // 如果获取不到本地资源，则从网络上获取
                    if (response != null) {
                        return response;
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            /**
             * 根据当前页面切换底部内容区域的显示与浏览器的触摸处理
             */
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if ((view.getUrl().contains("/inquiry?") || view.getUrl().contains("/category?")) && findViewById(R.id.llContent).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.llContent).setVisibility(View.GONE);
                    dWebView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                } else if (view.getUrl().contains("trade?") && findViewById(R.id.llContent).getVisibility() == View.GONE) {
                    view.loadUrl("javascript:window.java_obj.getSource(document.documentElement.getElementsByClassName('login-header')[0].innerText);");
                    view.loadUrl("javascript:window.java_obj.getSource(document.documentElement.getElementsByClassName('change-city')[0].innerText);");
                    if (title.equals("登录")) {
                        llContent.setVisibility(View.GONE);
                        dWebView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                    } else if (!title.isEmpty()) {
                        llContent.setVisibility(View.VISIBLE);
                        dWebView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return event.getAction() == MotionEvent.ACTION_MOVE;
                            }
                        });
                    }
                }
            }
        };
        // Built in the constructor rather than in onCreate, so it already exists whenever the page
        // calls onUploadOne.
        this.qiNiuUtils = new QiNiuUtils2(this);
        this.onActivityResultType = 0;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onWxPay to receive WeChat Pay results; onDestroy unregisters
        // it to balance this call.
        EventBus.getDefault().register(this);
        mActivity = this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        setContentView(R.layout.activity_webview);
        Log.e("onCreate: ", new Gson().toJson(MyApplication.mUser));
        mDataHelper = new WebDataHelper();

        // The DWebView is built in code rather than inflated. AgentWeb later places it into
        // mFrameLayout, and initWebView configures it first, so the settings apply before any page
        // loads.
        dWebView = new DWebView(this);
        // Registers the bridge under the default namespace (null) before any URL is loaded, so
        // page scripts can call JsApi from the first page on.
        dWebView.addJavascriptObject(new JsApi(this), null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Since Lollipop, WebView blocks third-party cookies unless they are enabled per
            // WebView. Pages relying on cookies from other domains need this call.
            CookieManager.getInstance().setAcceptThirdPartyCookies(dWebView, true);
        }
        // initWebView must run before initListener, because it looks up the title bar back button
        // that initListener attaches to.
        initWebView();
        initListener();
        String url = getIntent().getStringExtra("url");
        Uri data = getIntent().getData();
        if (data != null && url == null) url = data.getQueryParameter("url");
        if (url != null && !url.isEmpty()) {
            // AgentWeb attaches dWebView to mFrameLayout with -1 by -1 layout params (MATCH_PARENT
            // both ways), hides its own progress indicator, installs webViewClient and
            // webChromeClient, and forbids handing links to other apps.
            AgentWeb.with(this)
                    .setAgentWebParent((ViewGroup) findViewById(R.id.mFrameLayout), new FrameLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .setWebViewClient(webViewClient)
                    .setWebChromeClient(webChromeClient)
                    .setWebView(dWebView)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                    .createAgentWeb()
                    .ready()
                    .go(url);
            // An explicit url wins: the isDeveloped check and the menuCode request below are
            // skipped entirely.
            return;
        }

        // isDeveloped defaults to 0 when absent, so a caller must pass a non-zero value to get a
        // page; otherwise only the hint image shows.
        if (getIntent().getIntExtra("isDeveloped", 0) == 0) {
            findViewById(R.id.mFrameLayout).setVisibility(View.GONE);
            findViewById(R.id.ivHint).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.ivHint)).setImageResource(R.drawable.bg_search_bg);
            return;
        }

        String menuCode = getIntent().getStringExtra("menuCode");

        if (menuCode != null) {
            // Only this menu code fetches an agent phone number for the tvPhone dial button.
            if (menuCode.equals("shoujihuishou")) {
                getAgentPhone();
            }
            // The page URL is not known yet; getUrlForNet loads it into the web view once the
            // server answers.
            getUrlForNet(menuCode);
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getMetrics(dm);
            // Width and height are converted to dp, and the width is clamped to the range 320 to
            // 750 before it is used in the formula below.
            int screenWidth = UIUtils.px2dp(dm.widthPixels);
            ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
            int screenHeight = UIUtils.px2dp(dm.heightPixels);
            if (screenWidth > 750) {
                screenWidth = 750;
            } else if (screenWidth < 320) {
                screenWidth = 320;
            }
            // Height in dp is the screen height minus 216 scaled by width/375, minus 49, using
            // integer division. Example: a 360 by 640 dp screen gives 216*360/375 = 207, then 640
            // - 207 - 49 = 384 dp, which is converted back to px.
            layoutParams.height = UIUtils.dp2px(screenHeight - (216 * screenWidth / 375) - 49);
            llContent.setLayoutParams(layoutParams);
        }
    }

    /**
     * Collects each permission that is not granted or for which the system would show a rationale,
     * meaning the user refused it before. An empty input gives an empty list.
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    private void getAgentPhone() {
        // Runs asynchronously: phone keeps its empty default until a successful response sets it
        // from the result field.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
                phone = jsonObject.getString("result");
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
            }
        });
        // A GET without parameters; the RequestParams is turned into its string form and passed to
        // doGet as the request address.
        RequestParams requestParams = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/system/getAgentPhone.service");
        doNet.doGet(requestParams.toString(), this, true);

        // The number is read when the button is clicked, not when the listener is set, so a click
        // before the response arrives dials "tel:" with an empty number.
        findViewById(R.id.tvPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /**
     * Written only by getAgentPhone's response callback and read by the tvPhone click listener.
     */
    private String phone = "";

    /**
     * Asks the server for the page address of menuCode and loads it with the same AgentWeb setup
     * onCreate uses for an explicit url.
     */
    private void getUrlForNet(String menuCode) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                // A response that JsonUtil does not accept loads nothing, leaving the frame empty.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
                String result = jsonObject.getString("result");
                AgentWeb.with(WebViewActivity.this)
                        .setAgentWebParent((ViewGroup) findViewById(R.id.mFrameLayout), new FrameLayout.LayoutParams(-1, -1))
                        .closeIndicator()
                        .setWebViewClient(webViewClient)
                        .setWebChromeClient(webChromeClient)
                        .setWebView(dWebView)
                        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                        .createAgentWeb()
                        .ready()
                        .go(result);
            }
        };
        // The error listener does nothing, so a failed request leaves no page and shows no
        // message.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
            }
        });
        RequestParams requestParams = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/system/menu/cxfw/getLinkUrl.service");
        // menuCode is sent as the only query parameter.
        requestParams.addParameter("menuCode", menuCode);
        doNet.doGet(requestParams.toString(), this, true);
    }

    private void initWebView() {
        llContent = findViewById(R.id.llContent);
        commonTitleBar = findViewById(R.id.titleBar);
        // This local title is shown in the bar; it is separate from the title field that java_obj
        // updates from page text.
        String title = getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "";
        commonTitleBar.getCenterTextView().setText(title);
        textViewBack = commonTitleBar.getLeftImageButton();
        progressBar = findViewById(R.id.progressbar);
        dWebView.setVerticalScrollBarEnabled(false);
        try{
            dWebView.getSettings().setJavaScriptEnabled(true);
            dWebView.getSettings().setTextZoom(100);
        }catch (NullPointerException e){
        }

        // Lets page scripts open windows without a user gesture; DOM storage is turned on for
        // pages that keep state in localStorage.
        dWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        dWebView.getSettings().setDomStorageEnabled(true);
        dWebView.getSettings().setAllowFileAccess(true); //设置可以访问文件
        dWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        dWebView.getSettings().setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // App cache is capped at 10 MB under the private cache directory; onReachedMaxAppCacheSize
        // grows the quota when a page needs more.
        dWebView.getSettings().setAppCacheMaxSize(10 * 1024 * 1024);
        dWebView.getSettings().setAppCachePath(appCachePath);
        dWebView.getSettings().setDatabaseEnabled(true);

        // Exposed to page scripts as window.java_obj; every getSource call from the page
        // overwrites the activity's title field with the given text.
        dWebView.addJavascriptInterface(new InJavaScriptLocalObj(new OnWebCallBack() {
            @Override
            public void onTitleString(String title) {
                WebViewActivity.this.title = title;
            }
        }), "java_obj");

        // Downloads are not saved in the app: the URL goes to any browsable activity through
        // ACTION_VIEW, and the mime type and length are ignored.
        dWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        // The permission notice appears only when the bar title is exactly 手机回收 after trimming,
        // and the stored flag is still 0.
        String centerText = commonTitleBar.getCenterTextView().getText().toString().trim();
        if (centerText != null && centerText.equals("手机回收") &&
                SPUtils.getInt("PermissionsStatusAgency", 0) == 0) {
            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("如果您要使用‘手机回收’功能，前往做单。需要上传照片资料，需要您打开‘存储’、‘相机’等权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The flag is saved before permissions are requested, so the notice is
                            // shown at most once even if the user later refuses them.
                            SPUtils.saveInt("PermissionsStatusAgency", 1);
                            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            // Below API 23 permissions are granted at install time, so nothing
                            // needs to be requested.
                            if (Build.VERSION.SDK_INT < 23) {
                                return;
                            } else {
                                List<String> mPermissionList = getDeniedPermissions(permissions);
                                if (mPermissionList != null && mPermissionList.size() > 0) {
                                    // Only the missing permissions are requested, under request
                                    // code 2020; when both are already granted no request is made.
                                    ActivityCompat.requestPermissions(WebViewActivity.this, mPermissionList.toArray(new String[mPermissionList.size()]), 2020);
                                }
                            }
                        }
                    }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Swallowing the back key, together with disabling outside touches, leaves the
                    // confirm button as the only way to close the notice.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false; // 默认返回 false
                    }
                }
            }).show().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * A plain client passed to AgentWeb in both loading paths; it adds no URL or resource handling
     * of its own.
     */
    WebViewClient webViewClient = new WebViewClient();

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String t) {
            super.onReceivedTitle(view, t);
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice what the page asked for; for example, a request for 4 MB sets the quota
            // to 8 MB.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value makes it visible again and updates it, so
            // a new navigation re-shows the bar after an earlier page finished.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };
    //------------------------------------ JS与原生交互方法 ---------------------------------//

    public interface OnWebCallBack {
        void onTitleString(String title);
    }

    /**
     * Bridge object behind window.java_obj. It only forwards strings from the page to the
     * OnWebCallBack given at construction.
     */
    public final class InJavaScriptLocalObj {
        private OnWebCallBack callBack;

        public InJavaScriptLocalObj(OnWebCallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * Methods marked with JavascriptInterface are called on a WebView background thread, not
         * the UI thread; this one only logs and hands the string to the callback.
         */
        @JavascriptInterface
        public void getSource(String message) {
            Log.e("getSource: ", message);
            callBack.onTitleString(message);
        }

    }

    /**
     * 供js调用的登录接口，目前为空实现
     */
    class JavaScriptInterface {

        Activity context;

        public JavaScriptInterface(Activity context) {
            this.context = context;
        }

        @JavascriptInterface
        public void kaduofenLogin() {
            context.runOnUiThread(new Runnable() {
                public void run() {

                }
            });
        }
    }

    //------------------------------------事件监听附加方法---------------------------------//
    //返回键点击监听事件
    private void initListener() {
        // Handles the title bar back button, as opposed to the hardware back key handled in
        // onKeyDown.
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages shown as the isDeveloped placeholder have no history, so the button simply
                // closes the screen; otherwise it first walks back through web history.
                if (getIntent().getIntExtra("isDeveloped", 0) == 0) {
                    finish();
                } else if (dWebView.canGoBack()) {
                    dWebView.goBack();
                } else {
                    finish();
                }
            }
        });


    }

    //系统back按钮点击监听事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps back in web history while possible, and only then falls
        // through to the default, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (dWebView.canGoBack()) {
                Log.e("onKeyDown: ", dWebView.getUrl());
                dWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //------------------------------------以下为实现JsApi接口的回调---------------------------------//

    //1.阿里支付
    @Override
    public void getAliPay(Object order, CompletionHandler<String> handler) {
        // Stored before the payment starts, because the result arrives later on mHandler, which
        // completes this handler.
        this.handler = handler;
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the payment UI finishes, so it runs on the new thread below;
                // the true argument asks the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(order.toString(), true);
                Log.i("msp", result.toString());

                // The result map is posted to mHandler, tagged SDK_PAY_FLAG, so it is handled back
                // on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //2.微信支付
    @Override
    public void getWxPay(Object object, CompletionHandler<String> handler) {
        this.handler = handler;
        // A null order returns after the handler is stored, so no request is sent and the page
        // gets no answer.
        if (object == null) return;
        com.alibaba.fastjson.JSONObject jo = JSON.parseObject(object.toString());
        PayReq request = new PayReq();
        // Keys follow the server's payment JSON: "package" fills packageValue and "paySign" fills
        // sign; missing keys leave the fields null.
        request.appId = jo.getString("appId");
        request.partnerId = jo.getString("partnerId");
        request.prepayId = jo.getString("prepayId");
        request.packageValue = jo.getString("package");
        request.nonceStr = jo.getString("nonceStr");
        request.timeStamp = jo.getString("timeStamp");
        request.sign = jo.getString("paySign");
        api.sendReq(request);
    }

    /**
     * Receives the WeChat Pay outcome through EventBus on the main thread. Only true completes the
     * stored handler with "1"; false gives the page no reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPay(MessageWrap<Boolean> event) {
        if (event.getBean()) {
            handler.complete("1");
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper and may touch the views and the handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" answers the page; any other status leaves the stored
                    // handler uncompleted.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        handler.complete("1");
                        // After a successful payment the activity on top of ViewManager's stack is
                        // finished, which closes the payment page.
                        ViewManager.getInstance().finishActivity();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    //----------------------------------------以下为高德定位----------------------------------------------//


    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Creates a new client on each call and attaches mLocationListener, which completes the stored
     * handler with the first successful fix.
     */
    public void getLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //不允许模拟定位
        mLocationOption.setMockEnable(false);
        //设置签到模式
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        // The client was just created, so this check always passes; the stop and start pair makes
        // the SignIn purpose take effect.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        // High-accuracy mode is set on the same option object, and the client is restarted so the
        // new mode applies.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();


    }

    //定位回调监听
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only error code 0 produces an answer; failures are only logged, so the page keeps
            // waiting.
            if (null != aMapLocation) {
                //通用定位成功
                if (0 == aMapLocation.getErrorCode()) {
                    double currentLatitude = aMapLocation.getLatitude();  //纬度
                    double currentLongitude = aMapLocation.getLongitude();  //经度
                    // Builds the same JSON shape as getAppGps: lat, lng, city, province, district
                    // and fullAddress.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("lat", currentLatitude);
                        jsonObject.put("lng", currentLongitude);
                        jsonObject.put("city", aMapLocation.getCity());
                        jsonObject.put("province", aMapLocation.getProvince());
                        jsonObject.put("district", aMapLocation.getDistrict());
                        jsonObject.put("fullAddress", aMapLocation.getAddress());
                        handler.complete(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Requests coarse location, fine location and network state under code 100, and starts
     * getLocation once all are granted.
     */
    private void getPermission() {
        permissionHelper = new PermissionHelper(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                getLocation();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
                // A partial grant or a denial asks again by calling getPermission, so the prompt
                // repeats until everything is granted or the system stops showing it.
                getPermission();
            }

            @Override
            public void onPermissionDenied() {
                getPermission();

            }

            @Override
            public void onPermissionDeniedBySystem() {
                // When the system will no longer prompt, the user is sent to a dialog that points
                // to the app settings.
                showMissingPermissionDialog();
            }

        });
    }

    /**
     * 显示缺失权限提示
     */
    public void showMissingPermissionDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        final android.app.AlertDialog alertDialog = builder.create();
        // The message tells the user to enable location in settings and to press back twice to
        // return.
        builder.setMessage("当前应用缺少-定位-权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。\n\n最后点击两次后退按钮，即可返回。");
        // 取消, 关闭页面
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                // Cancel also closes this web screen, because the page cannot get a location
                // without the permission.
                WebViewActivity.this.finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Opens the system details page of the package com.alverex.gxy, where permissions
                // can be changed.
                intent.setData(Uri.parse("package:com.alverex.gxy"));
                startActivity(intent);
            }
        });
        // Not cancelable, so the user must choose either settings or cancel.
        builder.setCancelable(false);
        builder.show();
    }

    //------------------------------------以下为实现JsApi接口的回调---------------------------------//

    // 获取当前APP所在GPS位置
    @Override
    public void getAppGps(Object object, CompletionHandler<String> handler) {
        this.handler = handler;
        // A location passed in by the launching screen is answered at once; without one,
        // permissions are requested and a fresh fix is fetched.
        AMapLocation aMapLocation = getIntent().getParcelableExtra("location");
        if (aMapLocation == null) {
            getPermission();
            return;
        }
        double currentLatitude = aMapLocation.getLatitude();  //纬度
        double currentLongitude = aMapLocation.getLongitude();  //经度
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lat", currentLatitude);
            jsonObject.put("lng", currentLongitude);
            jsonObject.put("city", aMapLocation.getCity());
            jsonObject.put("province", aMapLocation.getProvince());
            jsonObject.put("district", aMapLocation.getDistrict());
            jsonObject.put("fullAddress", aMapLocation.getAddress());
            handler.complete(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAccessToken(Object object, CompletionHandler<String> handler) {
        // Answers with the access token of the global MyApplication.mUser.
        handler.complete(MyApplication.mUser.getAccessToken());
    }

    //跳转到其他页面
    @Override
    public void onHtmlNavigate(Object object) {
        // The page's argument is used as a URI string and opened by any activity that handles
        // ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(object.toString())));
    }

    //获取版本号
    @Override
    public void getAppVersion(Object object, CompletionHandler<String> handler) {
        // The version string is a fixed value in code, not read from the package info.
        handler.complete("3.8.8 Stable");
    }

    //关闭页面
    @Override
    public void onStopPage(Object object) {
        // Result code 200 is set before finishing, so the launching activity can see that the page
        // closed itself.
        setResult(200);
        ViewManager.getInstance().finishActivity();
    }

    //上传图片
    @Override
    public void onUploadOne(Object object, final CompletionHandler<String> handler) {
        // Mode 1 tells onActivityResult to route the next result to the image picker and not to
        // the scanner.
        onActivityResultType = 1;
        this.handler = handler;
        if (object.toString().isEmpty()) {
            // An empty argument defaults to public upload.
            object = "{\"type\": \"public\"}";
        }
        com.alibaba.fastjson.JSONObject jo = JSON.parseObject(object.toString());
        type = jo.getString("type");
        choiseImage = new ChoiseImage2(this);
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        // The uploader reports only a bitmap; the uploaded image URL is read from
                        // MySharePreference under "imageonload" and returned to the page.
                        String loadUrl = MySharePreference.getOrder("imageonload");
                        handler.complete(loadUrl);
                    }
                });
                // "public" gives 0 and any other type gives 1; a missing type key makes type null
                // and throws here at upload time.
                qiNiuUtils.onLoadOrder(photofile, "image", type.equals("public") ? 0 : 1);
            }
        });
        choiseImage.choisePic(1, 2, "image");
    }

    //扫描二维码
    @Override
    public void onScanCode(Object object, CompletionHandler<String> handler) {
        // Mode 2 makes onActivityResult parse the next result with IntentIntegrator.
        onActivityResultType = 2;
        this.handler = handler;
        IntentIntegrator integrator = new IntentIntegrator(this);
        // CustomCaptureActivity replaces the default scanner screen.
        integrator.setCaptureActivity(CustomCaptureActivity.class); // 设置自定义的activity
        integrator.initiateScan();
    }

    //图片选择与扫描结果监听
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed by the mode set before the picker or scanner was launched, not by
        // request code alone.
        if (onActivityResultType == 1) {
            // -1 is RESULT_OK. Any other result returns here before the reset at the end, so the
            // mode stays 1 and the page gets no reply.
            if (resultCode != -1) {
                return;
            }
            if (choiseImage == null) {
                return;
            }
            // Code 1003 results carry image paths that PictureUtils extracts, and the first path
            // is handed on. All other request codes go to dealWithPic with the raw intent.
            if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
                List<String> paths = PictureUtils.getImagePaths(requestCode, resultCode, data);
                Log.d("这里是图片", "onActivityResult: " + paths.get(0));
                choiseImage.dealWithPicNew(paths.get(0));
            } else {
                choiseImage.dealWithPic(requestCode, data);
            }
        } else if (onActivityResultType == 2) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                //处理扫描结果
                if (result.getContents() == null) {
                    Toast.makeText(this, "取消扫描", Toast.LENGTH_LONG).show();
                } else {
                    String code = result.getContents();
                    handler.complete(code);
                }
            } else {
                // A result that IntentIntegrator does not recognise goes to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        // The mode is reset after every handled result, so a later result from another launch is
        // not mistaken for a picker or scan result.
        onActivityResultType = 0;
    }

    //获取用户信息
    @Override
    public void getUserInfo(Object object, CompletionHandler<String> handler) {
        // Serialises the global MyApplication.mUser with Gson; a null user becomes the JSON text
        // null.
        handler.complete(new Gson().toJson(MyApplication.mUser));
    }

    //android切换titleBar颜色
    @Override
    public void onChangeTitleBarColor(Object object, CompletionHandler<String> handler) {
        // parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for text it
        // cannot parse. The page gets no completion either way.
        commonTitleBar.setBackgroundColor(Color.parseColor(object.toString()));
        // Only the exact strings #FFFFFF and #ffffff switch to the black back arrow; #FfFfFf or
        // #FFF keep the current icon.
        if (object.toString().equals("#FFFFFF") || object.toString().equals("#ffffff"))
            commonTitleBar.getLeftImageButton().setBackgroundResource(R.drawable.ic_arrow_back_black_24dp);
    }

    //复制淘口令
    @Override
    public void copyTkl(Object object, CompletionHandler<String> handler) {
        // "1" is sent only when the copy succeeded; a failed copy leaves the page without a reply.
        if (copy(object.toString())) {
            handler.complete("1");
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Puts the text on the system clipboard as plain text labelled "Label", and returns false if
     * any exception is thrown.
     */
    protected boolean copy(String parseStr) {
        try {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", parseStr);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void ToTaobaoDetail(Object obj, CompletionHandler<String> handler) {
    }


    @Override
    public void onShareWeixin(Object obj, CompletionHandler<String> handler) {
        // The JSON must contain type: the switch statements below throw NullPointerException when
        // it is missing. Unknown types do nothing.
        final com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(obj.toString());

        new ActionSheetDialog(mActivity)
                .builder()
                .setTitle("请确认")
                .addSheetItem("微信邀请", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The WeChat item supports text, image (shared from thumImage),
                                // link and video. The video listener leaves every callback empty,
                                // so the page is never told the outcome.
                                switch (jsonObject.getString("type")) {
                                    case "text":
                                        WxApiUtils.shareTxt(mActivity, jsonObject.getString("text"));
                                        break;
                                    case "image":
                                        WxApiUtils.shareImage(mActivity, jsonObject.getString("thumImage"));
                                        break;
                                    case "link":
                                        WxApiUtils.shareUrl(mActivity, jsonObject.getString("webpageUrl"),
                                                jsonObject.getString("title"), jsonObject.getString("thumImage"),
                                                jsonObject.getString("des"));
                                        break;
                                    case "video":
                                        WxApiUtils.shareVideo(mActivity, jsonObject.getString("title"),
                                                jsonObject.getString("videoUrl"), new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA share_media) {

                                                    }
                                                });
                                        break;
                                }

                            }
                        })
                .addSheetItem("企业微信邀请", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The enterprise WeChat item handles only link and image; text and
                                // video types do nothing here.
                                switch (jsonObject.getString("type")) {
                                    case "link":
                                        WxApiUtils.getInstance(mActivity).shareWWeChatUrl(jsonObject.getString("webpageUrl"),
                                                jsonObject.getString("title"), jsonObject.getString("des"));
                                        break;
                                    case "image":
                                        WxApiUtils.getInstance(mActivity).shareWWeChatImage(WebViewActivity.this, jsonObject.getString("thumImage"));
                                        break;
                                }
                            }
                        }).show();
    }

}
