/*
 * A ScrollView that always allows overscroll. It replaces the vertical overscroll limit passed to
 * overScrollBy with its own 60 dp value, so a drag can move the content that far past either end.
 * ScrollView's own overscroll handling then brings it back.
 */
package com.telnolin.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that may be pulled past its ends a little and springs back on release.
 */
public class ReboundScrollView extends ScrollView {
    private final int maxOverScroll;

    public ReboundScrollView(Context context) {
        this(context, null);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels, e.g. 180 at density 3.
        maxOverScroll = (int) (60 * context.getResources().getDisplayMetrics().density);
        // OVER_SCROLL_ALWAYS allows overscroll even when the content is shorter than the view.
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical limit is replaced; the horizontal limit passes through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScroll, isTouchEvent);
    }
}
