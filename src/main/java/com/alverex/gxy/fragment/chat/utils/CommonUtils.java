/*
 * Converts dp to pixels by screen density; for example, 10 dp at density 2.0 gives 20 px.
 */
package com.alverex.gxy.fragment.chat.utils;

import android.content.Context;

/**
 * Small helpers shared with the chat screens.
 */
public class CommonUtils {

    /**
     * dp 转像素
     */
    public static float dpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
