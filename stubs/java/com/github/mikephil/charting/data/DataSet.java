package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): the entries, label and settings shared by
 * line and bar data sets. Here it keeps what the chart maps and draws.
 */
public abstract class DataSet<T extends Entry> implements IDataSet {

    protected List<T> mYVals;
    protected String mLabel;
    /**
     * Unset, the colour is 0 (transparent) here, while MPAndroidChart starts with light blue.
     */
    protected int mColor;
    protected boolean mHighlightEnabled = true;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> yVals, String label) {
        mYVals = yVals;
        mLabel = label;
    }

    public List<T> getYVals() {
        return mYVals;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public Entry getEntryForXIndex(int xIndex) {
        // Entries may skip x indexes (the app leaves out empty points), so look the index up.
        for (T entry : mYVals) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        // Gives null here, while MPAndroidChart returns the nearest entry.
        return null;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T entry : mYVals) {
            min = Math.min(min, entry.getVal());
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T entry : mYVals) {
            max = Math.max(max, entry.getVal());
        }
        return max;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /** The highlight is shown by the marker view only. */
    public void setHighLightColor(int color) {
    }

    /** No value labels are drawn. */
    public void setDrawValues(boolean enabled) {
    }
}
