// Stand-in for MPAndroidChart (not served; a renderer): keeps the data and settings it is given, draws nothing.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Only BOTTOM exists here; the library also offers TOP and other positions.
     */
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition mPosition;
    private int mSpaceBetweenLabels;

    public void setPosition(XAxisPosition position) { mPosition = position; }
    public void setSpaceBetweenLabels(int characters) { mSpaceBetweenLabels = characters; }
}
