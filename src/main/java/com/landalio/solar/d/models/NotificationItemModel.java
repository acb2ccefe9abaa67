/*
 * Carries one notification record with an error code and message, system id, plant name, date and
 * a read flag. The fields are set directly by its Parcel wrapper in this package and read through
 * getters.
 */
package com.landalio.solar.d.models;

import org.parceler.Parcel;

@Parcel
public class NotificationItemModel {
    String date;
    String errorCode;
    String errorMessage;
    String plantName;
    boolean read;
    String systemId;

    public NotificationItemModel() {
    }

    /**
     * Null string fields show as the word null, because string concatenation converts them that
     * way.
     */
    public String toString() {
        return "NotificationItemModel(errorCode=" + this.getErrorCode() + ", errorMessage=" + this.getErrorMessage() + ", systemId=" + this.getSystemId() + ", plantName=" + this.getPlantName() + ", date=" + this.getDate() + ", read=" + this.isRead() + ")";
    }

    public String getDate() {
        return this.date;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getPlantName() {
        return this.plantName;
    }

    public String getSystemId() {
        return this.systemId;
    }

    public boolean isRead() {
        return this.read;
    }
}
