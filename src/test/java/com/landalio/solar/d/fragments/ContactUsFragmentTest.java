/*
 * Checks, as the demo user, that the support screen opened from the account menu on the tab at
 * index 3 shows its contact name, email and phone. It also checks that its back button removes the
 * screen, leaving the account screen in place and hiding the sub-content container again.
 */
package com.landalio.solar.d.fragments;

import android.view.View;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ContactUsFragmentTest extends AppTestCase {

    @Test
    public void showsTheContactDetailsAndBackCloses() {
        loginAsDemo();
        selectTab(3);
        View screen = openFromAccount(R.id.account_support_menu, ContactUsFragment.class).getView();
        assertEquals("Solar-D support", text(screen, R.id.contact_us_name));
        assertEquals("support@example.com", text(screen, R.id.contact_us_email));
        assertEquals("+1 555 0100", text(screen, R.id.contact_us_phone));

        click(screen.findViewById(R.id.fragment_contact_us_back_btn));
        // The removal is polled for rather than asserted at once, so the check also holds if the
        // click only starts it.
        waitUntil("the support screen closed", () -> find(ContactUsFragment.class) == null);
        assertNotNull(find(AccountFragment.class));
        // Once no screen sits in the sub-content container, it must be GONE again.
        assertEquals(View.GONE, activity.findViewById(R.id.sub_content).getVisibility());
    }
}
