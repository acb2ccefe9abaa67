/*
 * Checks the main screen's toolbar and its four tabs. It tests which toolbar parts each tab shows,
 * and that an intent marked as coming from a notification switches to the account tab. It also
 * tests that the selected tab and the graph mode return after the activity is recreated. toolbar()
 * turns the visible parts into one space-joined string of id names, so each case is a single
 * comparison.
 */
package com.landalio.solar.d.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SolarDFragmentTest extends AppTestCase {

    /**
     * The order of this array sets the order of the names in toolbar()'s string.
     */
    private static final int[] TOOLBAR = {R.id.toolbar_left_btn, R.id.toolbar_right_btn,
            R.id.toolbar_right_img_btn, R.id.toolbar_logo, R.id.toolbar_dropdown_markup, R.id.toolbar_spinner};

    /**
     * Waits on every call, so after recreation it returns the new fragment's view.
     */
    private View screen() {
        return waitFor(SolarDFragment.class).getView();
    }

    /** The toolbar's parts that are shown, by id name. */
    private String toolbar() {
        StringBuilder shown = new StringBuilder();
        for (int id : TOOLBAR) {
            // Only VISIBLE parts count; INVISIBLE and GONE parts are both left out.
            if (screen().findViewById(id).getVisibility() == View.VISIBLE) {
                // A separator goes before every name but the first, giving for example
                // "toolbar_right_btn toolbar_logo".
                shown.append(shown.length() == 0 ? "" : " ").append(activity.getResources().getResourceEntryName(id));
            }
        }
        return shown.toString();
    }

    private String text(int id) {
        return text(screen(), id);
    }

    /** Opens the graph tab and picks Monthly in the toolbar's mode list. */
    private void openMonthlyGraph() {
        selectTab(1);
        waitFor(DailyGraphFragment.class);
        assertTrue(text(R.id.toolbar_dropdown_icon).startsWith("Daily"));
        click(screen().findViewById(R.id.toolbar_dropdown_icon));
        ((Spinner) screen().findViewById(R.id.toolbar_spinner)).setSelection(1);
        waitFor(MonthlyGraphFragment.class);
    }

    @Test
    public void eachTabShowsItsScreenAndToolbar() {
        loginAsDemo();
        // The toolbar names the first plant once the demo login has loaded.
        waitForToolbarPlant(state().getPlants().get(0).getName().getValue());
        // the demo user has no customers to switch to
        assertEquals("toolbar_left_btn", toolbar());

        selectTab(1);
        waitFor(DailyGraphFragment.class);
        assertEquals("toolbar_right_img_btn toolbar_dropdown_markup toolbar_spinner", toolbar());

        selectTab(2);
        waitFor(NearMeFragment.class);
        assertEquals("toolbar_logo", toolbar());

        selectTab(3);
        waitFor(AccountFragment.class);
        assertEquals("toolbar_right_btn toolbar_logo", toolbar());
        assertEquals("Logout", text(R.id.toolbar_right_btn_text));
        // The home fragment is removed, not just hidden, when another tab is shown.
        assertNull(find(HomeFragment.class));
    }

    @Test
    public void notificationIntentOpensTheAccountTab() {
        loginAsDemo();
        // an intent that does not come from a notification leaves the screen as it is
        controller.newIntent(new Intent().putExtra("fromNotification", "false"));
        idle();
        assertNotNull(find(HomeFragment.class));
        assertEquals(0, selectedTab());

        controller.newIntent(new Intent().putExtra("fromNotification", "true"));
        waitFor(AccountFragment.class);
        assertEquals(3, selectedTab());
        assertEquals("toolbar_right_btn toolbar_logo", toolbar());
    }

    @Test
    public void tabAndGraphModeSurviveRecreation() {
        loginAsDemo();
        openMonthlyGraph();
        String plant = state().getPlants().get(0).getName().getValue();

        // recreate rebuilds the activity, so every later find must return the new fragments.
        recreate();
        // the reloaded page is still logged in; its state fills the new toolbar
        waitForToolbarPlant(plant);
        assertNotNull(find(MonthlyGraphFragment.class));
        assertNull(find(DailyGraphFragment.class));
        assertEquals(1, selectedTab());
        assertTrue(text(R.id.toolbar_dropdown_icon).startsWith("Monthly"));
        assertEquals(1, ((Spinner) screen().findViewById(R.id.toolbar_spinner)).getSelectedItemPosition());
        // the restored graph tab still changes its mode
        ((Spinner) screen().findViewById(R.id.toolbar_spinner)).setSelection(2);
        waitFor(YearlyGraphFragment.class);
    }
}
