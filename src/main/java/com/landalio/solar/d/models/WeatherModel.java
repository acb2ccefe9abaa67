/*
 * Weather entry whose package-private icon and time fields the Parcelable wrapper sets directly.
 */
package com.landalio.solar.d.models;

import org.parceler.Parcel;

@Parcel
public class WeatherModel extends DataModel{
    String icon;
    String time;

    public String getIcon() {
        return icon;
    }

    public String getTime() {
        return time;
    }
}
