/*
 * Keeps one shared instance. Its finishActivity closes whichever activity ActivityUtils reports as
 * topmost, so code that holds no activity reference can end the current screen.
 */
package com.telnolin.lib_common.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Closes screens from places that hold no activity (web bridge callbacks).
 */
public class ViewManager {
    private static final ViewManager instance = new ViewManager();

    public static ViewManager getInstance() {
        return instance;
    }

    /**
     * Finishes the screen on top.
     */
    public void finishActivity() {
        Activity top = ActivityUtils.getTopActivity();
        // Does nothing when no activity is on top.
        if (top != null) top.finish();
    }
}
