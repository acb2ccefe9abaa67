/*
 * Checks a fresh start with nobody logged in: the landing screen shows its Login and Demo buttons,
 * the page's first state reports NOT_LOGGED_IN, and the most recent analytics hit names the
 * Landing screen.
 */
package com.landalio.solar.d;

import android.widget.Button;

import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.fragments.LoginFragment;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestCase {

    @Test
    public void notLoggedInStartShowsTheLandingScreen() {
        startApp();
        LoginFragment landing = waitFor(LoginFragment.class);
        assertEquals("Login", ((Button) landing.getView().findViewById(R.id.login_btn)).getText().toString());
        assertEquals("Demo", ((Button) landing.getView().findViewById(R.id.demo_btn)).getText().toString());
        // the page's first push reached the screens through the plugin
        assertEquals(SolarD.NOT_LOGGED_IN, state().getApp().getLogin().getStatus());
        List<Map<String, String>> hits = ((SolarD) activity.getApplication()).getDefaultTracker().getHits();
        // The test reads the last hit because earlier hits may belong to other screens opened
        // during start-up.
        assertEquals("Landing", hits.get(hits.size() - 1).get("screenName"));
    }
}
