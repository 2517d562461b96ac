/*
 * Logs at error level under one fixed tag, printing "null" for a null message.
 */
package com.telnolin.lib_common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "gxy";

    public static void e(String msg) {
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
