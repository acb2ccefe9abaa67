package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): the chart's legend, which the stand-in
 * does not draw.
 */
public class Legend extends ComponentBase {
}
