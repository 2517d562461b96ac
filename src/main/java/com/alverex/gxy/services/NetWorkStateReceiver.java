/*
 * Broadcast receiver that passes the context to NetworkUtils.checkNetwork on every broadcast it
 * gets and never reads the intent; it receives nothing until it is registered.
 */
package com.alverex.gxy.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnolin.lib_common.utils.NetworkUtils;

/**
 * Description:网络状态变化接收广播，需要注册
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    public NetWorkStateReceiver() {
    }

    /**
     * 接受广播
     *
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.checkNetwork(context);

    }
}
