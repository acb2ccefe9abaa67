/*
 * Checks the generation summary on the account tab. Its four totals, from yesterday to lifetime,
 * must equal the sums over the checked plants. The expected strings come from feeding the same
 * plants into a new GenerationSummaryModel. The comparison therefore uses the model's own
 * formatting instead of fixed numbers.
 */
package com.landalio.solar.d.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;
import com.landalio.solar.d.models.GenerationSummaryModel;
import com.landalio.solar.d.models.PlantModel;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class SummaryFragmentTest extends AppTestCase {

    private static String[] shown(View screen) {
        // This order matches totals(), so the two arrays compare index by index.
        int[] ids = {R.id.gen_sum_yesterday_amt, R.id.gen_sum_monthly_amt, R.id.gen_sum_yearly_amt, R.id.gen_sum_lifetime_amt};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = text(screen, ids[i]);
        }
        return texts;
    }

    /** The totals the page's plants add up to, in the screen's units. */
    private static String[] totals(PlantModel... plants) {
        GenerationSummaryModel sum = new GenerationSummaryModel();
        // Each plant's four figures are added into the one new model before its unit strings are
        // read.
        for (PlantModel plant : plants) {
            sum.addYesterdayGeneration(plant.getYesterdayGeneration());
            sum.addMonthlyGeneration(plant.getMonthlyGeneration());
            sum.addYearlyGeneration(plant.getYearlyGeneration());
            sum.addLifetimeGeneration(plant.getLifetimeGeneration());
        }
        return new String[]{sum.getYesterdayPowerUnit(), sum.getMonthlyPowerUnit(),
                sum.getYearlyPowerUnit(), sum.getLifetimePowerUnit()};
    }

    private void toggle(RecyclerView list, int row) {
        click(list.getChildAt(row).findViewById(R.id.summary_item_checkbox));
    }

    @Test
    public void totalsFollowTheCheckedPlants() {
        loginAsDemo();
        selectTab(3);
        View screen = openFromAccount(R.id.account_gen_sum_menu, SummaryFragment.class).getView();
        click(waitFor(TutorialFragment.class).getView().findViewById(R.id.tutorial_image));
        RecyclerView list = screen.findViewById(R.id.fragment_gen_sum_list);
        waitUntil("both plants listed", () -> list.getChildCount() == 2);
        List<PlantModel> plants = state().getPlants();
        assertEquals("Demo Rooftop North", text(list.getChildAt(0), R.id.summary_item_plant_name));

        // every plant counts at first
        assertArrayEquals(totals(plants.get(0), plants.get(1)), shown(screen));
        // Guards against both sides being zero, which would let a broken sum pass.
        assertNotEquals("0.00 kWh", shown(screen)[3]);

        // Unchecking row 0 leaves only plant 1's totals.
        toggle(list, 0);
        assertArrayEquals(totals(plants.get(1)), shown(screen));

        // nothing checked sums to nothing
        toggle(list, 1);
        // Zero is shown with two decimals in kWh.
        assertArrayEquals(new String[]{"0.00 kWh", "0.00 kWh", "0.00 kWh", "0.00 kWh"}, shown(screen));

        // Checking row 0 again while row 1 stays off gives plant 0 alone.
        toggle(list, 0);
        assertArrayEquals(totals(plants.get(0)), shown(screen));
    }
}
