package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): the line data sets of a chart.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(List<String> xVals) {
        super(xVals);
    }
}
