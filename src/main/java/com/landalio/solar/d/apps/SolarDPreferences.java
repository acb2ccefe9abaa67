/*
 * Static accessors over one private SharedPreferences file named by PREFS_NAME, fetched on every
 * call through SolarD.getAppContext, so each call fails until SolarD.onCreate has stored the
 * context. Typed getters and setters for login, customer, plant, map and tutorial state all go
 * through the generic int, boolean and string helpers at the bottom, each with its own default.
 * Every write goes through apply, and clearPreferences and removePreference delete stored keys.
 */
package com.landalio.solar.d.apps;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalio.solar.d.enums.GraphFilter;

/**
 * Using to get and set the user preferences
 */
public class SolarDPreferences {

    public static final String PREFS_NAME = "Solar-D";

    public static final String IS_ANIMATE_SEEK_ARC = "isAnimateSeekArc";

    public static final String IS_HIDE_CONSUMPTION = "isHideConsumption";

    public static final String IS_LOGIN = "isLogin";

    public static final String CURRENT_CUSTOMER = "currentCustomer";

    public static final String CURRENT_PLANT = "currentPlant";

    public static final String CURRENT_PLANT_NAME = "currentPlantName";

    public static final String CURRENT_PLANT_IN_MAP = "currentPlantInMap";

    public static final String SEND_TOKEN = "sendToken";

    public static final String TOKEN = "token";

    public static final String IS_ADMIN = "isAdmin";

    public static final String FROM_NOTIFICATION = "fromNotification";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    /**
     * Clear the user session preferences, keeping the tutorial flags
     */
    public static void clearPreferences() {
        // All removals are gathered in one editor and written by a single apply.
        SharedPreferences prefs = SolarD.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Keys not listed here survive the clear, such as CURRENT_PLANT_NAME, TOKEN,
        // REGISTRATION_COMPLETE, SENT_TOKEN_TO_SERVER and every tutorial key.
        String[] keys = {
                IS_ANIMATE_SEEK_ARC,
                IS_HIDE_CONSUMPTION,
                IS_LOGIN,
                CURRENT_CUSTOMER,
                CURRENT_PLANT,
                CURRENT_PLANT_IN_MAP,
                SEND_TOKEN,
                IS_ADMIN,
                FROM_NOTIFICATION,
                GraphFilter.GRAPH_DAILY.name(),
                GraphFilter.GRAPH_MONTHLY.name(),
                GraphFilter.GRAPH_YEARLY.name()
        };

        for (String key : keys) {
            editor.remove(key);
        }

        editor.apply();
    }

    /**
     * Removes each key given; with no arguments nothing changes.
     */
    public static void removePreference(String... keys) {
        SharedPreferences prefs = SolarD.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        for (String key : keys) {
            editor.remove(key);
            editor.apply();
        }
    }

    public static boolean isAnimateSeekArc() {
        return getBooleanPreferences(IS_ANIMATE_SEEK_ARC, false);
    }

    public static void setAnimateSeekArc(boolean isAnimateSeekArc) {
        setBooleanPreferences(IS_ANIMATE_SEEK_ARC, isAnimateSeekArc);
    }

    public static boolean isHideConsumption() {
        return getBooleanPreferences(IS_HIDE_CONSUMPTION, false);
    }

    public static void setHideConsumption(boolean isHideConsumption) {
        setBooleanPreferences(IS_HIDE_CONSUMPTION, isHideConsumption);
    }

    public static boolean isLogin() {
        return getBooleanPreferences(IS_LOGIN, false);
    }

    public static void setLogin(boolean isLogin) {
        setBooleanPreferences(IS_LOGIN, isLogin);
    }

    public static int getCurrentCustomer() {
        // Holds an index; 0 comes back when none is saved, the same value as a saved first entry.
        return getIntPreferences(CURRENT_CUSTOMER, 0);
    }

    public static void setCurrentCustomer(int index) {
        setIntPreferences(CURRENT_CUSTOMER, index);
    }

    public static int getCurrentPlant() {
        return getIntPreferences(CURRENT_PLANT, 0);
    }

    public static void setCurrentPlant(int index) {
        setIntPreferences(CURRENT_PLANT, index);
    }

    public static String getCurrentPlantName() {
        // "-" is returned when no plant name has been stored.
        return getStringPreferences(CURRENT_PLANT_NAME, "-");
    }

    public static void setCurrentPlantName(String plantName) {
        setStringPreferences(CURRENT_PLANT_NAME, plantName);
    }

    public static int getCurrentPlantInMap() {
        return getIntPreferences(CURRENT_PLANT_IN_MAP, 0);
    }

    public static void setCurrentPlantInMap(int index) {
        setIntPreferences(CURRENT_PLANT_IN_MAP, index);
    }

    public static boolean isShowTutorial(String tutorial) {
        // A tutorial key that has never been set defaults to true, so the tutorial shows until
        // setShowTutorial stores false for it.
        return getBooleanPreferences(tutorial, true);
    }

    public static void setShowTutorial(String tutorial, boolean isShow) {
        setBooleanPreferences(tutorial, isShow);
    }

    public static void setIntPreferences(String key, int value) {
        SharedPreferences prefs = SolarD.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getIntPreferences(String key, int defaultVal) {
        SharedPreferences prefs = SolarD.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // getInt throws ClassCastException if the key holds a value of another type.
        return prefs.getInt(key, defaultVal);
    }

    public static void setBooleanPreferences(String key, boolean value) {
        SharedPreferences prefs = SolarD.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBooleanPreferences(String key, boolean defaultVal) {
        SharedPreferences prefs = SolarD.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultVal);
    }

    public static void setStringPreferences(String key, String value) {
        SharedPreferences prefs = SolarD.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The editor treats a null value as a removal, so a later read returns the caller's
        // default.
        editor.putString(key, value);
        editor.apply();
    }

    public static String getStringPreferences(String key, String defaultVal) {
        SharedPreferences prefs = SolarD.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The default comes back only for absent keys; a stored empty string is returned as it is.
        return prefs.getString(key, defaultVal);
    }
}
