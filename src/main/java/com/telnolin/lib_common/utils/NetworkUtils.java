/*
 * Checks the active network through ConnectivityManager and shows a message when there is none,
 * then returns whether the device is connected.
 */
package com.telnolin.lib_common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Tells the user when the device has no network.
     *
     * @return true when connected
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            UIUtils.t("网络连接已断开，请检查网络", false, 4);
        }
        return connected;
    }
}
