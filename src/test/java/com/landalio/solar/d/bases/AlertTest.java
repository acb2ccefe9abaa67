/*
 * Covers the two dialogs the app raises. An alert from the page appears with its message, and its
 * OK button hides both the dialog and the page's alert flag. A state string that is not valid
 * JSON, pushed into SolarD.subject, brings up the error dialog titled error_title.
 */
package com.landalio.solar.d.bases;

import android.app.AlertDialog;
import android.app.Dialog;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlertTest extends AppTestCase {

    @Test
    public void alertOfThePageIsShownAndOkHidesIt() {
        startApp();
        // the page raises an alert while the landing screen listens
        activity.sendAction("forgotPassword('nobody@mail.example')");
        AlertDialog dialog = waitForAlert("No account uses nobody@mail.example.");
        assertTrue(state().getApp().getAlert().isShow());

        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The page's alert flag is checked after the click, since it changes only when the page's
        // new state arrives.
        waitUntil("the page's alert hidden", () -> !state().getApp().getAlert().isShow());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stateThatDoesNotParseShowsTheErrorDialog() {
        startApp();
        // The string is not valid JSON, so parsing the state fails.
        SolarD.subject.onNext("{not json");
        String error = activity.getString(R.string.error_title);
        waitUntil("the error dialog", () -> {
            // The latest dialog is read anew on each poll because it may not exist yet when
            // waiting starts.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && error.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()));
        });
    }
}
