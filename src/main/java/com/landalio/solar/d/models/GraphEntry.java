/*
 * Plain holder for one graph point's type, label, icon, temperature, percent and x value, with
 * Lombok getters; the fields are package-private so the Parcel wrapper sets them directly.
 */
package com.landalio.solar.d.models;

import com.landalio.solar.d.enums.GraphType;

import java.beans.ConstructorProperties;

import lombok.Getter;

import org.parceler.Parcel;

@Parcel
@Getter
public class GraphEntry {

    GraphType type;

    String label;

    String icon;

    String temperature;

    String percent;

    XModel x;

    /**
     * The parcel reader builds instances through this empty constructor and fills the fields
     * afterwards.
     */
    public GraphEntry() {
    }

    /**
     * Lists the parameter names in order so tools reading java.beans annotations can match
     * properties to arguments.
     */
    @ConstructorProperties({"type", "label", "icon", "temperature", "percent", "x"})
    public GraphEntry(GraphType type, String label, String icon, String temperature, String percent, XModel x) {
        this.type = type;
        this.label = label;
        this.icon = icon;
        this.temperature = temperature;
        this.percent = percent;
        this.x = x;
    }
}
