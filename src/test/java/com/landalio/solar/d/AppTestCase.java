package com.landalio.solar.d;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.bases.BaseGraphFragment;
import com.landalio.solar.d.enums.Tutorial;
import com.landalio.solar.d.fragments.AccountFragment;
import com.landalio.solar.d.fragments.CustomerListFragment;
import com.landalio.solar.d.fragments.DailyGraphFragment;
import com.landalio.solar.d.fragments.GraphPageFragment;
import com.landalio.solar.d.fragments.GraphZoomFragment;
import com.landalio.solar.d.fragments.HomeFragment;
import com.landalio.solar.d.fragments.LoginFragment;
import com.landalio.solar.d.fragments.LoginSubFragment;
import com.landalio.solar.d.fragments.SolarDFragment;
import com.landalio.solar.d.models.AppStateModel;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (the SolarD application, MainActivity from its launcher intent, the
 * page stand-in in its web view) and drives it as a user would. The page pushes its state from the
 * web view's thread pool and the screens subscribe on new threads, so every step waits for the
 * screen it expects while running the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String DEMO_EMAIL = "demo.user@mail.example";

    protected ActivityController<? extends MainActivity> controller;
    protected MainActivity activity;

    protected MainActivity startApp() {
        return startApp(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    protected MainActivity startApp(Intent intent) {
        // setup() runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        waitFor(LoginFragment.class);
        // The page's first state and the landing screen's subscription come on other threads, and the
        // screen skips the state it finds when it subscribes: a test's own push must come after both.
        waitUntil("the landing screen listening", () ->
                SolarD.subject.hasObservers() && SolarD.subject.getValue() != null);
        return activity;
    }

    /** Recreates the activity as a rotation does; the page reloads and stays logged in. */
    protected void recreate() {
        // After recreate the old activity is gone, so activity must be read again.
        controller.recreate();
        activity = controller.get();
    }

    /** Logs in with the landing screen's demo button and waits for the dashboard. */
    protected HomeFragment loginAsDemo() {
        startApp();
        click(waitFor(LoginFragment.class).getView().findViewById(R.id.demo_btn));
        return waitFor(HomeFragment.class);
    }

    /** Selects a tab of the main screen (0 home, 1 graph, 2 nearby, 3 account) as a tap on it does. */
    protected void selectTab(int position) {
        View screen = waitFor(SolarDFragment.class).getView();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(position).select();
        idle();
    }

    /** The position of the main screen's selected tab. */
    protected int selectedTab() {
        return ((TabLayout) waitFor(SolarDFragment.class).getView().findViewById(R.id.tab_layout)).getSelectedTabPosition();
    }

    /** Starts the app and opens the landing screen's login form. */
    protected View openLoginForm() {
        startApp();
        click(waitFor(LoginFragment.class).getView().findViewById(R.id.login_btn));
        return waitFor(LoginSubFragment.class).getView();
    }

    /** Logs in through the landing screen's login form. */
    protected void loginWithForm(String email, String password) {
        View form = openLoginForm();
        type(form.findViewById(R.id.login_user_et), email);
        type(form.findViewById(R.id.login_pass_et), password);
        click(form.findViewById(R.id.login_login_btn));
    }

    /** Logs in as the installer and returns the customer list it lands on. */
    protected View loginAsAdmin() {
        loginWithForm("installer.admin@mail.example", "Install3r!");
        return waitFor(CustomerListFragment.class).getView();
    }

    /** Waits until the search list of that screen shows that many rows, and returns it. */
    protected ListView listRows(View screen, int count) {
        ListView list = screen.findViewById(R.id.fragment_list_list);
        // getChildCount counts the rows laid out on screen, not the adapter's items, so a count
        // larger than fits on screen is never reached.
        waitUntil(count + " rows", () -> list.getChildCount() == count);
        return list;
    }

    /** Waits until the main screen's toolbar names that plant. */
    protected void waitForToolbarPlant(String plant) {
        // endsWith lets the toolbar text carry other text before the plant name.
        waitUntil(plant + " in the toolbar", () ->
                text(find(SolarDFragment.class).getView(), R.id.toolbar_left_btn_text).endsWith(plant));
    }

    /** Taps a menu card of the account tab and waits for the screen it opens. */
    protected <T extends Fragment> T openFromAccount(int cardId, Class<T> screen) {
        click(waitFor(AccountFragment.class).getView().findViewById(cardId));
        return waitFor(screen);
    }

    /**
     * Logs in with the demo button, opens the graph tab and picks a mode (0 daily, 1 monthly,
     * 2 yearly) in the toolbar. The tutorials count as seen, so none covers the graph.
     */
    protected <T extends BaseGraphFragment> T openGraph(int mode, Class<T> type) {
        // The tutorials are marked as seen before login, so no tutorial opens over the graph.
        for (Tutorial tutorial : Tutorial.values()) {
            SolarDPreferences.setShowTutorial(tutorial.name(), false);
        }
        loginAsDemo();
        selectTab(1);
        // The graph tab opens in daily mode, so the spinner is only switched after that screen is
        // resumed.
        waitFor(DailyGraphFragment.class);
        ((Spinner) find(SolarDFragment.class).getView().findViewById(R.id.toolbar_spinner)).setSelection(mode);
        return waitFor(type);
    }

    /** The resumed page of a graph that shows that index (0 today, this month or this year). */
    protected static GraphPageFragment graphPage(BaseGraphFragment graph, int index) {
        for (Fragment fragment : graph.getChildFragmentManager().getFragments()) {
            // A pager also keeps neighbouring pages, so only the resumed page with that index
            // counts.
            if (fragment.getArguments().getInt("index") == index && fragment.isResumed()) {
                return (GraphPageFragment) fragment;
            }
        }
        return null;
    }

    /** Opens the graph of that mode and taps the chart of today (this month, this year) once it shows. */
    protected GraphZoomFragment openZoom(int mode, Class<? extends BaseGraphFragment> type) {
        BaseGraphFragment graph = openGraph(mode, type);
        // While no page has resumed, graphPage returns null; the resulting exception counts as
        // "not yet" inside waitUntil.
        waitUntil("the chart of today", () ->
                graphPage(graph, 0).getView().findViewById(R.id.chart).getVisibility() == View.VISIBLE);
        click(graphPage(graph, 0).getView().findViewById(R.id.chart_clickable_view));
        return waitFor(GraphZoomFragment.class);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, so that later pushes of the page are handled too. */
    protected void settle(long millis) {
        // settle counts wall-clock time, so pushes from background threads get that long to
        // arrive.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            sleep(20);
        }
        idle();
    }

    protected void waitUntil(String what, Callable<Boolean> condition) {
        // Each wait gives up after 60 seconds with a failed test.
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            try {
                // A null result counts as false.
                if (Boolean.TRUE.equals(condition.call())) {
                    idle();
                    return;
                }
            } catch (Exception notYet) {
                // the screen is not there yet
            }
            sleep(20);
            // the looper's clock keeps pace, so main-thread delays (a debounce) come due too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until a fragment of that class is resumed, anywhere in the screen's fragments. */
    protected <T extends Fragment> T waitFor(Class<T> type) {
        // The lambda cannot assign a local variable, so the match goes out through this
        // one-element array.
        Object[] found = new Object[1];
        waitUntil(type.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    protected <T extends Fragment> T find(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Null or detached entries in the fragment list are skipped.
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            // A match must be resumed and have a view; otherwise the search goes depth first into
            // child fragments, and the first match in manager order wins.
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    protected void click(View view) {
        // A disabled view fails the test, where performClick would otherwise do nothing silently.
        assertTrue("clickable view", view.isEnabled());
        view.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected void type(View editText, String text) {
        ((EditText) editText).setText(text);
        idle();
    }

    /** The page's last pushed state, as the screens parse it. */
    protected AppStateModel state() {
        // The subject holds the page's raw JSON, parsed here the way the screens parse it.
        return SolarD.GSON.fromJson(SolarD.subject.getValue(), AppStateModel.class);
    }

    /** Waits for an alert dialog with that text in its message, and returns it. */
    protected AlertDialog waitForAlert(String messagePart) {
        waitUntil("an alert with " + messagePart, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).contains(messagePart);
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Closes an alert with its OK button, which must show. */
    protected void closeWithOk(AlertDialog dialog) {
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());
        assertEquals(View.VISIBLE, ok.getVisibility());
        click(ok);
        assertFalse(dialog.isShowing());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so that callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
