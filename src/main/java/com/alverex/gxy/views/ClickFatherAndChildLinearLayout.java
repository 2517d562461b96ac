/*
 * Lets a container observe every touch event that reaches it, including events that children later
 * consume. It does this by invoking a listener, registered through setMyOnTouchListener, from
 * dispatchTouchEvent before normal dispatch.
 */
package com.alverex.gxy.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

// 触摸事件先交给外部监听，再照常分发给子View
public class ClickFatherAndChildLinearLayout extends LinearLayout {

    private View.OnTouchListener touchListener;
    public ClickFatherAndChildLinearLayout(Context context) {
        super(context);
    }

    public ClickFatherAndChildLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickFatherAndChildLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if(touchListener != null) {
            // The listener receives a null view and its return value is ignored, so it cannot
            // consume or block the event.
            touchListener.onTouch(null, ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setMyOnTouchListener(View.OnTouchListener onTouchListener) {
        touchListener = onTouchListener;
    }
}
