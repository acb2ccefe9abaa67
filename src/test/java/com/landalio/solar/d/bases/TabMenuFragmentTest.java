package com.landalio.solar.d.bases;

import android.app.AlertDialog;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.fragments.LoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabMenuFragmentTest extends AppTestCase {

    @Test
    public void aStateWithoutAppShowsTheErrorDialog() {
        startApp();
        LoginFragment landing = waitFor(LoginFragment.class);
        // parses, but the missing app fails in haveAlert
        landing.call("{\"app\": null}");
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Error", String.valueOf(shadowOf(dialog).getTitle()));
    }
}
