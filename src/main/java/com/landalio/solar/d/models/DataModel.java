/*
 * Holds a label, suffix and value as text and formats them for display.
 */
package com.landalio.solar.d.models;

import android.text.TextUtils;

import org.parceler.Parcel;

@Parcel
public class DataModel {

    protected String label = "-";
    protected String suffix = "-";
    protected String value = "-";

    @Override
    public String toString() {
        return "DataModel(label=" + this.getLabel()
                + ", suffix=" + this.getSuffix() + ", value=" + this.getValue() + ")";
    }

    public String getLabel() {
        return label;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getValue() {
        return value;
    }

    public String getLabelWithSuffix() {
        // TextUtils.isEmpty treats null and "" alike. Label "Power" with suffix "kW" gives
        // "Power\n(kW)", while an empty suffix returns the label alone.
        return TextUtils.isEmpty(suffix) ? label : String.format("%s\n(%s)", label, suffix);
    }

    public String getLabelWithValue() {
        return String.format("%s : %s", label, value);
    }
}
