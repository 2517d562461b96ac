/*
 * Resolves a content Uri to a file path by querying the content resolver for the "_data" column
 * and reading it from the first row. It returns null when the query gives no cursor or no rows, or
 * when it throws; failures are logged rather than passed on.
 */
package com.alverex.gxy.utils.video;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class PathUtils {

    private static final String TAG = "PathUtils";

    public static String getRealPathFromUri(Context context, Uri uri) {

        String realPath = null;
        String document = "_data";

        String[] proj = new String[]{document};

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(document);

                realPath = cursor.getString(index);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error retrieving path from uri: " + e.toString());
        } finally {
            // Closing in finally releases the cursor even when getColumnIndexOrThrow or getString
            // threw partway through.
            if (cursor != null) {

                cursor.close();
            }
        }

        return realPath;
    }
}
