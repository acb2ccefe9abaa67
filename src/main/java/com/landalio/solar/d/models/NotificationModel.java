/*
 * Holds one page of notification items with its index bounds, page number, length and a stop flag,
 * and exposes them through getters. The fields are package-private so its Parcel wrapper can set
 * them directly.
 */
package com.landalio.solar.d.models;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class NotificationModel {
    int endIndex;
    int length;
    int pageIndex;
    int startIndex;
    boolean stop = false;
    List<NotificationItemModel> list = null;

    public NotificationModel() {
    }

    public String toString() {
        return "NotificationModel(startIndex=" + this.getStartIndex() + ", endIndex=" + this.getEndIndex() + ", length=" + this.getLength() + ", pageIndex=" + this.getPageIndex() + ", stop=" + this.isStop() + ", list=" + this.list + ")";
    }

    public int getEndIndex() {
        return this.endIndex;
    }

    public int getLength() {
        return this.length;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public boolean isStop() {
        return this.stop;
    }

    /**
     * Returns a new ArrayList copied from the list, so changes made by the caller do not alter
     * this model.
     */
    public List<NotificationItemModel> getList() {
        return new ArrayList<>(this.list);
    }
}
