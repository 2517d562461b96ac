/*
 * A ViewGroup that places its children in rows, starting a new row when the next child, margins
 * included, would pass the available width. onMeasure adds up row widths and heights to size
 * itself. onLayout hands off to the static layoutInLines, which applies the same wrapping rule to
 * the measured sizes, so positions match the measurement. Children must carry MarginLayoutParams,
 * which the layout-params overrides guarantee.
 */
package com.telnolin.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right and wraps to a new row when a row is full (tags).
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for rows inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit every child fits, so everything stays on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no space in either pass.
            if (child.getVisibility() == GONE) continue;
            // Each child is measured alone against the parent spec, with the padding and its own
            // margins deducted.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row is broken only when it already holds something, so a child wider than maxWidth
            // still gets a row of its own. E.g. with maxWidth 300 and children 120, 120 and 100
            // wide, the third would make 340, so the rows are 240 and 100 wide.
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is never closed inside the loop, so it is added here together with the
        // padding.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the size at an AT_MOST limit and takes the given size under EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutInLines(this, r - l);
    }

    /**
     * Places the measured children of a parent with margin layout params left to right, starting a new
     * line where the next child would pass the right padding (also used by views.FlowRadioGroup).
     */
    public static void layoutInLines(ViewGroup parent, int width) {
        // Right edge that a child's slot, margins included, must not cross.
        int maxRight = width - parent.getPaddingRight();
        int x = parent.getPaddingLeft(), y = parent.getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same rule as onMeasure: wrap only when the current row is not empty.
            if (x + w > maxRight && x > parent.getPaddingLeft()) {
                x = parent.getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The slot width w includes the margins; the child itself is placed inside them.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margins declared in XML are read, since both passes rely on them.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Other params fail this check, so the framework converts them through
        // generateLayoutParams(LayoutParams), which keeps the casts to MarginLayoutParams valid.
        return p instanceof MarginLayoutParams;
    }
}
