/*
 * Holds the string keys for the graph filter, filter date, daily, monthly and yearly graph, chart
 * model and zoom entries of a JSON tree.
 */
package com.landalio.solar.d.apps;

/**
 * The key of JSON tree
 */
public class JsonNode {

    public static final String GRAPH_FILTER = "graphFilter";

    public static final String FILTER_DATE = "filterDate";

    public static final String GRAPH_DAILY = "graphDaily";

    public static final String GRAPH_MONTHLY = "graphMonthly";

    public static final String GRAPH_YEARLY = "graphYearly";

    public static final String CHART_MODEL = "chartModel";

    public static final String GRAPH_ZOOM = "graphZoom";
}
