/*
 * Adds an integer index to the label, suffix and value inherited from DataModel.
 */
package com.landalio.solar.d.models;

import org.parceler.Parcel;

@Parcel
public class DashboardDataModel extends DataModel {

    int index;

    public int getIndex() {
        return index;
    }

}
