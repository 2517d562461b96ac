/*
 * Holds one process-wide root folder for chat files; init sets it and creates the folder, and
 * getRootPath returns null until init has run.
 */
package com.alverex.gxy.fragment.chat.pickerimage.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Where the chat keeps its files: the given root, or the app's own files folder when none is
 * given.
 */
public class StorageUtil {
    private static String sRootPath;

    public static void init(Context context, String rootPath) {
        if (TextUtils.isEmpty(rootPath)) {
            File dir = context.getExternalFilesDir(null);
            // getExternalFilesDir can return null when shared storage is unavailable, so the
            // internal files folder is the fallback.
            if (dir == null) dir = context.getFilesDir();
            rootPath = dir.getAbsolutePath();
        }
        sRootPath = rootPath;
        new File(sRootPath).mkdirs();
    }

    public static String getRootPath() {
        return sRootPath;
    }
}
