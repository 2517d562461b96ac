/*
 * Builds placeholder views for empty or failed lists. Every public method returns the TextView
 * made by hint: grey, centred, padded and filling its parent. The views differ only in their text,
 * an optional top picture and an optional click listener used for retrying.
 */
package com.telnolin.lib_common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty views for lists: no data, network error, user error with a retry tap.
 */
public class NoDataOrNetError {

    public static View noData(RecyclerView recyclerView, Context context, String msg) {
        return hint(context, msg, null);
    }

    /**
     * No-data view with a picture above the message; a resource id below 1 shows none.
     */
    public static View noData(RecyclerView recyclerView, Context context, int imageRes, String msg) {
        TextView textView = (TextView) hint(context, msg, null);
        // A value below 1 leaves the view as text only. Otherwise the picture is put in the top
        // slot at its intrinsic size, above the message.
        if (imageRes > 0) textView.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        return textView;
    }

    public static View noData3(RecyclerView recyclerView, Context context, String msg) {
        return hint(context, msg, null);
    }

    public static View netError(RecyclerView recyclerView, Context context) {
        return hint(context, "网络连接失败，请检查网络后下拉刷新", null);
    }

    public static View netUserError(RecyclerView recyclerView, Context context, View.OnClickListener retry) {
        return hint(context, "获取用户信息失败，点击重试", retry);
    }

    private static View hint(Context context, String msg, View.OnClickListener click) {
        TextView textView = new TextView(context);
        // MATCH_PARENT lets the centred text sit in the middle of the list area.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(15);
        // 32 dp converted to pixels and truncated, e.g. 96 px at density 3.
        int padding = (int) (32 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(msg);
        // Only netUserError passes a listener, so only that view reacts to taps.
        if (click != null) textView.setOnClickListener(click);
        return textView;
    }
}
