package com.landalio.solar.d.models;

import lombok.Getter;
import lombok.ToString;

import org.parceler.Parcel;

/**
 * One reward of the rewards tab; both fields are plain strings and come through as null when
 * absent.
 */
@Parcel
@Getter
@ToString
public class RewardModel {

    /**
     * The fields are package-private so that RewardModel$$Parcelable can read and set them
     * directly.
     */
    String title;

    String price;

}
