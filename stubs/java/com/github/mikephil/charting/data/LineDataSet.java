package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): a data set drawn as a line. Here the chart
 * draws it as a plain line in its colour and width; the other settings are ignored.
 */
public class LineDataSet extends DataSet<Entry> {

    /**
     * 1 here, while MPAndroidChart starts lines at 2.5.
     */
    private float mLineWidth = 1f;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setFillColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setDrawCubic(boolean enabled) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
    }

    public void setDrawHighlightIndicators(boolean enabled) {
    }
}
