/*
 * Shows one news article in a web view. initView reads an id from the launching intent and posts
 * it as JSON to the news content service. When the reply reports success, the HTML held in
 * result.content is rendered. initTitle sets the title and back navigation, and initData does
 * nothing.
 */
package com.alverex.gxy.Activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.common.BaseActivity;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.baodandetail_newsdetail)
    WebView baodandetailNewsdetail;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    @Override
    protected void initTitle() {
        titleName.setText("行业资讯");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The launching intent must carry extras holding an "id" string. It is sent unchanged as
        // the request's only field.
        String id = getIntent().getExtras().getString("id");
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                LogUtil.e(json);
                if (JsonUtil.jsonSuccess_msg(json)) {
                    // The article is nested: result is itself a JSON string, so the reply is
                    // parsed twice to reach content.
                    String result = JSON.parseObject(json).getString("result");
                    String content = JSON.parseObject(result).getString("content");
                    // A null base URL and history URL load the string as inline data, decoded as
                    // UTF-8 HTML.
                    baodandetailNewsdetail.loadDataWithBaseURL(null, content +
                            "<html><head><title> 欢迎您 </title></head><body>", "text/html",
                            "utf-8", null);
                }
            }
        };
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        doNet.doPost(jsonObject, "https://api.service.example/AppService/News/GetNewsContent.service", this, true);
    }
}
