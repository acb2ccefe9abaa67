/*
 * Holds a daily summary and a generation entry, exposed through getters.
 */
package com.landalio.solar.d.models;

import org.parceler.Parcel;

@Parcel
public class DashboardModel {

    DashboardDailyModel daily;
    DashboardGenerationModel generation;

    public DashboardDailyModel getDaily() {
        return daily;
    }

    public DashboardGenerationModel getGeneration() {
        return generation;
    }
}
