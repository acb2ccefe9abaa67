/*
 * Checks GraphFilter's page action per granularity, its drill-down from year to month to day, and
 * that date formatting follows the filter passed in.
 */
package com.landalio.solar.d.enums;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GraphFilterTest {

    @Test
    public void actionsNameTheIndexForEachGranularity() {
        assertEquals("setDayByIndex(0)", GraphFilter.GRAPH_DAILY.getAction(0));
        assertEquals("setMonthByIndex(4)", GraphFilter.GRAPH_MONTHLY.getAction(4));
        assertEquals("setYearByIndex(2)", GraphFilter.GRAPH_YEARLY.getAction(2));
    }

    @Test
    public void drillDownGoesYearToMonthToDayAndStaysOnDay() {
        assertEquals(GraphFilter.GRAPH_MONTHLY, GraphFilter.GRAPH_YEARLY.getNextFilter());
        assertEquals(GraphFilter.GRAPH_DAILY, GraphFilter.GRAPH_MONTHLY.getNextFilter());
        // Daily is the last level, so drilling down from it stays on daily.
        assertEquals(GraphFilter.GRAPH_DAILY, GraphFilter.GRAPH_DAILY.getNextFilter());
    }

    @Test
    public void datesAreFormattedByTheGivenFilterNotTheReceiver() {
        GraphFilter any = GraphFilter.GRAPH_DAILY;
        // The receiver is the daily filter, yet the yearly format is applied.
        assertEquals("2024", any.getGraphDateFormat(GraphFilter.GRAPH_YEARLY, "2024"));
        assertEquals("05 Mar 2024", GraphFilter.GRAPH_YEARLY.getGraphDateFormat(GraphFilter.GRAPH_DAILY, "20240305"));
        String month = any.getGraphDateFormat(GraphFilter.GRAPH_MONTHLY, "202403");
        // The month text itself is not checked; the test checks only that the year ends the string
        // and that text comes before it.
        assertEquals(true, month.endsWith(" 2024") && month.length() > 5);
    }
}
