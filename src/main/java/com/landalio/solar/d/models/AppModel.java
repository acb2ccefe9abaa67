/*
 * Holds the top-level app state: the alert, login, current customer and plant selections, two
 * flags and a time string. Getters expose these fields read-only, and toString prints every one of
 * them. AppModel$$Parcelable assigns the package-private fields directly, as there are no setters.
 */
package com.landalio.solar.d.models;

import org.parceler.Parcel;

@Parcel
public class AppModel {

    // alert
    AlertModel alert = new AlertModel();

    // login
    LoginModel login = new LoginModel();

    // current customer
    int currentCustomer;

    // current plant
    int currentPlant;

    // current plant in the map
    int currentPlantInMap;

    // hide consumption flag
    boolean isHideConsumption;

    // ready flag
    boolean isReady;

    // current time
    String now;

    public AlertModel getAlert() {
        return alert;
    }

    public LoginModel getLogin() {
        return login;
    }

    public int getCurrentCustomer() {
        return currentCustomer;
    }

    public int getCurrentPlant() {
        return currentPlant;
    }

    public int getCurrentPlantInMap() {
        return currentPlantInMap;
    }

    public boolean isHideConsumption() {
        return isHideConsumption;
    }

    public boolean isReady() {
        return isReady;
    }

    public String getNow() {
        return now;
    }

    @Override
    public String toString() {
        // The alert and login parts are rendered by their own toString. They start as new
        // instances, while now prints as "null" until it is assigned.
        return "AppModel(alert=" + this.getAlert() + ", login=" + this.getLogin() + ", currentCustomer=" + this.getCurrentCustomer() + ", currentPlant=" + this.getCurrentPlant() + ", currentPlantInMap=" + this.getCurrentPlantInMap() + ", isHideConsumption=" + this.isHideConsumption() + ", isReady=" + this.isReady() + ", now=" + this.getNow() + ")";
    }
}
