// Stand-in for the Umeng share SDK (not served): the running app's package name.
package com.umeng.socialize.utils;

import android.app.ActivityThread;

public class ContextUtil {
    public static String getPackageName() {
        return ActivityThread.currentApplication() == null ? null : ActivityThread.currentApplication().getPackageName();
    }
}
