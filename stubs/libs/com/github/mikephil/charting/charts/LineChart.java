// Stand-in for MPAndroidChart (not served; a renderer): keeps the data and settings it is given, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/** A chart view that holds its data, legend, axes and settings. */
public class LineChart extends View {

    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private LineData mData;
    private String mDescription = "";
    private boolean mDrawBorders, mDrawGridBackground, mDragEnabled, mScaleEnabled, mPinchZoom;
    private boolean mTouchEnabled = true;
    private int mGridBackgroundColor;
    private int mAnimateXMillis, mAnimateYMillis;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) { mData = data; invalidate(); }
    public void setDescription(String description) { mDescription = description; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { mGridBackgroundColor = color; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    /**
     * Only the duration is kept and the easing option is ignored, here and in animateY; the
     * library animates the chart's drawing over that time.
     */
    public void animateX(int durationMillis, Easing.EasingOption option) { mAnimateXMillis = durationMillis; }
    public void animateY(int durationMillis, Easing.EasingOption option) { mAnimateYMillis = durationMillis; }
}
