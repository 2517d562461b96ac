/*
 * Shows a full-screen text view describing the push notification that opened it. The text is built
 * from the notification title, the alert text and the insureId field of the JSON extra.
 */
package com.alverex.gxy.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // This placeholder text stays only when the activity was started without an intent.
        textView.setText("用户自定义打开的Activity");
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = getIntent().getExtras();
            String title = null;
            String content = null;
            JSONObject extraDate = null;
            // With no extras, title, content and extra stay null, and the concatenation below
            // prints them as "null".
            if (bundle != null) {
                title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                content = bundle.getString("cn.jpush.android.ALERT");
                String data = bundle.getString("cn.jpush.android.EXTRA");
                // The cast assumes the extra string parses to a JSON object rather than an array
                // or a scalar.
                extraDate = (JSONObject) JSONObject.parse(data);
            }
            textView.setText("Title : " + title + "\nContent : " + content + "\nExtra_data : "
                    + (extraDate != null ? extraDate.getString("insureId") : null));

        }


        // The text view is added on top of the window content; no layout was set before this.
        addContentView(textView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
    }
}
