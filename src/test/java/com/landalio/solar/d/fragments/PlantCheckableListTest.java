/*
 * Checks the plant picker opened from the home toolbar. Picking a row and pressing done sets the
 * current plant and renames it in the toolbar and on the graph tab. The list must also survive
 * recreation of the activity. Pressing done with nothing checked shows a warning and keeps the
 * list open.
 */
package com.landalio.solar.d.fragments;

import android.view.View;
import android.widget.ListView;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PlantCheckableListTest extends AppTestCase {

    /** Opens the list from the home tab's toolbar, as the demo user. */
    private View openPlantList() {
        loginAsDemo();
        View toolbar = waitFor(SolarDFragment.class).getView();
        // The click sits inside the polled condition, so it is retried until the list fragment
        // appears rather than made only once.
        waitUntil("the list opened", () -> {
            click(toolbar.findViewById(R.id.toolbar_left_btn));
            return find(PlantCheckableListFragment.class) != null;
        });
        return find(PlantCheckableListFragment.class).getView();
    }

    @Test
    public void pickAndDoneSelectThePlant() {
        View screen = openPlantList();
        assertTrue(text(find(SolarDFragment.class).getView(), R.id.toolbar_left_btn_text).endsWith("Demo Rooftop North"));
        // The list is waited on with two rows, one for each demo plant; row 1 is the second plant.
        ListView list = listRows(screen, 2);

        click(list.getChildAt(1).findViewById(R.id.plant_checkable_item_layout));
        click(screen.findViewById(R.id.fragment_list_done_btn));
        waitUntil("the list closed", () -> find(PlantCheckableListFragment.class) == null);
        // The current plant is an index into the plant list: picking row 1 gives 1.
        assertEquals(1, state().getApp().getCurrentPlant());
        waitForToolbarPlant("Demo Warehouse Roof");

        // the graph tab names the picked plant
        selectTab(1);
        View graph = waitFor(DailyGraphFragment.class).getView();
        waitUntil("the plant on the graph", () -> text(graph, R.id.plant_name).equals("Demo Warehouse Roof"));
    }

    @Test
    public void listSurvivesRecreation() {
        openPlantList();
        // recreated as a rotation does: the retained screen builds its list again
        recreate();
        View screen = waitFor(PlantCheckableListFragment.class).getView();
        click(listRows(screen, 2).getChildAt(1).findViewById(R.id.plant_checkable_item_layout));
        click(screen.findViewById(R.id.fragment_list_done_btn));
        waitUntil("the list closed", () -> find(PlantCheckableListFragment.class) == null);
        assertEquals(1, state().getApp().getCurrentPlant());
    }

    @Test
    public void doneWithNoPlantPickedWarns() {
        View screen = openPlantList();
        // The current plant comes checked; a search clears the check.
        type(screen.findViewById(R.id.fragment_list_search_et), "demo");
        // The rows are waited on again after the search, so the done click acts on the filtered
        // list.
        listRows(screen, 2);
        click(screen.findViewById(R.id.fragment_list_done_btn));
        waitForAlert("Please select one plant.");
        assertNotNull(find(PlantCheckableListFragment.class));
        // The refusal leaves the current plant at its first value, index 0.
        assertEquals(0, state().getApp().getCurrentPlant());
    }
}
