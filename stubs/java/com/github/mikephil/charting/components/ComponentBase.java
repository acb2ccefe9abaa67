package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): the settings the axes and the legend share.
 * Here they are only kept.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor;
    protected float mTextSize;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
