package com.landalio.solar.d.fragments;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PlantCheckableListTest extends AppTestCase {

    private View mToolbar;

    /** Opens the list from the home tab's toolbar, as the demo user. */
    private View openPlantList() {
        loginAsDemo();
        mToolbar = waitFor(SolarDFragment.class).getView();
        waitUntil("the list opened", () -> {
            click(mToolbar.findViewById(R.id.toolbar_left_btn));
            return find(PlantCheckableListFragment.class) != null;
        });
        return find(PlantCheckableListFragment.class).getView();
    }

    private ListView rows(View screen, int count) {
        ListView list = (ListView) screen.findViewById(R.id.fragment_list_list);
        waitUntil(count + " rows", () -> list.getChildCount() == count);
        return list;
    }

    private String toolbarPlantName() {
        return ((TextView) mToolbar.findViewById(R.id.toolbar_left_btn_text)).getText().toString();
    }

    @Test
    public void pickAndDoneSelectThePlant() {
        View screen = openPlantList();
        assertTrue(toolbarPlantName().endsWith("Demo Rooftop North"));
        ListView list = rows(screen, 2);

        click(list.getChildAt(1).findViewById(R.id.plant_checkable_item_layout));
        click(screen.findViewById(R.id.fragment_list_done_btn));
        waitUntil("the list closed", () -> find(PlantCheckableListFragment.class) == null);
        assertEquals(1, state().getApp().getCurrentPlant());

        // the graph tab names the picked plant
        ((TabLayout) mToolbar.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TextView graphPlant = (TextView) waitFor(DailyGraphFragment.class).getView().findViewById(R.id.plant_name);
        waitUntil("the plant on the graph", () -> graphPlant.getText().toString().equals("Demo Warehouse Roof"));
        // the main screen took its last state when it started; it reads the new one when it resumes
        controller.pause().resume();
        waitUntil("the plant in the toolbar", () -> toolbarPlantName().endsWith("Demo Warehouse Roof"));
    }

    @Test
    public void doneWithNoPlantPickedWarns() {
        View screen = openPlantList();
        // The current plant comes checked; a second search (its row is hidden) clears the check.
        type(screen.findViewById(R.id.fragment_list_search_et), "demo");
        type(screen.findViewById(R.id.fragment_list_search_et), "");
        rows(screen, 2);
        click(screen.findViewById(R.id.fragment_list_done_btn));
        waitForAlert("Please select one plant.");
        assertNotNull(find(PlantCheckableListFragment.class));
        assertEquals(0, state().getApp().getCurrentPlant());
    }
}
