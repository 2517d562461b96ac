/*
 * A LinearLayout that hands every touch event reaching it to an extra listener before normal
 * dispatch, so the caller sees touches even when a child view consumes them.
 */
package com.alverex.gxy.View;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 监听父类和子类事件
 */

public class ClickFatherAndChildLinearLayout extends LinearLayout{
    private OnTouchListener touchListener;

    public ClickFatherAndChildLinearLayout (Context context) {
        super(context);
    }

    public ClickFatherAndChildLinearLayout (Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
    }

    public ClickFatherAndChildLinearLayout (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // The listener gets null as its view argument and its return value is ignored, so it
            // cannot stop the event from going on to the children.
            touchListener.onTouch(null,ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setMyOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
