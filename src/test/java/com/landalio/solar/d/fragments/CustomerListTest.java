/*
 * Drives the admin's customer list. Rows appear after the admin login, and a search narrows them.
 * A picked row plus Done switches the app to that customer and opens its dashboard, while Done
 * without a pick raises an alert and leaves the current customer at -1. One test recreates the
 * activity first, to check that the list is built again and still accepts a pick.
 */
package com.landalio.solar.d.fragments;

import android.view.View;
import android.widget.ListView;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CustomerListTest extends AppTestCase {

    /**
     * Reads the title from the list's child view at that position, so only rows currently laid out
     * as children can be read.
     */
    private static String title(ListView list, int row) {
        return text(list.getChildAt(row), R.id.customers_item_title);
    }

    @Test
    public void searchPickAndDoneOpenTheCustomersDashboard() {
        View screen = loginAsAdmin();
        ListView all = listRows(screen, 3);
        assertEquals("Anan Chai", title(all, 0));
        assertEquals("Preecha Wong", title(all, 2));
        // Picks the third row; the search that follows must drop this pick again.
        click(all.getChildAt(2).findViewById(R.id.customers_item_layout));

        // a search clears the pick: Done warns instead of sending another customer
        type(screen.findViewById(R.id.fragment_list_search_et), "MALI");
        // The filtered list holds one row, so row 0 is now the search's match.
        ListView list = listRows(screen, 1);
        assertEquals("Mali Sri", title(list, 0));
        click(screen.findViewById(R.id.fragment_list_done_btn));
        closeWithOk(waitForAlert("Please select one customer."));
        // -1 is the current-customer value while none has been sent.
        assertEquals(-1, state().getApp().getCurrentCustomer());

        click(list.getChildAt(0).findViewById(R.id.customers_item_layout));
        click(screen.findViewById(R.id.fragment_list_done_btn));
        waitFor(HomeFragment.class);
        // The stored value is 1 although the pick was row 0 of the filtered list. It follows the
        // customer's place in the full list, just as row 2 there gives 2 in the recreation test.
        assertEquals(1, state().getApp().getCurrentCustomer());
        // Switching customer replaces the user's uid, while the admin keeps its own uid.
        assertEquals("U2102", state().getUser().getUid());
        assertEquals("U9001", state().getAdmin().getUid());
        waitForToolbarPlant("Mali Shop Roof");
    }

    @Test
    public void listSurvivesRecreation() {
        loginAsAdmin();
        // recreated as a rotation does: the retained screen builds its list again
        recreate();
        // The screen is looked up again after recreation, since the view returned by loginAsAdmin
        // belongs to the torn-down activity.
        View screen = waitFor(CustomerListFragment.class).getView();
        click(listRows(screen, 3).getChildAt(2).findViewById(R.id.customers_item_layout));
        click(screen.findViewById(R.id.fragment_list_done_btn));
        waitFor(HomeFragment.class);
        assertEquals(2, state().getApp().getCurrentCustomer());
    }

    @Test
    public void doneWithoutPickWarns() {
        View screen = loginAsAdmin();
        click(screen.findViewById(R.id.fragment_list_done_btn));
        waitForAlert("Please select one customer.");
        assertEquals(-1, state().getApp().getCurrentCustomer());
        // The list stays on screen behind the warning, so a pick can still follow.
        assertTrue(find(CustomerListFragment.class) != null);
    }
}
