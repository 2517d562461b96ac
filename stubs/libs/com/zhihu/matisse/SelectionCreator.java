// Stand-in for Matisse (media picker, not served): the pick settings; forResult starts the system's ACTION_GET_CONTENT picker for result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public class SelectionCreator {
    private final Activity activity;
    private Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /**
     * This setting does nothing here, as do capture, counting, orientation, thumbnail, theme and
     * engine below.
     */
    public SelectionCreator showSingleMediaType(boolean single) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int max) {
        this.maxSelectable = max;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String type = "*/*";
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            boolean images = true;
            boolean videos = true;
            String[] names = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType t : mimeTypes) {
                names[i++] = t.getMimeTypeName();
                images &= t.getMimeTypeName().startsWith("image/");
                videos &= t.getMimeTypeName().startsWith("video/");
            }
            type = images ? "image/*" : videos ? "video/*" : "*/*";
            intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
        }
        intent.setType(type);
        // The system picker only gets a flag to allow several picks, so there is no cap at
        // maxSelectable as there is in Matisse.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
