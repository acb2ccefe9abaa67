package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): the settings the axes and the legend share.
 * The stand-in draws no axis labels or legend, so they are ignored.
 */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }
}
