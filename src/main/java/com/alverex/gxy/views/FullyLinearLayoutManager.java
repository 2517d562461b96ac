/*
 * Vertical list manager that measures to its items' full height and never scrolls vertically
 * itself, leaving vertical gestures to an enclosing scroll view.
 */
package com.alverex.gxy.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a list inside a scroll view: it takes the whole height of its items and
 * leaves scrolling to the outer view.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
