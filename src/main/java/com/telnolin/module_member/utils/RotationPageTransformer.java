/*
 * Turns and shrinks each pager page in step with its distance from the centre page, capped at one
 * page away.
 */
package com.telnolin.module_member.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Gallery look for the poster pager: the page in the middle is upright and full size, its
 * neighbours turn away a little and shrink.
 */
public class RotationPageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 15f;
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(offset < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(offset * MAX_ROTATION);
        // For example, position 0.5 gives 7.5 degrees and scale 1 − 0.5 × 0.15 = 0.925; position
        // −3 clamps to −1, giving −15 degrees and 0.85, turned about its right edge.
        float scale = 1 - Math.abs(offset) * (1 - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
