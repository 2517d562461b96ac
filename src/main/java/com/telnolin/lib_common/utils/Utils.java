/*
 * Two small app-wide helpers. One checks for a debuggable build using the application info flags;
 * the other builds distance text for list rows from metres given as a number or as text.
 */
package com.telnolin.lib_common.utils;

import android.content.pm.ApplicationInfo;

import com.telnolin.lib_common.base.BaseApplication;

public class Utils {

    /**
     * True when the app is built debuggable.
     */
    public static boolean isAppDebug() {
        // Returns false before the application context is set.
        if (BaseApplication.context == null) return false;
        return (BaseApplication.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A distance in metres as shown before an address: "850m " or "1.25km ".
     */
    public static String formatDistance(double meters) {
        // Below 1000 the metres are truncated, e.g. 999.9 gives "999m ". From 1000 on, kilometres
        // with two decimals are shown, e.g. 1250 gives "1.25km ".
        if (meters < 1000) return (int) meters + "m ";
        return String.format(java.util.Locale.getDefault(), "%.2fkm ", meters / 1000);
    }

    public static String formatDistance(String meters) {
        try {
            return formatDistance(Double.parseDouble(meters));
        } catch (Exception e) {
            // Null or unparseable text yields "", so nothing is shown in front of the address.
            return "";
        }
    }
}
