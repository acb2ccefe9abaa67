package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): what the chart and its highlighter ask of
 * any data set.
 */
public interface IDataSet {

    String getLabel();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    YAxis.AxisDependency getAxisDependency();

    /** The entry at this x index, or null where the set has a gap. */
    Entry getEntryForXIndex(int xIndex);

    float getYMin();

    float getYMax();
}
