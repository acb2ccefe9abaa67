/*
 * Tests the forgot-password form reached from the login form's button. A known email reveals the
 * completion view, and the page's alert ends hidden. An empty email warns, and an unknown email
 * shows a failure alert naming the address while the completion view stays GONE. Two helpers open
 * the form and type-then-send, so each test drives it the same way.
 */
package com.landalio.solar.d.fragments;

import android.view.View;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ForgotPasswordTest extends AppTestCase {

    private View openForgotForm() {
        click(openLoginForm().findViewById(R.id.login_forgot_btn));
        return waitFor(ForgotPasswordFragment.class).getView();
    }

    /**
     * Types before clicking, so the send reads the typed address.
     */
    private void send(View form, String email) {
        type(form.findViewById(R.id.forgot_email_et), email);
        click(form.findViewById(R.id.forgot_send_btn));
    }

    @Test
    public void knownEmailShowsTheCompleteView() {
        View form = openForgotForm();
        assertEquals(View.GONE, form.findViewById(R.id.forgot_complete).getVisibility());
        send(form, DEMO_EMAIL);
        // Polled, because the page's answer arrives after the click returns.
        waitUntil("the complete view", () -> form.findViewById(R.id.forgot_complete).getVisibility() == View.VISIBLE);
        // the screen hid the page's success alert again
        waitUntil("the alert hidden", () -> !state().getApp().getAlert().isShow());
    }

    @Test
    public void emptyEmailWarnsAndUnknownEmailShowsTheFailureAlert() {
        View form = openForgotForm();
        // Sending without typing anything takes the empty-email path.
        click(form.findViewById(R.id.forgot_send_btn));
        closeWithOk(waitForAlert("Email empty."));
        // OK on the warning must leave no alert showing before the second send is made.
        assertFalse(state().getApp().getAlert().isShow());

        send(form, "nobody@mail.example");
        closeWithOk(waitForAlert("No account uses nobody@mail.example."));
        // A failed send leaves the completion view hidden.
        assertEquals(View.GONE, form.findViewById(R.id.forgot_complete).getVisibility());
        waitUntil("the alert hidden", () -> !state().getApp().getAlert().isShow());
    }
}
