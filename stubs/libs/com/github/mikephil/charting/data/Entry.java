// Stand-in for MPAndroidChart (not served; a renderer): keeps the data and settings it is given, draws nothing.
package com.github.mikephil.charting.data;

/** One value at an x index. */
public class Entry {

    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }
}
