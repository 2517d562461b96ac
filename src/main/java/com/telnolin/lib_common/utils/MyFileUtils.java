/*
 * File helpers for app storage. getAddress turns a relative name into an absolute path under the
 * app's files folder. copy streams one file to another and reports the copy's path, and
 * CopySdcardFile turns that into 0 or -1. readAssets loads a whole asset as UTF-8 text. Failures
 * are logged rather than thrown.
 */
package com.telnolin.lib_common.utils;

import android.content.Context;

import com.telnolin.lib_common.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the app: paths under its external files folder, copies, assets.
 */
public class MyFileUtils {

    /**
     * Full path of a file under the app's files folder; its parent folders are made.
     */
    public static String getAddress(String name) {
        File base = BaseApplication.context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and then the
        // internal files folder is used instead.
        if (base == null) base = BaseApplication.context.getFilesDir();
        File file = new File(base, name);
        File parent = file.getParentFile();
        // A name with subfolders, such as "img/a.png", gets its img folder made; the result of
        // mkdirs is not checked.
        if (parent != null && !parent.exists()) parent.mkdirs();
        return file.getAbsolutePath();
    }

    public static boolean isFile(String path) {
        return new File(path).isFile();
    }

    /**
     * @return 0 when copied, -1 when not
     */
    public static int CopySdcardFile(String fromFile, String toFile) {
        // Example: a missing source makes copy return "", so this returns -1.
        return copy(new File(fromFile), new File(toFile)).isEmpty() ? -1 : 0;
    }

    /**
     * @return the copy's path, "" when nothing was copied
     */
    public static String copy(File from, File to) {
        if (from == null || !from.isFile()) return "";
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        // FileOutputStream truncates an existing target, and a failure part way through leaves a
        // partial file behind.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return to.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e(e.toString());
            return "";
        }
    }

    /**
     * A text file from assets; "" when missing.
     */
    public static String readAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.e(e.toString());
            return "";
        }
    }
}
