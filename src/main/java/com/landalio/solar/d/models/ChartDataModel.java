/*
 * Holds one chart data point and builds display strings from it.
 */
package com.landalio.solar.d.models;

import org.parceler.Parcel;

@Parcel
public class ChartDataModel {

    // label
    String label;

    // suffix string
    String suffix;

    // value
    float value;

    // percent
    float percent;

    public float getValue() {
        return value;
    }

    public float getPercent() {
        return percent;
    }

    public String getLabel() {
        return label;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getLabelWithSuffix() {
        return String.format("%s%s", label, suffix);
    }

    /**
     * Formats with two decimals in the default locale: percent 42.5 gives "42.50%", or "42,50%"
     * where the comma is the decimal separator.
     */
    public String getPercentFormat() {
        return String.format("%.2f%%", percent);
    }
}
