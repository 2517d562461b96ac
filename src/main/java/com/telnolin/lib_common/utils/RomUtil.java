/*
 * Reads device identity from android.os.Build. getName returns the manufacturer string unchanged,
 * and showSystemParameter writes manufacturer, brand, model, SDK level and release in one log line
 * through LogUtil.e.
 */
package com.telnolin.lib_common.utils;

import android.os.Build;

/**
 * 判断Rom
 */
public class RomUtil {

    public static String getName() {
        return Build.MANUFACTURER;
    }

    /**
     * Logs the system parameters of the device.
     */
    public static void showSystemParameter() {
        LogUtil.e("manufacturer=" + Build.MANUFACTURER + " brand=" + Build.BRAND + " model=" + Build.MODEL
                + " sdk=" + Build.VERSION.SDK_INT + " release=" + Build.VERSION.RELEASE);
    }
}
