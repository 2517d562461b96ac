// Stand-in for MPAndroidChart (not served; a renderer): keeps the data and settings it is given, draws nothing.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean mDrawAxisLine = true, mDrawLabels = true;

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
}
