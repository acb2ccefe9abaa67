package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): a y axis. The chart maps the values of the
 * data sets that depend on this axis over its height, from the set minimum (else the data's
 * smallest value) to the data's largest value.
 */
public class YAxis extends ComponentBase {

    /** Which y axis a data set's values are mapped on. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private boolean mCustomAxisMin;
    private float mAxisMinimum;

    public void setAxisMinValue(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** No labels are drawn. */
    public void setPosition(YAxisLabelPosition position) {
    }
}
