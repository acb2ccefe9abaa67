/*
 * Feeds plant lists to SummaryAdapter through setPlantList and reads the last
 * GenerationSummaryModel that its callback added to mSums. The totals are powers of two, so every
 * sum names exactly the plants counted. The tests check that the first list counts every plant,
 * that unchecking a bound row lowers the sum, and that later lists keep the selection by position.
 * They also show that a set passed to setSelectedSet applies from the next list on.
 */
package com.landalio.solar.d.adapters;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.gson.reflect.TypeToken;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.models.GenerationSummaryModel;
import com.landalio.solar.d.models.PlantModel;
import com.landalio.solar.d.viewholders.SummaryViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SummaryAdapterTest {

    private final List<GenerationSummaryModel> mSums = new ArrayList<>();
    private final SummaryAdapter mAdapter = new SummaryAdapter(mSums::add);

    /** Plants whose four totals are n, 10n, 100n and 1000n, so every sum tells which were added. */
    private static List<PlantModel> plants(int... n) {
        List<String> rows = new ArrayList<>();
        for (int v : n) {
            // For example, plants(1, 2, 4) gives P1 with totals 1, 10, 100 and 1000, P2 with 2,
            // 20, 200 and 2000, and so on.
            rows.add(String.format("{name: {value: 'P%d'}, yesterdayGeneration: %d, monthlyGeneration: %d,"
                    + " yearlyGeneration: %d, lifetimeGeneration: %d}", v, v, 10 * v, 100 * v, 1000 * v));
        }
        return SolarD.GSON.fromJson("[" + TextUtils.join(",", rows) + "]", new TypeToken<List<PlantModel>>() { }.getType());
    }

    private void assertLastSum(long n) {
        GenerationSummaryModel sum = mSums.get(mSums.size() - 1);
        assertEquals(n, sum.getYesterdayGeneration());
        assertEquals(10 * n, sum.getMonthlyGeneration());
        assertEquals(100 * n, sum.getYearlyGeneration());
        assertEquals(1000 * n, sum.getLifetimeGeneration());
    }

    @Test
    public void theFirstListChecksEveryPlantAndSumsThem() {
        mAdapter.setPlantList(plants(1, 2, 4));
        // 1 + 2 + 4 = 7, with positions 0, 1 and 2 all selected.
        assertLastSum(7);
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2)), mAdapter.getSelectedSet());
    }

    @Test
    public void uncheckedRowsLeaveTheSumAndLaterListsKeepTheSelection() {
        mAdapter.setPlantList(plants(1, 2, 4));
        // The holder gets a detached parent and is bound to position 1, so unchecking it deselects
        // P2.
        SummaryViewHolder row = mAdapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        mAdapter.onBindViewHolder(row, 1);
        row.setChecked(false);
        // Without P2 the sum is 1 + 4 = 5.
        assertLastSum(5);

        mAdapter.setPlantList(plants(8, 16, 32));
        // Positions 0 and 2 stay selected in the new list: 8 + 32 = 40.
        assertLastSum(40);

        // a restored selection counts from the next list on
        mAdapter.setSelectedSet(Collections.singleton(1));
        mAdapter.setPlantList(plants(8, 16, 32));
        // Only position 1 counts: 16.
        assertLastSum(16);

        // no plant checked still reports a (zero) sum
        mAdapter.setSelectedSet(Collections.<Integer>emptySet());
        mAdapter.setPlantList(plants(8, 16, 32));
        assertLastSum(0);

        // positions past the end of a shorter list count for nothing
        mAdapter.setSelectedSet(new HashSet<>(Arrays.asList(0, 2)));
        mAdapter.setPlantList(plants(8));
        // Position 2 does not exist in a one-plant list, so only the 8 at position 0 is summed.
        assertLastSum(8);
    }
}
