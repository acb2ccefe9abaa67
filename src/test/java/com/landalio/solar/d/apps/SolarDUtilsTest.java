/*
 * Covers SolarDUtils' number parsers and their fallbacks, the two maps from weather code to
 * drawable, and the conversion between dp and pixels.
 */
package com.landalio.solar.d.apps;

import com.landalio.solar.d.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SolarDUtilsTest {

    /**
     * The order of these codes matches the plain and with-background drawable arrays in the icon
     * test, position by position.
     */
    private static final String[] DAY_CODES = {"01d", "02d", "03d", "04d", "09d", "10d", "11d", "13d", "50d"};

    @Test
    public void parsersFallBackToTheDefaultOnTextTheyCannotRead() {
        assertEquals(-12, SolarDUtils.parseInt("-12", 7));
        // "1.5" is not an integer, so the default 7 is returned.
        assertEquals(7, SolarDUtils.parseInt("1.5", 7));
        // 2147483648 is one more than Integer.MAX_VALUE, so this overflow also falls back to 7.
        assertEquals(7, SolarDUtils.parseInt("2147483648", 7));
        // The one-argument forms fall back to 0.
        assertEquals(0, SolarDUtils.parseInt(null));
        // Exponent notation is read: "1e3" gives 1000.
        assertEquals(1000.0, SolarDUtils.parseDouble("1e3", 2.5), 0);
        // A comma as the decimal mark is not read, so the default is returned.
        assertEquals(2.5, SolarDUtils.parseDouble("13,75", 2.5), 0);
        assertEquals(0.0, SolarDUtils.parseDouble(null), 0);
        // Spaces around the number are accepted.
        assertEquals(1.5f, SolarDUtils.parseFloat(" 1.5 ", 3f), 0);
        assertEquals(3f, SolarDUtils.parseFloat("", 3f), 0);
        assertEquals(0f, SolarDUtils.parseFloat("kW"), 0);
    }

    @Test
    public void weatherIconsMapEachDayCodeAndFallBackOtherwise() {
        int[] plain = {R.drawable.clear_sky, R.drawable.few_clouds, R.drawable.scattered_clouds,
                R.drawable.broken_clouds, R.drawable.shower_rain, R.drawable.rain,
                R.drawable.thunderstorm, R.drawable.snow, R.drawable.mist};
        int[] withBg = {R.drawable.clear_sky_with_bg, R.drawable.few_clouds_with_bg,
                R.drawable.scattered_clouds_with_bg, R.drawable.broken_clouds_with_bg,
                R.drawable.shower_rain_with_bg, R.drawable.rain_with_bg,
                R.drawable.thunderstorm_with_bg, R.drawable.snow_with_bg, R.drawable.mist_with_bg};
        for (int i = 0; i < DAY_CODES.length; i++) {
            assertEquals(DAY_CODES[i], plain[i], SolarDUtils.getWeatherImageIdByName(DAY_CODES[i]));
            assertEquals(DAY_CODES[i], withBg[i], SolarDUtils.getDashboardWeatherImageIdByName(DAY_CODES[i]));
        }
        // night codes have no picture of their own
        assertEquals(R.drawable.no_weather, SolarDUtils.getWeatherImageIdByName("01n"));
        assertEquals(R.drawable.no_weather_with_bg, SolarDUtils.getDashboardWeatherImageIdByName("01n"));
        // no code at all: no picture, but the plain map still shows its fallback for ""
        assertEquals(0, SolarDUtils.getWeatherImageIdByName(null));
        assertEquals(R.drawable.no_weather, SolarDUtils.getWeatherImageIdByName(""));
        assertEquals(0, SolarDUtils.getDashboardWeatherImageIdByName(""));
        assertEquals(0, SolarDUtils.getDashboardWeatherImageIdByName(null));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dpAndPixelsScaleByTheScreenDensity() {
        // At xxhdpi the density is 3, so 10 dp is 30 px and 30 px is 10 dp.
        assertEquals(30f, SolarDUtils.convertDpToPixel(10f, RuntimeEnvironment.getApplication()), 0.001f);
        assertEquals(10f, SolarDUtils.convertPixelsToDp(30f, RuntimeEnvironment.getApplication()), 0.001f);
    }
}
