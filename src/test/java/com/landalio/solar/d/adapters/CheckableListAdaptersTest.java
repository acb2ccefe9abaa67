/*
 * The tests build each adapter from a small JSON list parsed with SolarD.GSON. They search through
 * filter(), which blocks until the result arrives, and they create rows with getView under a
 * detached FrameLayout so that clicking a row or its radio button changes the selection. The tests
 * show three rules: search ignores case; getSelectedPosition returns the item's own index field,
 * not its row in the current result; and every finished search clears the pick.
 */
package com.landalio.solar.d.adapters;

import android.os.Looper;
import android.view.View;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.google.gson.reflect.TypeToken;
import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.models.CustomerModel;
import com.landalio.solar.d.models.PlantModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** CustomerListAdapter and PlantCheckableListAdapter: search and the single selection. */
@RunWith(RobolectricTestRunner.class)
public class CheckableListAdaptersTest {

    /**
     * Each customer's index equals its place in the full list, so a selected row in a search
     * result can be traced back: for "an", row 1 is Preecha Kanan with index 2.
     */
    private static final String CUSTOMERS = "[{fullName: 'Anan Chai', index: 0},"
            + "{fullName: 'Mali Sri', index: 1}, {fullName: 'Preecha Kanan', index: 2}]";

    private static final String PLANT = "panelNumber: {}, panelPower: {}, warrantyExpireDate: {}";

    /**
     * "roof" matches the two demo plants (indices 0 and 1), and "home" matches only Anan Home
     * (index 2).
     */
    private static final String PLANTS = "[{name: {value: 'Demo Rooftop North'}, index: 0, " + PLANT + "},"
            + "{name: {value: 'Demo Warehouse Roof'}, index: 1, " + PLANT + "},"
            + "{name: {value: 'Anan Home'}, index: 2, " + PLANT + "}]";

    /**
     * The parent for getView is never attached to a window; the rows only need it to inflate.
     */
    private final FrameLayout mParent = new FrameLayout(RuntimeEnvironment.getApplication());

    private static <T> List<T> parse(String json, TypeToken<List<T>> type) {
        return SolarD.GSON.fromJson(json, type.getType());
    }

    /** Filters on the filter's own thread and waits for the result on the main looper. */
    private static void filter(Filter filter, String text) {
        // The flag is held in a one-element array so that the listener lambda can set it.
        boolean[] done = {false};
        // The listener is called on the main looper, so the loop below has to run that looper or
        // the flag would never be set.
        filter.filter(text, count -> done[0] = true);
        long deadline = System.currentTimeMillis() + 10000;
        while (!done[0]) {
            if (System.currentTimeMillis() > deadline) {
                // The test fails after ten seconds instead of hanging when the filter never
                // reports back.
                fail("filtering '" + text + "' did not finish");
            }
            // Idling delivers the result once it has been posted, and the yield gives the filter's
            // worker thread a chance to run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static void clickRow(View row, int layoutId) {
        row.findViewById(layoutId).performClick();
    }

    private static boolean checked(View row, int radioId) {
        return ((RadioButton) row.findViewById(radioId)).isChecked();
    }

    @Test
    public void customerSearchIgnoresCaseAndEmptyTextShowsAll() {
        CustomerListAdapter adapter = new CustomerListAdapter(RuntimeEnvironment.getApplication(),
                parse(CUSTOMERS, new TypeToken<List<CustomerModel>>() { }));
        // "AN" matches "Anan Chai" and "Preecha Kanan" but not "Mali Sri", which shows that case
        // is ignored.
        filter(adapter.getFilter(), "AN");
        assertEquals(2, adapter.getCount());
        assertEquals("Anan Chai", adapter.getItem(0).getFullName());
        assertEquals("Preecha Kanan", adapter.getItem(1).getFullName());
        filter(adapter.getFilter(), "zz");
        assertEquals(0, adapter.getCount());
        // An empty search brings back all three customers.
        filter(adapter.getFilter(), "");
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void customerSelectionGivesTheCustomersIndexAndANewSearchClearsIt() {
        CustomerListAdapter adapter = new CustomerListAdapter(RuntimeEnvironment.getApplication(),
                parse(CUSTOMERS, new TypeToken<List<CustomerModel>>() { }));
        assertEquals(-1, adapter.getSelectedPosition());
        filter(adapter.getFilter(), "an");

        View first = adapter.getView(0, null, mParent);
        View second = adapter.getView(1, null, mParent);
        // Clicking the row's layout, not only its radio button, selects it.
        clickRow(second, R.id.customers_item_layout);
        // row 1 of the search result is Preecha, customer 2
        assertEquals(2, adapter.getSelectedPosition());
        // Clicking the radio button in row 0 moves the single pick to Anan Chai (index 0) and
        // unchecks row 1.
        clickRow(first, R.id.customers_item_btn);
        assertEquals(0, adapter.getSelectedPosition());
        assertTrue(checked(first, R.id.customers_item_btn));
        assertFalse(checked(second, R.id.customers_item_btn));

        // A new search result of one row (Mali) drops the earlier pick.
        filter(adapter.getFilter(), "mali");
        assertEquals(-1, adapter.getSelectedPosition());
        // setSelectedPosition takes a row of the current result: row 0 here is Mali Sri, whose
        // index is 1.
        adapter.setSelectedPosition(0);
        assertEquals(1, adapter.getSelectedPosition());
        assertTrue(checked(adapter.getView(0, null, mParent), R.id.customers_item_btn));
    }

    @Test
    public void plantSearchKeepsTheFirstListAndSelectionGivesThePlantsIndex() {
        List<PlantModel> plants = parse(PLANTS, new TypeToken<List<PlantModel>>() { });
        PlantCheckableListAdapter adapter = new PlantCheckableListAdapter(RuntimeEnvironment.getApplication(), plants);
        // the first search clears a pick as well: its row may be gone from the result
        adapter.setSelectedPosition(2);
        filter(adapter.getFilter(), "roof");
        assertEquals(-1, adapter.getSelectedPosition());
        // The list set after the first search does not change what later searches run over, so
        // "HOME" still finds Anan Home.
        adapter.setPlantList(new ArrayList<>(plants.subList(0, 1)));
        filter(adapter.getFilter(), "HOME");
        assertEquals(1, adapter.getCount());

        View only = adapter.getView(0, null, mParent);
        clickRow(only, R.id.plant_checkable_item_btn);
        // Checking the only row gives index 2, Anan Home's index, not the row number 0.
        assertEquals(2, adapter.getSelectedPosition());
        assertTrue(checked(only, R.id.plant_checkable_item_btn));

        // Searching "roof" again yields the two demo plants and clears the pick on Anan Home.
        filter(adapter.getFilter(), "roof");
        assertEquals(2, adapter.getCount());
        assertEquals(-1, adapter.getSelectedPosition());
        adapter.setSelectedPosition(1);
        assertTrue(checked(adapter.getView(1, null, mParent), R.id.plant_checkable_item_btn));
        assertEquals(1, adapter.getSelectedPosition());
    }
}
