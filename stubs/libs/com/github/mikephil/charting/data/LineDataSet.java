// Stand-in for MPAndroidChart (not served; a renderer): keeps the data and settings it is given, draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

/** A labelled line of entries with its drawing settings. */
public class LineDataSet {

    private final List<Entry> mEntries;
    private final String mLabel;
    private float mLineWidth, mCircleSize, mValueTextSize;
    private int mColor, mCircleColor, mHighLightColor, mValueTextColor;
    private boolean mHighlightEnabled;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public void setLineWidth(float width) { mLineWidth = width; }
    public void setCircleSize(float size) { mCircleSize = size; }
    public void setColor(int color) { mColor = color; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
}
