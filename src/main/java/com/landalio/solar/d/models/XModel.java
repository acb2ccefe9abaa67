/*
 * Label and value string pair, package-private so its Parcelable wrapper can assign them.
 */
package com.landalio.solar.d.models;

import org.parceler.Parcel;

@Parcel
public class XModel {
    String label;
    String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
