package com.landalio.solar.d.models;

import lombok.Getter;
import lombok.ToString;

import org.parceler.Parcel;

/**
 * Every report interval is switched on when a new instance is created.
 */
@Parcel
@ToString
@Getter
public class EmailReport {

    boolean daily;

    boolean monthly;

    boolean yearly;

    public EmailReport() {
        daily = true;
        monthly = true;
        yearly = true;
    }

}
