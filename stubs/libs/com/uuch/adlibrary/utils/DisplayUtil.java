// Stand-in for uuch adlibrary (not served): only the members this app calls.
package com.uuch.adlibrary.utils;

import android.content.Context;

/** Screen metrics the app copies in at start, and a pixel to dip conversion. */
public class DisplayUtil {

    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static int screenWidthDip;
    public static int screenHightDip;

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
