package com.alverex.gxy.fragment.chat.utils;

import android.content.Context;

public class CommonUtils {

    /**
     * dp to pixels at the screen density of the given context.
     */
    public static float dpToPixel(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
