package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): the chart's legend. The stand-in draws no
 * legend; it only keeps whether one is enabled.
 */
public class Legend extends ComponentBase {
}
