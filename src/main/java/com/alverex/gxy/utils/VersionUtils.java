/*
 * Reads the installed versionCode of the context's own package from the PackageManager, returning
 * 0 if the package lookup fails.
 */
package com.alverex.gxy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * versionCode of the installed app; 0 when unknown.
     */
    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
