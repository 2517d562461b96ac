/*
 * An AppCompatTextView with one extra setter. It replaces only the start compound drawable and
 * sizes it to its intrinsic bounds.
 */
package com.telnolin.lib_common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose left picture can be changed or taken away from code.
 */
public class ImageTextView extends AppCompatTextView {

    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param drawable null removes the picture
     */
    public void setDrawableLeft(Drawable drawable) {
        // Reads the relative drawables so the top, end and bottom ones set elsewhere stay in
        // place. The start slot is the left side in left-to-right layouts.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }
}
