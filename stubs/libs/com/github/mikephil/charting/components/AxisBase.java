// Stand-in for MPAndroidChart (not served; a renderer): keeps the data and settings it is given, draws nothing.
package com.github.mikephil.charting.components;

/** Settings both axes share. */
public abstract class AxisBase {

    private int mTextColor, mGridColor;
    private float mTextSize;
    private boolean mDrawGridLines = true;

    public void setTextColor(int color) { mTextColor = color; }
    public void setTextSize(float size) { mTextSize = size; }
    public void setGridColor(int color) { mGridColor = color; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
}
