package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): a data set drawn as bars. Here the chart
 * draws each bar in the set's colour, narrowed by the space percent.
 */
public class BarDataSet extends DataSet<BarEntry> {

    private float mBarSpacePercent = 15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public float getBarSpacePercent() {
        return mBarSpacePercent;
    }

    /** Gap between bars, in percent of the space one x index takes. */
    public void setBarSpacePercent(float percent) {
        mBarSpacePercent = percent;
    }

    /** The highlight is shown by the marker view only. */
    public void setHighLightAlpha(int alpha) {
    }
}
