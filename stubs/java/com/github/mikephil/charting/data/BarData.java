package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): the bar data sets of a chart.
 */
public class BarData extends ChartData<BarDataSet> {

    public BarData(List<String> xVals) {
        super(xVals);
    }
}
