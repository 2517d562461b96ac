// Stand-in for MPAndroidChart (not served; a renderer): keeps the data and settings it is given, draws nothing.
package com.github.mikephil.charting.animation;

public class Easing {
    /**
     * Only Linear exists here; the library's enum offers many more easing curves.
     */
    public enum EasingOption { Linear }
}
