/*
 * Holds a location entry with a label, plant id, plant size and coordinates. The package-private
 * fields are set by its Parcel wrapper and read through getters, with no setters.
 */
package com.landalio.solar.d.models;

import org.parceler.Parcel;

@Parcel
public class NearMeModel {

    String label ;
    double plantSize ;
    double longitude ;
    double latitude ;
    String plantId ;

    public String getLabel() {
        return label;
    }

    public String getPlantId() {
        return plantId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getPlantSize() {
        return plantSize;
    }
}
