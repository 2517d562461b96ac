/*
 * Broadcast receiver that, on any intent it receives, creates a WeChat API handle and registers
 * APP_ID with it.
 */
package com.telnolin.lib_common.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A null app ID is passed here because the ID is supplied by registerApp instead.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        api.registerApp(APP_ID);
    }
}
