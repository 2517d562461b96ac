/*
 * Static helpers shared by screens: toasts on the application context from any thread, dialog show
 * and close guarded against null and dead activities, SwipeRefreshLayout toggles, a one-second tap
 * throttle, date formatting from several server shapes, address joining, a date picker and dp/px
 * conversion. Toasts and unit conversion read BaseApplication.context, so it must be set first.
 * mainHandler and lastClickTime are process-wide state shared by every caller.
 */
package com.telnolin.lib_common.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnolin.lib_common.base.BaseApplication;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Toasts, dialogs, refresh layouts and dates used all over the app.
 */
public class UIUtils {
    /**
     * Bound to the main looper, so toasts requested from worker threads are posted to the main
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Time of the last tap accepted by isNotFastClick. It is shared by all callers, so an accepted
     * tap on one button also throttles taps on another.
     */
    private static long lastClickTime = 0;

    /**
     * 提示
     *
     * @param msg      文字
     * @param longTime 长时间显示
     * @param type     1 错误 2 成功 3 提示 4 警告 (the text alone tells it on this toast)
     */
    public static void t(final String msg, final boolean longTime, int type) {
        // Returns silently before the application context exists or for empty text.
        if (BaseApplication.context == null || TextUtils.isEmpty(msg)) return;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.context, msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        };
        // On the main thread the toast is shown at once; other threads post it through
        // mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }

    /**
     * Shows the dialog unless its activity is already gone.
     */
    public static void doDialog(Context context, Dialog dialog) {
        // Skips a null dialog, a finishing or destroyed activity, and a dialog that is already
        // showing.
        if (dialog == null || !isAlive(context) || dialog.isShowing()) return;
        dialog.show();
    }

    /**
     * The MaterialDialog overload has no isShowing check; it shows whenever the context counts as
     * alive.
     */
    public static void doDialog(Context context, MaterialDialog dialog) {
        if (dialog == null || !isAlive(context)) return;
        dialog.show();
    }

    public static void closeDialog(Context context, Dialog dialog) {
        // Dismisses only a showing dialog whose activity is still alive.
        if (dialog == null || !dialog.isShowing() || !isAlive(context)) return;
        dialog.dismiss();
    }

    public static void closeDialog(Context context, MaterialDialog dialog) {
        if (dialog == null || !isAlive(context)) return;
        dialog.dismiss();
    }

    /**
     * An Activity context counts as alive until it is finishing or destroyed; any other non-null
     * context always counts as alive, and null never does.
     */
    private static boolean isAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static void setRefresh(boolean refreshing, SwipeRefreshLayout layout) {
        // Null layouts are ignored, so screens without pull-to-refresh can make the same calls.
        if (layout != null) layout.setRefreshing(refreshing);
    }

    public static void setCanRefresh(boolean canRefresh, SwipeRefreshLayout layout) {
        if (layout != null) layout.setEnabled(canRefresh);
    }

    /**
     * False for a tap within 1 s of the last accepted one.
     */
    public static boolean isNotFastClick() {
        // Example: a tap accepted at 5000 ms. A tap at 5800 returns false and leaves lastClickTime
        // unchanged; a tap at 6000 returns true and becomes the new reference.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) return false;
        lastClickTime = now;
        return true;
    }

    /**
     * 当前时间
     */
    public static String getDate(String pattern) {
        // Formats the current moment with the caller's pattern in the default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Formats a server time: milliseconds, or a "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd" text.
     * Text that is neither comes back as it is ("" for null).
     */
    public static String getDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) return "";
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.getDefault());
        // Ten or more digits are taken as epoch milliseconds and formatted directly. Shorter
        // numbers and other text fall through to the text patterns.
        if (time.matches("\\d{10,}")) {
            return out.format(new Date(Long.parseLong(time)));
        }
        // Patterns are tried longest first. parse with a ParsePosition returns null on a mismatch
        // and otherwise stops at the first unmatched character without complaint. So "yyyy-MM-dd"
        // tried first would accept a full timestamp and drop its time part.
        String[] inputs = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String input : inputs) {
            Date date = new SimpleDateFormat(input, Locale.getDefault()).parse(time, new ParsePosition(0));
            if (date != null) return out.format(date);
        }
        // Text that matches no pattern comes back unchanged rather than as an empty string.
        return time;
    }

    public static String getDate(Date time, String pattern) {
        return time == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }

    public static String getDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Short address with the full one after it when they differ.
     */
    public static String getAddress(String address, String fullAddress) {
        // Examples: an empty full address gives the short one (or "" for null). An empty short
        // address, or one already contained in the full address, gives the full address. Otherwise
        // the two are joined with one space.
        if (TextUtils.isEmpty(fullAddress)) return address == null ? "" : address;
        if (TextUtils.isEmpty(address) || fullAddress.contains(address)) return fullAddress;
        return address + " " + fullAddress;
    }

    /**
     * Date picker; the chosen day ("yyyy-MM-dd") goes into the TextView and into current[0].
     */
    public static void showDatePickerDialog(Activity activity, final TextView textView, final Calendar calendar, final String[] current) {
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Keeps calendar on the picked day, so the next picker built from the same
                // calendar opens there.
                calendar.set(year, month, dayOfMonth);
                // DatePicker months are zero-based, hence the +1. Month and day are zero-padded,
                // e.g. month 0 and day 5 give "-01-05".
                String date = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth);
                // current is a one-element holder the caller reads back afterwards, so it needs a
                // length of at least 1.
                current[0] = date;
                textView.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static int dip2px(int dip) {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 240 dp at density 2.75
        // gives 660 + 0.5 = 660.5, which truncates to 660.
        return (int) (dip * BaseApplication.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        // Alias of dip2px.
        return dip2px(dp);
    }

    public static int px2dp(int px) {
        // Divides by density with the same +0.5 rounding.
        return (int) (px / BaseApplication.context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
