/*
 * Holds a user's profile names, type and active flag, together with a CO2 reduction figure as a
 * DataModel and an EmailReport, and derives display strings from them. Its package-private fields
 * let UserModel$$Parcelable fill them directly.
 */
package com.landalio.solar.d.models;

import android.text.TextUtils;

import org.parceler.Parcel;

@Parcel
public class UserModel {

    String uid;
    String firstName;
    String lastName;
    String fullName;
    String organization;
    String userType;
    String username;
    DataModel co2Reduction;
    EmailReport emailReport;
    boolean isActive;

    @Override
    public String toString() {
        // %s prints unset fields as null and isActive as true or false.
        return String.format("UserModel(" +
                        "uid=%s, " +
                        "firstName=%s, " +
                        "lastName=%s, " +
                        "fullName=%s, " +
                        "organization=%s, " +
                        "userType=%s, " +
                        "username=%s, " +
                        "co2Reduction=%s, " +
                        "emailReport=%s, " +
                        "isActive=%s)",
                getUid(), getFirstName(), getLastName(), getFullName(), getOrganization(),
                getUserType(), getUsername(), getCo2Reduction(), getEmailReport(), isActive());
    }

    public String getUid() {
        return uid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getOrganization() {
        return organization;
    }

    public String getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public DataModel getCo2Reduction() {
        return co2Reduction;
    }

    public EmailReport getEmailReport() {
        return emailReport;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * The empty string prefix makes the two chars join as text rather than add up as numbers, so
     * "ann" and "lee" give "AL". If either name is null or empty, the result is "".
     */
    public String getNameAbbr() {
        return !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)
                ? ("" + firstName.charAt(0) + lastName.charAt(0)).toUpperCase()
                : "";
    }

    /**
     * Puts the suffix in brackets after the label: label "CO2 Reduction" with suffix "lbs" gives
     * "CO2 Reduction (lbs)". co2Reduction must be set.
     */
    public String getCO2ReductionLbl() {
        return String.format("%s (%s)", co2Reduction.getLabel(), co2Reduction.getSuffix());
    }

    /**
     * Returns the raw value string without formatting; co2Reduction must be set.
     */
    public String getCO2ReductionValue() {
        return co2Reduction.getValue();
    }
}
