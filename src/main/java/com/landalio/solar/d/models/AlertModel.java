package com.landalio.solar.d.models;

import org.parceler.Parcel;

/**
 * Parceler model; the generated wrapper reads and writes message, isShow and isSuccess directly,
 * so renaming a field means regenerating it.
 */
@Parcel
public class AlertModel {

    // whether the alert is shown
    boolean isShow = false;

    // whether the alert reports a success
    boolean isSuccess = false;

    // message
    String message = "";

    public boolean isShow() {
        return isShow;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AlertModel(isShow=" + this.isShow() + ", isSuccess=" + this.isSuccess() + ", message=" + this.getMessage() + ")";
    }
}
