// Stand-in for Matisse (media picker, not served): from(activity) begins a pick; obtainPathResult reads the picked files back from the result Intent
// (its data Uri and clip data; file: Uris give their path, content: Uris the MediaStore path or the Uri itself).
package com.zhihu.matisse;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity).choose(mimeTypes);
    }

    /**
     * Reads the result's data Uri and clip data, which is what the system picker returns; Matisse
     * reads the path list that its own activity puts in the result extras.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    paths.add(path(clip.getItemAt(i).getUri()));
                }
            }
        } else if (data.getData() != null) {
            paths.add(path(data.getData()));
        }
        return paths;
    }

    private static String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ActivityThread.currentApplication() != null && "content".equals(uri.getScheme())) {
            try (Cursor c = ActivityThread.currentApplication().getContentResolver()
                    .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) {
                    return c.getString(0);
                }
            } catch (RuntimeException ignored) {
            }
        }
        return uri.toString();
    }
}
