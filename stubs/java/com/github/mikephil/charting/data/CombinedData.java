package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): line and bar data in one chart. The sets
 * are listed in the order their data was set, which gives their data set indexes.
 */
public class CombinedData extends ChartData<IDataSet> {

    public CombinedData(List<String> xVals) {
        super(xVals);
    }

    /** Adds the sets of line or bar data. */
    public void setData(ChartData<?> data) {
        mDataSets.addAll(data.getDataSets());
    }
}
