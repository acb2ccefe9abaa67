/*
 * Tests the home dashboard after the demo login. It covers today's date and daily totals, the
 * power arc at noon with its range, value and thumb, the night state at midnight, and the tutorial
 * that shows once. The device hour is forced by changing the default time zone, which is restored
 * after each test. The arc's private fields are read by reflection, and the tutorial test restarts
 * the activity to check the tutorial stays away once closed.
 */
package com.landalio.solar.d.fragments;

import android.view.View;
import android.widget.ImageView;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.MainActivity;
import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.customs.SeekArc;
import com.landalio.solar.d.models.DashboardDailyModel;
import com.landalio.solar.d.models.DashboardGenerationModel;
import com.landalio.solar.d.models.DataModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestCase {

    /**
     * Captured when the test object is made, before any test changes the zone.
     */
    private final TimeZone mZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(mZone);
    }

    /** Puts the device clock in a zone where it is now that hour; the page reads the hour from it. */
    private static void localHour(int hour) {
        // Picks a whole-hour offset from -12 to 11 that makes the local time reach the hour. For
        // example, hour 12 at 15:00 UTC gives floorMod(12 - 15 + 12, 24) - 12 = -3.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
    }

    private static void assertShows(DataModel data, View screen, int amountId, int unitId) {
        assertEquals(data.getValue(), text(screen, amountId));
        assertEquals(data.getLabelWithSuffix(), text(screen, unitId));
    }

    /** The arc has no getters; its drawing reads these. */
    private static Object arc(View screen, String field) throws ReflectiveOperationException {
        // getDeclaredField sees only fields SeekArc itself declares; setAccessible lifts the
        // private check.
        Field f = SeekArc.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(screen.findViewById(R.id.home_seek_arc));
    }

    private View dashboard() {
        View home = loginAsDemo().getView();
        // The power time label matching the state's generation title shows the dashboard has drawn
        // the page's answer.
        waitUntil("the power time", () -> text(home, R.id.home_seek_power_time)
                .equals(state().getDashboard().getGeneration().getTitle()));
        return home;
    }

    @Test
    public void dashboardShowsTodayAndTheArcAtNoon() throws Exception {
        localHour(12);
        View home = dashboard();
        // The date label is a two-digit day, the full month name and the year.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMMM yyyy")), text(home, R.id.home_date));
        DashboardDailyModel daily = state().getDashboard().getDaily();
        assertShows(daily.getEnergyGenerated(), home, R.id.home_dairy_gen_amt, R.id.home_dairy_gen_unit);
        assertShows(daily.getCo2Reduction(), home, R.id.home_co2_point_amt, R.id.home_co2_point_unit);
        assertShows(daily.getEnergyConsumed(), home, R.id.home_daily_con, R.id.home_daily_con_unit);

        DashboardGenerationModel now = state().getDashboard().getGeneration();
        assertTrue(now.getTitle().startsWith("Power at "));
        assertEquals(now.getMin().getLabel(), text(home, R.id.home_seek_start));
        assertEquals(now.getMax().getLabel(), text(home, R.id.home_seek_end));
        assertEquals(now.getLabel(), text(home, R.id.home_seek_power_amt));
        assertEquals("kW", text(home, R.id.home_seek_power_unit));
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_seek_power_unit).getVisibility());
        // The arc's progress equals the generation index from the state.
        assertEquals(now.getIndex(), arc(home, "mProgress"));
        assertEquals(true, arc(home, "mShowThumb"));
    }

    @Test
    public void atNightTheArcShowsTheNightSign() throws Exception {
        localHour(0);
        View home = dashboard();
        // At night the state's index is -1, and the arc drops its thumb.
        assertEquals(-1, state().getDashboard().getGeneration().getIndex());
        assertEquals("No generation at night", text(home, R.id.home_seek_power_time));
        // The amount shows the night icon string from resources in place of a number.
        assertEquals(activity.getString(R.string.icomoon_night), text(home, R.id.home_seek_power_amt));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.home_seek_power_unit).getVisibility());
        assertEquals(false, arc(home, "mShowThumb"));
    }

    @Test
    public void tutorialShowsOnceAndATapClosesIt() {
        loginAsDemo();
        ImageView image = waitFor(TutorialFragment.class).getView().findViewById(R.id.tutorial_image);
        // Checks which drawable resource the image was created from.
        assertEquals(R.drawable.tutorial_dashboard, shadowOf(image.getDrawable()).getCreatedFromResId());
        click(image);
        waitUntil("the tutorial closed", () -> find(TutorialFragment.class) == null);
        assertEquals(View.GONE, activity.findViewById(R.id.sub_content).getVisibility());
        // Closing the tutorial clears the dashboard tutorial flag in preferences.
        assertFalse(SolarDPreferences.isShowTutorial("TUTORIAL_DASHBOARD"));

        // a later start of the app opens the dashboard without it
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(HomeFragment.class);
        assertNull(find(TutorialFragment.class));
    }
}
