package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): one data set's value at a touched x index.
 * val is the value's y position in chart pixels, the same space as the touch's y.
 */
public class SelectionDetail {

    public float val;
    public int dataSetIndex;
    public IDataSet dataSet;

    public SelectionDetail(float val, int dataSetIndex, IDataSet dataSet) {
        this.val = val;
        this.dataSetIndex = dataSetIndex;
        this.dataSet = dataSet;
    }
}
