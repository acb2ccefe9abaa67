/*
 * Gathers the app's whole state: the app model, notification, daily, monthly and yearly graphs, a
 * filtered chart, nearby items, dashboard, customers, plants, rewards and two users. Getters sit
 * over package-private fields that AppStateModel$$Parcelable assigns directly.
 */
package com.landalio.solar.d.models;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AppStateModel {

    // app state
    AppModel app = new AppModel();

    // notification
    NotificationModel notification;

    // graph daily
    GraphModel graphDaily;

    // graph monthly
    GraphModel graphMonthly;

    // graph yearly
    GraphModel graphYearly;

    // graph filtered
    ChartModel graphFiltered;

    // nearme
    List<NearMeModel> nearme = new ArrayList<>();

    // dashboard
    DashboardModel dashboard = new DashboardModel();

    // customers
    List<CustomerModel> customers = new ArrayList<>();

    // plants
    List<PlantModel> plants = new ArrayList<>();

    // rewards
    List<RewardModel> rewards = new ArrayList<>();

    // admin user
    UserModel admin;

    // user
    UserModel user;

    public AppModel getApp() {
        return app;
    }

    public DashboardModel getDashboard() {
        return dashboard;
    }

    public GraphModel getGraphDaily() {
        return graphDaily;
    }

    public GraphModel getGraphMonthly() {
        return graphMonthly;
    }

    public GraphModel getGraphYearly() {
        return graphYearly;
    }

    public ChartModel getGraphFiltered() {
        return graphFiltered;
    }

    /**
     * Unlike the three copying getters below, this returns the live list, so changes a caller
     * makes show up in this state.
     */
    public List<NearMeModel> getNearme() {
        return nearme;
    }

    public UserModel getAdmin() {
        return admin;
    }

    public UserModel getUser() {
        return user;
    }

    public NotificationModel getNotification() {
        return notification;
    }

    /**
     * Returns a new ArrayList copy, so changes a caller makes do not reach this state. customers
     * must be non-null here, since the ArrayList copy constructor rejects null.
     */
    public List<CustomerModel> getCustomers() {
        return new ArrayList<>(customers);
    }

    public List<PlantModel> getPlants() {
        return new ArrayList<>(plants);
    }

    public List<RewardModel> getRewards() {
        return new ArrayList<>(rewards);
    }
}
