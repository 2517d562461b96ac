/*
 * Shows the body of one news item in a WebView. initView reads the "news_id" extra, sends it to
 * the news-content service, and on a successful reply loads the returned HTML into the WebView;
 * initTitle sets a fixed title and back navigation, and initData does nothing.
 */
package com.alverex.gxy.activitys;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;

import org.xutils.http.RequestParams;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.baodandetail_newsdetail)
    WebView baodandetailNewsdetail;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleName.setText("行业资讯");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        // Requires the launching intent to carry extras; String.valueOf turns a missing "news_id"
        // key into the text "null" instead of failing.
        String id = String.valueOf(getIntent().getExtras().get("news_id"));
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                LogUtil.e(json);
                // A reply that JsonUtil.jsonSuccess_msg rejects leaves the WebView blank.
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                // The "result" field holds a JSON string that is parsed again, so the HTML sits
                // one level below the top of the reply.
                String result = JSON.parseObject(json).getString("result");
                JSONObject object = JSON.parseObject(result);
                String content = object.getString("content");
                // The page is built as the returned content followed by a fixed HTML fragment,
                // with no base URL.
                baodandetailNewsdetail.loadDataWithBaseURL(null, content + "<html><head><title> 欢迎您 </title></head><body>", "text/html", "utf-8", null);
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/system/news/getNewsContent.service");
        params.addParameter("news_id", id);
        doNet.doGet(params.toString(), this, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

}
