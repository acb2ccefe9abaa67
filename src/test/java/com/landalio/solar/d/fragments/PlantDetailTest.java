/*
 * Walks from the account tab's plant list into one plant's detail screen and back out. It checks
 * the row's name and description, and the detail screen's title, row count and size row. Each back
 * button must close only its own screen. The last one must leave the sub_content container hidden.
 */
package com.landalio.solar.d.fragments;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class PlantDetailTest extends AppTestCase {

    @Test
    public void plantRowOpensItsDetailsAndBackClosesThem() {
        loginAsDemo();
        selectTab(3);
        View plants = openFromAccount(R.id.account_plant_menu, AccountPlantFragment.class).getView();
        RecyclerView list = plants.findViewById(R.id.fragment_account_plant_list);
        // getChildCount counts rows laid out as views, so the wait ends once both demo plants are
        // on screen.
        waitUntil("both plants listed", () -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("Demo Warehouse Roof", text(row, R.id.plant_item_name));
        // The double space and the trailing space are part of the expected description, so any
        // change to its format breaks this check.
        assertEquals("42 panels  panel power 300 W ", text(row, R.id.plant_item_desc));

        click(row.findViewById(R.id.plant_item_card));
        View detail = waitFor(PlantDetailFragment.class).getView();
        assertEquals("Demo Warehouse Roof",
                ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        RecyclerView details = detail.findViewById(R.id.plant_detail_list);
        // The adapter reports all 15 rows, but only some are laid out as child views, hence the
        // separate wait below.
        assertEquals(15, details.getAdapter().getItemCount());
        waitUntil("the detail rows", () -> details.getChildCount() > 3);
        View size = details.getChildAt(2);
        assertEquals("Plant Size", text(size, R.id.plant_detail_item_label));
        // The size value joins the number and its unit with one space.
        assertEquals("12.6 kWp", text(size, R.id.plant_detail_item_value));
        // an empty suffix leaves no trailing space
        assertEquals("Demo Warehouse Roof", text(details.getChildAt(1), R.id.plant_detail_item_value));

        click(detail.findViewById(R.id.plant_detail_toolbar_back_btn));
        waitUntil("the details closed", () -> find(PlantDetailFragment.class) == null);
        assertNotNull(find(AccountPlantFragment.class));

        // After the details have closed, closing the plant list leaves no sub screen open.
        click(plants.findViewById(R.id.fragment_account_plant_back_btn));
        waitUntil("the plant list closed", () -> find(AccountPlantFragment.class) == null);
        assertNull(find(PlantDetailFragment.class));
        assertEquals(View.GONE, activity.findViewById(R.id.sub_content).getVisibility());
    }
}
