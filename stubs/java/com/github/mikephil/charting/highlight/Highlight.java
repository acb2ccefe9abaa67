package com.github.mikephil.charting.highlight;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): a selected value, given by its x index and
 * the index of its data set in the chart data.
 */
public class Highlight {

    private int mXIndex;
    private int mDataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
