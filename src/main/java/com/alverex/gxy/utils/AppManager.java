/*
 * Keeps a process-wide list of weak references to opened activities, in opening order. Every query
 * goes through alive(), which drops references that were cleared or that point to finishing or
 * destroyed activities. The list therefore holds no screen in memory, and its last live entry is
 * the current screen. The finish methods only call finish; the entry is removed on a later alive()
 * pass.
 */
package com.alverex.gxy.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用程序Activity管理类: every screen registers itself when created (BaseActivity); finished
 * screens drop out by themselves.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<WeakReference<Activity>> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * 当前Activity（最后打开且仍在的）
     */
    public Activity currentActivity() {
        List<Activity> alive = alive();
        // Null when no registered activity is still alive.
        return alive.isEmpty() ? null : alive.get(alive.size() - 1);
    }

    /**
     * 结束当前Activity
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) activity.finish();
    }

    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) activity.finish();
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : alive()) {
            // Compares the exact class, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) activity.finish();
        }
    }

    /**
     * Number of screens still open.
     */
    public int getActivitySize() {
        return alive().size();
    }

    private List<Activity> alive() {
        List<Activity> list = new ArrayList<>();
        Iterator<WeakReference<Activity>> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            // Entries are removed through the iterator, which avoids
            // ConcurrentModificationException while the ArrayList is pruned during the walk.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            } else {
                list.add(activity);
            }
        }
        return list;
    }
}
