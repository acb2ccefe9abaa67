/*
 * Holds a status and a message string, with Lombok getters and toString.
 */
package com.landalio.solar.d.models;

import lombok.Getter;
import lombok.ToString;

import org.parceler.Parcel;

@Parcel
@Getter
@ToString
public class LoginModel {

    String status;

    String message;

}
