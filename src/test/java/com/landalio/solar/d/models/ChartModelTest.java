/*
 * Checks how ChartModel turns chart JSON into chart entries. A point is dropped when its label and
 * suffix are both missing or empty, and each kept point keeps its list position as its x index.
 * Each entry carries tooltip data taken from the other lists at the same index. An empty x list
 * still gives one x value. The JSON is parsed with the app's shared Gson, which accepts the
 * unquoted names and single quotes used here.
 */
package com.landalio.solar.d.models;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.enums.GraphType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ChartModelTest {

    private static ChartModel chart(String json) {
        return SolarD.GSON.fromJson(json, ChartModel.class);
    }

    @Test
    public void pointsWithoutLabelAndSuffixAreSkippedButKeepTheirIndex() {
        ChartModel model = chart("{"
                + "generation: [{label: '5', suffix: 'kWh', value: 5}, {value: 9}, {label: '', suffix: 'kW', value: 7}],"
                + "consumption: [{label: '', suffix: '', value: 3}, {label: '4', value: 4}],"
                + "temperature: [{label: '31', suffix: 'C'}],"
                + "guarantee: [{percent: 12.345}],"
                + "x: [{label: '06:00', value: '6'}]}");

        List<Entry> generation = model.getGenerationEntry();
        // Of the three points, only {value: 9} has neither label nor suffix; the other two keep x
        // indexes 0 and 2.
        assertEquals(2, generation.size());
        assertEquals(0, generation.get(0).getXIndex());
        assertEquals(2, generation.get(1).getXIndex());
        assertEquals(7f, generation.get(1).getVal(), 0);

        // the tooltip data of a point takes the other lists' values at the same index
        GraphEntry first = (GraphEntry) generation.get(0).getData();
        assertEquals(GraphType.GENERATION, first.getType());
        assertEquals("5 kWh", first.getLabel());
        // Temperature joins label and suffix with no space, unlike generation's "5 kWh"; the
        // percent is rounded to two places, so 12.345 becomes 12.35.
        assertEquals("31C", first.getTemperature());
        assertEquals("12.35%", first.getPercent());
        assertEquals("06:00", first.getX().getLabel());
        // ... and is blank where those lists are shorter
        GraphEntry third = (GraphEntry) generation.get(1).getData();
        // An empty label still keeps the space before the suffix.
        assertEquals(" kW", third.getLabel());
        // Index 2 is past the single temperature and x entries, so the temperature is empty and
        // the x label is null.
        assertEquals("", third.getTemperature());
        assertNull(third.getX().getLabel());

        // the bar entries follow the same rule
        List<BarEntry> bars = model.getConsumptionBarEntry();
        // Only the second consumption point survives, and it keeps x index 1.
        assertEquals(1, bars.size());
        assertEquals(1, bars.get(0).getXIndex());
        assertEquals(GraphType.CONSUMTION, ((GraphEntry) bars.get(0).getData()).getType());
    }

    @Test
    public void anEmptyXListGivesTheSingleValueZeroButNoLabel() {
        ChartModel empty = chart("{}");
        // With no x list the values are ["0"] while the labels stay empty.
        assertEquals(Collections.singletonList("0"), empty.getXValue());
        assertEquals(Collections.emptyList(), empty.getXLabel());

        assertEquals(Arrays.asList("6", "7"), chart("{x: [{value: '6'}, {value: '7'}]}").getXValue());
    }
}
