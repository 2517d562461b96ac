/*
 * A LinearLayout that, while clickable, intercepts every touch. Its children then never receive
 * touches, and the row's own click listener fires on a tap anywhere inside it.
 */
package com.telnolin.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A row that takes every tap on it for itself, so its children need no click handling.
 */
public class ClickableLinearLayout extends LinearLayout {

    public ClickableLinearLayout(Context context) {
        super(context);
    }

    public ClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the row is not clickable, normal interception applies and children receive touches
        // as usual.
        return isClickable() || super.onInterceptTouchEvent(ev);
    }
}
