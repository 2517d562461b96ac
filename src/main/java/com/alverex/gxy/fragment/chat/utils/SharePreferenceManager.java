/*
 * Static access to one private preferences file. init must run first; until then the setters do
 * nothing and the getters return null.
 */
package com.alverex.gxy.fragment.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat's own settings file (IM user name and avatar of the last login).
 */
public class SharePreferenceManager {
    private static SharedPreferences sp;
    private static final String KEY_CACHED_USERNAME = "jchat_cached_username";
    private static final String KEY_CACHED_AVATAR_PATH = "jchat_cached_avatar_path";

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setCachedUsername(String username) {
        // apply writes to disk in the background, while the new value can be read at once.
        if (sp != null) sp.edit().putString(KEY_CACHED_USERNAME, username).apply();
    }

    public static String getCachedUsername() {
        // Also null when nothing has been cached yet.
        return sp == null ? null : sp.getString(KEY_CACHED_USERNAME, null);
    }

    public static void setCachedAvatarPath(String path) {
        if (sp != null) sp.edit().putString(KEY_CACHED_AVATAR_PATH, path).apply();
    }

    public static String getCachedAvatarPath() {
        return sp == null ? null : sp.getString(KEY_CACHED_AVATAR_PATH, null);
    }
}
