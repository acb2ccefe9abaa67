/*
 * Holds graph data with Lombok getters; Gson fills startDate from the JSON key start_date.
 */
package com.landalio.solar.d.models;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

import org.parceler.Parcel;

@Parcel
@Getter
public class GraphModel {

    ChartModel current;

    String now;

    long limit;

    int index;

    String hash;

    @SerializedName("start_date")
    String startDate;
}
