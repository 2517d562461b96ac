/*
 * On every broadcast it receives, whatever the intent's action, hands the context to
 * NetworkUtils.checkNetwork; the intent itself is never read.
 */
package com.telnolin.lib_common.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnolin.lib_common.utils.NetworkUtils;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.checkNetwork(context);
    }
}
