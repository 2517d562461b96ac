/*
 * Thin forwards to MyFileUtils, plus a recursive delete that removes a folder's contents depth
 * first before the folder itself.
 */
package com.telnolin.lib_common.utils;

import java.io.File;

/**
 * The file helpers the common module shares (same folder rules as MyFileUtils).
 */
public class CommonFileUtils {

    public static String getAddress(String name) {
        return MyFileUtils.getAddress(name);
    }

    public static int CopySdcardFile(String fromFile, String toFile) {
        return MyFileUtils.CopySdcardFile(fromFile, toFile);
    }

    /**
     * Deletes a file or a folder with everything in it.
     */
    public static void deleteAllFiles(File file) {
        if (file == null || !file.exists()) return;
        // listFiles gives null for a plain file, so a file goes straight to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAllFiles(child);
            }
        }
        // The result is ignored, so a folder whose child could not be deleted stays.
        file.delete();
    }
}
