// Stand-in for MPAndroidChart (not served; a renderer): keeps the data and settings it is given, draws nothing.
package com.github.mikephil.charting.components;

public class Legend {

    /**
     * Only SQUARE exists here; the library also offers CIRCLE and LINE.
     */
    public enum LegendForm { SQUARE }

    private LegendForm mForm;
    private float mFormSize;
    private int mTextColor;

    public void setForm(LegendForm form) { mForm = form; }
    public void setFormSize(float size) { mFormSize = size; }
    public void setTextColor(int color) { mTextColor = color; }
}
