/*
 * Static getters and setters over one private preference file, which is looked up again on every
 * call through the application context; that context must be set before the first use.
 */
package com.alverex.gxy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alverex.gxy.common.MyApplication;

/**
 * App settings that are not part of the user's data (privacy consent, SMS code time, cached
 * paths), in their own preference file.
 */
public class SPUtils {
    private static final String FILE_NAME = "sp_data";

    private static SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException.
     */
    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void saveInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void saveLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
