/*
 * Extends DataModel with icon, time and title strings, an integer index and two DashboardDataModel
 * references, min and max, all read through getters only.
 */
package com.landalio.solar.d.models;

import org.parceler.Parcel;

@Parcel
public class DashboardGenerationModel extends DataModel {

    String icon;
    int index;
    DashboardDataModel max;
    DashboardDataModel min;
    String time;
    String title;

    public String getIcon() {
        return icon;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public DashboardDataModel getMax() {
        return max;
    }

    public DashboardDataModel getMin() {
        return min;
    }

}
