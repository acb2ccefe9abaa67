package com.github.mikephil.charting.data;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): one value of a data set at an x index,
 * with an optional object the app attaches to it.
 */
public class Entry {

    private float mVal;
    private int mXIndex;
    private Object mData;

    public Entry(float val, int xIndex, Object data) {
        mVal = val;
        mXIndex = xIndex;
        mData = data;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public Object getData() {
        return mData;
    }
}
