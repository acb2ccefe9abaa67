package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): the x axis settings. The chart maps x
 * indexes evenly over its width and draws no labels, so the label settings are ignored.
 */
public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setLabelsToSkip(int count) {
    }

    public void setSpaceBetweenLabels(int characters) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    public void setPosition(XAxisPosition position) {
    }
}
