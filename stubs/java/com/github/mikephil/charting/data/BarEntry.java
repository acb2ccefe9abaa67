package com.github.mikephil.charting.data;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): an entry drawn as a bar.
 */
public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex, Object data) {
        super(val, xIndex, data);
    }
}
