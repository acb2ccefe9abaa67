package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): a data set drawn as a line. Here the chart
 * draws it as a plain line in its colour and width; the other settings are kept.
 */
public class LineDataSet extends DataSet<Entry> {

    private float mLineWidth = 1f;
    private int mFillColor;
    private int mCircleColor;
    private float mCircleRadius;
    private boolean mDrawCircles = true;
    private boolean mDrawCubic;
    private boolean mDrawFilled;
    private boolean mDrawVerticalHighlightIndicator = true;
    private boolean mDrawHorizontalHighlightIndicator = true;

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
        mFillColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawCubic(boolean enabled) {
        mDrawCubic = enabled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        mDrawVerticalHighlightIndicator = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawVerticalHighlightIndicator = enabled;
        mDrawHorizontalHighlightIndicator = enabled;
    }
}
