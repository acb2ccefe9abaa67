package com.landalio.solar.d.apps;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.landalio.solar.d.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.concurrent.atomic.AtomicInteger;

public class SolarDUtils {

    public static final String PROFIT_UNIT_FORMAT = "(%s)";

    public static final String GENERATION_UNIT_FORMAT = "Generation (%s)";

    public static final String CONSUMPTION_UNIT_FORMAT = "Consumption (%s)";

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public static String stringFormat(String formatString, Object... args) {
        return String.format(formatString, args);
    }

    /**
     * Maps an icon code to a drawable. Null returns 0, which is not a drawable; any unlisted code,
     * including night codes, gives no_weather.
     */
    public static int getWeatherImageIdByName(String iconName) {
        if (iconName == null) {
            return 0;
        }

        switch (iconName) {
            case "01d":
                return R.drawable.clear_sky;
            case "02d":
                return R.drawable.few_clouds;
            case "03d":
                return R.drawable.scattered_clouds;
            case "04d":
                return R.drawable.broken_clouds;
            case "09d":
                return R.drawable.shower_rain;
            case "10d":
                return R.drawable.rain;
            case "11d":
                return R.drawable.thunderstorm;
            case "13d":
                return R.drawable.snow;
            case "50d":
                return R.drawable.mist;
            default:
                return R.drawable.no_weather;
        }
    }

    /**
     * Same mapping with background drawables, but an empty string also returns 0 instead of the
     * fallback image.
     */
    public static int getDashboardWeatherImageIdByName(String iconName) {
        if (TextUtils.isEmpty(iconName)) {
            return 0;
        }

        switch (iconName) {
            case "01d":
                return R.drawable.clear_sky_with_bg;
            case "02d":
                return R.drawable.few_clouds_with_bg;
            case "03d":
                return R.drawable.scattered_clouds_with_bg;
            case "04d":
                return R.drawable.broken_clouds_with_bg;
            case "09d":
                return R.drawable.shower_rain_with_bg;
            case "10d":
                return R.drawable.rain_with_bg;
            case "11d":
                return R.drawable.thunderstorm_with_bg;
            case "13d":
                return R.drawable.snow_with_bg;
            case "50d":
                return R.drawable.mist_with_bg;
            default:
                return R.drawable.no_weather_with_bg;
        }
    }

    /**
     * Parsing a string to double type
     *
     * @param doubleStr a double string
     * @param defaultVal after parsing process got fail, this value should be returned
     * @return The double value after parsing string, otherwise return the defaultVal
     */
    public static double parseDouble(String doubleStr, double defaultVal) {
        // Null input raises NullPointerException from the parser and also yields the default.
        double result = defaultVal;
        try {
            result = Double.parseDouble(doubleStr);
        } catch (NumberFormatException | NullPointerException e) {
            // keep the default value
        }
        return result;
    }

    /**
     * Parsing a string to double type
     *
     * @param doubleStr a double string
     * @return The double value after parsing string, otherwise return 0
     */
    public static double parseDouble(String doubleStr) {
        return parseDouble(doubleStr, 0);
    }

    /**
     * Parsing a string to float type
     *
     * @param floatStr a float string
     * @param defaultVal after parsing process got fail, this value should be returned
     * @return The float value after parsing string, otherwise return the defaultVal
     */
    public static float parseFloat(String floatStr, float defaultVal) {
        float result = defaultVal;
        try {
            result = Float.parseFloat(floatStr);
        } catch (NumberFormatException | NullPointerException e) {
            // keep the default value
        }
        return result;
    }

    /**
     * Parsing a string to float type
     *
     * @param floatStr a float string
     * @return The float value after parsing string, otherwise return 0
     */
    public static float parseFloat(String floatStr) {
        return parseFloat(floatStr, 0f);
    }

    /**
     * Parsing a string to int type
     *
     * @param intStr an integer string
     * @param defaultVal after parsing process got fail, this value should be returned
     * @return The int value after parsing string, otherwise return the defaultVal
     */
    public static int parseInt(String intStr, int defaultVal) {
        // Only plain decimal integers within int range parse. "1.5" or out-of-range text returns
        // the default.
        int result = defaultVal;
        try {
            result = Integer.parseInt(intStr);
        } catch (NumberFormatException | NullPointerException e) {
            // keep the default value
        }
        return result;
    }

    /**
     * Parsing a string to int type
     *
     * @param intStr an integer string
     * @return The int value after parsing string, otherwise return 0
     */
    public static int parseInt(String intStr) {
        return parseInt(intStr, 0);
    }

    /**
     * Hide the soft keyboard in the specific activity
     *
     * @param activity A activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();

        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Converts units dp to px (pixels)
     *
     * @param dp The dp unit
     * @return Gives back the value in pixels
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so 10 dp on a 480 dpi screen is 10 * 3 = 30 px.
        return dp * ((float)metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Converts units px (pixels) to dp
     *
     * @param px The value in pixels.
     * @return Gives back the value in dp.
     */
    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
        return px / ((float)metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Generate a value suitable for use in setId(int)
     *
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return generated ID
     */
    public static int generateViewId() {
        // Retries until the compare-and-set succeeds, so concurrent callers never get the same
        // value from one counter state. IDs run 1 to 0x00FFFFFF and then wrap to 1, so reuse after
        // wrapping is possible.
        for (;;) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.

            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);

        // Returns false both when a resolution dialog is shown and when the activity is finished;
        // only SUCCESS returns true.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                activity.finish();
            }
            return false;
        }
        return true;
    }
}
