/*
 * Checks the login screen end to end: the demo button, the email form, the form's refusals and its
 * back button. Each test drives views by id and waits for fragments or alert text. It then reads
 * the app state and the saved login flag to confirm what took effect.
 */
package com.landalio.solar.d.fragments;

import android.view.View;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarDPreferences;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    @Test
    public void demoButtonLogsInTheDemoUser() {
        loginAsDemo();
        // The demo login must leave the demo user's uid in the app state and the login flag set in
        // preferences.
        assertEquals("U1001", state().getUser().getUid());
        assertTrue(SolarDPreferences.isLogin());
    }

    @Test
    public void loginFormLogsInWithEscapedQuoteAndBackslash() {
        // The password holds a single quote and one backslash (the Java literal doubles it), so
        // the login succeeds only if both reach the check unchanged.
        loginWithForm("kanya.owner@mail.example", "Roof'top\\42");
        waitFor(HomeFragment.class);
        assertEquals("U3001", state().getUser().getUid());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        View form = openLoginForm();
        // The blank form is submitted first, so the empty-field alert is seen before any password
        // check.
        click(form.findViewById(R.id.login_login_btn));
        waitForAlert("Email or Password is empty.");

        type(form.findViewById(R.id.login_user_et), DEMO_EMAIL);
        type(form.findViewById(R.id.login_pass_et), "not-the-password");
        click(form.findViewById(R.id.login_login_btn));
        waitForAlert("Wrong password.");
        // After a wrong password the form stays open and no login is stored.
        assertNotNull(find(LoginSubFragment.class));
        assertTrue(!SolarDPreferences.isLogin());
    }

    @Test
    public void backClosesTheForm() {
        View form = openLoginForm();
        click(form.findViewById(R.id.login_back_btn));
        waitUntil("the form closed", () -> find(LoginSubFragment.class) == null);
        assertNull(find(LoginSubFragment.class));
        assertNotNull(find(LoginFragment.class));
    }
}
