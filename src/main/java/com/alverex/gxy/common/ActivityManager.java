/*
 * An eager singleton that forwards to AppManager: remove finishes a given activity, and
 * removeCurrent finishes the one AppManager treats as current. It keeps no state of its own.
 */
package com.alverex.gxy.common;

import android.app.Activity;

import com.alverex.gxy.utils.AppManager;

/**
 * Closes screens of a finished job (over AppManager's stack).
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void remove(Activity activity) {
        AppManager.getAppManager().finishActivity(activity);
    }

    public void removeCurrent() {
        AppManager.getAppManager().finishActivity();
    }
}
