package com.landalio.solar.d.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CustomerListTest extends AppTestCase {

    private View loginAsAdmin() {
        loginWithForm("installer.admin@mail.example", "Install3r!");
        return waitFor(CustomerListFragment.class).getView();
    }

    private ListView rows(View screen, int count) {
        ListView list = (ListView) screen.findViewById(R.id.fragment_list_list);
        waitUntil(count + " rows", () -> list.getChildCount() == count);
        return list;
    }

    private static String title(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.customers_item_title)).getText().toString();
    }

    @Test
    public void searchPickAndDoneOpenTheCustomersDashboard() {
        View screen = loginAsAdmin();
        assertEquals("Anan Chai", title(rows(screen, 3), 0));

        type(screen.findViewById(R.id.fragment_list_search_et), "MALI");
        ListView list = rows(screen, 1);
        assertEquals("Mali Sri", title(list, 0));

        click(list.getChildAt(0).findViewById(R.id.customers_item_layout));
        click(screen.findViewById(R.id.fragment_list_done_btn));
        waitFor(HomeFragment.class);
        assertEquals(1, state().getApp().getCurrentCustomer());
        assertEquals("U2102", state().getUser().getUid());
        assertEquals("U9001", state().getAdmin().getUid());
        TextView plantName = (TextView) waitFor(SolarDFragment.class).getView().findViewById(R.id.toolbar_left_btn_text);
        waitUntil("the customer's plant in the toolbar", () -> plantName.getText().toString().endsWith("Mali Shop Roof"));
    }

    @Test
    public void doneWithoutPickWarns() {
        View screen = loginAsAdmin();
        click(screen.findViewById(R.id.fragment_list_done_btn));
        waitForAlert("Please select one customer.");
        assertEquals(-1, state().getApp().getCurrentCustomer());
        assertTrue(find(CustomerListFragment.class) != null);
    }
}
