/*
 * Holds a value string and its suffix; TotalModel$$Parcelable fills the package-private fields
 * directly.
 */
package com.landalio.solar.d.models;

import org.parceler.Parcel;

@Parcel
public class TotalModel {

    String suffix;
    String value;

    public String getSuffix() {
        return suffix;
    }

    public String getValue() {
        return value;
    }
}
