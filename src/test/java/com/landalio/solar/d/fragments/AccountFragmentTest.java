/*
 * Tests the account tab, reached as tab 3 after a demo or admin login. It covers the user summary,
 * dashes when the state has no user, the email report menu being disabled when an admin views a
 * customer, and each menu card opening a screen that back closes. It also covers logout from the
 * toolbar and from the card with its confirmation. All helpers (loginAsDemo, selectTab, waitFor,
 * waitUntil, find, text, click) are inherited from AppTestCase.
 */
package com.landalio.solar.d.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AccountFragmentTest extends AppTestCase {

    private View openAccount() {
        selectTab(3);
        return waitFor(AccountFragment.class).getView();
    }

    @Test
    public void summaryShowsTheUserAndCo2Points() {
        loginAsDemo();
        View account = openAccount();
        waitUntil("the user's name", () -> text(account, R.id.account_username).equals("Demo User"));
        // The holder shows "DU", the initials of "Demo User".
        assertEquals("DU", text(account, R.id.account_user_img_holder));
        assertEquals("CO2 Reduction (kg)", text(account, R.id.account_co2_point_lbl));
        assertEquals(state().getUser().getCo2Reduction().getValue(), text(account, R.id.account_co2_point_amt));
        assertTrue(account.findViewById(R.id.account_report_menu).isEnabled());
    }

    @Test
    public void stateWithoutAUserShowsDashes() {
        loginAsDemo();
        View account = openAccount();
        waitUntil("the user's name", () -> text(account, R.id.account_username).equals("Demo User"));
        // The test takes the state last pushed, removes only its "user" member, and pushes it
        // again, so every other part of the screen keeps its data.
        JsonObject noUser = SolarD.GSON.fromJson(SolarD.subject.getValue(), JsonObject.class);
        noUser.remove("user");
        SolarD.subject.onNext(noUser.toString());
        waitUntil("no user's name", () -> text(account, R.id.account_username).equals("-"));
        assertEquals("-", text(account, R.id.account_co2_point_amt));
        assertTrue(account.findViewById(R.id.account_report_menu).isEnabled());
    }

    @Test
    public void adminViewingACustomerCannotOpenTheEmailReport() {
        View picker = loginAsAdmin();
        // The first customer row is picked in the list the admin login returns, and then confirmed
        // with the done button.
        click(listRows(picker, 3).getChildAt(0).findViewById(R.id.customers_item_layout));
        click(picker.findViewById(R.id.fragment_list_done_btn));
        waitFor(HomeFragment.class);

        View account = openAccount();
        waitUntil("the customer's name", () -> text(account, R.id.account_username).equals("Anan Chai"));
        // The screen shows the customer's name while the state still holds the admin's uid.
        assertEquals("U9001", state().getAdmin().getUid());
        // The card, its icon and its label are each disabled, not only the card.
        for (int id : new int[]{R.id.account_report_menu, R.id.account_report_menu_icon, R.id.account_report_menu_label}) {
            assertFalse(account.findViewById(id).isEnabled());
        }
        assertFalse(account.findViewById(R.id.account_report_menu).isClickable());
        // the rest of the menu stays open to the admin
        click(account.findViewById(R.id.account_plant_menu));
        waitFor(AccountPlantFragment.class);
    }

    @Test
    public void eachMenuCardOpensItsScreen() {
        loginAsDemo();
        View account = openAccount();
        int[] cards = {R.id.account_plant_menu, R.id.account_gen_sum_menu, R.id.account_noti_menu,
                R.id.account_report_menu, R.id.account_support_menu};
        Class<?>[] screens = {AccountPlantFragment.class, SummaryFragment.class, NotificationFragment.class,
                ReportFragment.class, ContactUsFragment.class};
        // cards and screens are paired by index.
        for (int i = 0; i < cards.length; i++) {
            Class<? extends Fragment> screen = screens[i].asSubclass(Fragment.class);
            click(account.findViewById(cards[i]));
            waitFor(screen);
            // the system back closes a tutorial shown over the screen first, then the screen
            waitUntil(screen.getSimpleName() + " closed", () -> {
                if (find(screen) != null) {
                    activity.onBackPressed();
                }
                return find(screen) == null;
            });
            // Sub content is hidden again after each screen closes, so the next card starts from
            // the account tab.
            assertEquals(View.GONE, activity.findViewById(R.id.sub_content).getVisibility());
        }
    }

    @Test
    public void toolbarLogoutReturnsToTheLandingScreenAndClearsPreferences() {
        loginAsDemo();
        openAccount();
        // recreated as a rotation does, the toolbar keeps its label
        recreate();
        waitFor(AccountFragment.class);
        // The toolbar is the view of the SolarDFragment found after the recreate.
        View toolbar = find(SolarDFragment.class).getView();
        assertEquals("Logout", text(toolbar, R.id.toolbar_right_btn_text));
        assertTrue(SolarDPreferences.isLogin());
        Tracker tracker = ((SolarD) activity.getApplication()).getDefaultTracker();
        // The hits before logout are counted so that only the landings opened by logout are
        // checked.
        int before = tracker.getHits().size();
        click(toolbar.findViewById(R.id.toolbar_right_btn));
        waitFor(LoginFragment.class);
        // Settling leaves time for a second landing to open, if one would, before the hits are
        // counted.
        settle(500);
        // the landing screen opens once
        List<Map<String, String>> hits = tracker.getHits();
        int landings = 0;
        for (Map<String, String> hit : hits.subList(before, hits.size())) {
            landings += "Landing".equals(hit.get("screenName")) ? 1 : 0;
        }
        assertEquals(1, landings);
        assertEquals(SolarD.NOT_LOGGED_IN, state().getApp().getLogin().getStatus());
        assertFalse(SolarDPreferences.isLogin());
        // The current plant key is gone from the preferences file itself, not merely reset.
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences(SolarDPreferences.PREFS_NAME, Context.MODE_PRIVATE)
                .contains(SolarDPreferences.CURRENT_PLANT));
    }

    @Test
    public void logoutCardAsksFirst() {
        loginAsDemo();
        View account = openAccount();
        click(account.findViewById(R.id.account_logout_menu));
        AlertDialog confirm = waitForAlert("Are you sure you want to logout?");
        // Cancelling keeps the user logged in and the account screen open.
        click(confirm.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(confirm.isShowing());
        assertEquals(SolarD.LOGGED_IN, state().getApp().getLogin().getStatus());
        assertNotNull(find(AccountFragment.class));

        click(account.findViewById(R.id.account_logout_menu));
        // The same card confirmed with the positive button logs out.
        click(waitForAlert("Are you sure you want to logout?").getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(LoginFragment.class);
        assertEquals(SolarD.NOT_LOGGED_IN, state().getApp().getLogin().getStatus());
        assertFalse(SolarDPreferences.isLogin());
    }
}
