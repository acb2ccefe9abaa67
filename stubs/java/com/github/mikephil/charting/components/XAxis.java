package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): the x axis settings. The chart maps x
 * indexes evenly over its width; the label settings are only kept.
 */
public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private int mLabelsToSkip;
    private int mSpaceBetweenLabels;
    private boolean mDrawGridLines = true;
    private boolean mAvoidFirstLastClipping;
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public void setLabelsToSkip(int count) {
        mLabelsToSkip = count;
    }

    public void setSpaceBetweenLabels(int characters) {
        mSpaceBetweenLabels = characters;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
