/*
 * Tests the single-day screen drilled down from this month's zoomed graph. A helper highlights the
 * first generation bar in the zoom chart and taps the marker's zoom button. The tests check that
 * the day's title, plant, totals and weather come from the filtered figures in the page state, and
 * that the toggle drops the consumption data set and sets the app's hide flag. They also check
 * that the back button returns to the zoom.
 */
package com.landalio.solar.d.fragments;

import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;
import com.landalio.solar.d.models.ChartModel;

import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GraphFilterFragmentTest extends AppTestCase {

    /** From this month's zoomed graph, picks the 1st of the month and drills down to that day. */
    private GraphFilterFragment openFirstOfTheMonth() {
        View zoom = openZoom(1, MonthlyGraphFragment.class).getView();
        // the month's generation bars are the chart's first data set
        ((CombinedChart) zoom.findViewById(R.id.graph_zoom_chart)).highlightValue(new Highlight(0, 0));
        click(zoom.findViewById(R.id.marker_zoom_btn));
        return waitFor(GraphFilterFragment.class);
    }

    private static List<String> dataSets(View root) {
        List<String> labels = new ArrayList<>();
        // Labels are collected in data set order, so the string comparisons below also check that
        // order.
        for (IDataSet set : ((CombinedChart) root.findViewById(R.id.graph_filter_chart)).getData().getDataSets()) {
            labels.add(set.getLabel());
        }
        return labels;
    }

    @Test
    public void drilledDayShowsItsFigures() {
        View day = openFirstOfTheMonth().getView();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // The title format is a two-digit day, a short month name and a year, so a match shows the
        // day's figures have arrived.
        waitUntil("the day's figures", () -> text(day, R.id.graph_filter_title)
                .equals(first.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))));
        ChartModel figures = state().getGraphFiltered();
        // The state keeps the date as yyyyMMdd, unlike the title's format.
        assertEquals(first.format(DateTimeFormatter.BASIC_ISO_DATE), figures.getDate());
        assertEquals(state().getPlants().get(0).getName().getValue(), text(day, R.id.graph_filter_plant_name));
        assertEquals(figures.getTotalGeneration().getValue(), text(day, R.id.graph_filter_gen_amt));
        assertEquals(figures.getTotalConsumption().getValue(), text(day, R.id.graph_filter_con_amt));
        assertEquals(figures.getProfit().getValue(), text(day, R.id.graph_filter_profit_amt));
        assertEquals(figures.getWeather().get(0).getLabel(), text(day, R.id.graph_filter_weather_desc));
        // Three data sets, in this order, while consumption is shown.
        assertEquals("[Generation, Consumption, Guarantee]", dataSets(day).toString());
    }

    @Test
    public void toggleHidesTheConsumptionAndBackCloses() {
        View day = openFirstOfTheMonth().getView();
        View toggle = day.findViewById(R.id.graph_filer_toggle_btn);
        // Waits for the chart to hold its data; a selected toggle means consumption is shown.
        waitUntil("the day's chart", () -> dataSets(day).contains("Consumption"));
        assertTrue(toggle.isSelected());

        click(toggle);
        waitUntil("the consumption hidden", () -> !toggle.isSelected());
        assertTrue(state().getApp().isHideConsumption());
        // Only the Consumption set drops out, and Guarantee stays after Generation.
        assertEquals("[Generation, Guarantee]", dataSets(day).toString());

        click(day.findViewById(R.id.graph_filter_back_btn));
        waitUntil("the day closed", () -> find(GraphFilterFragment.class) == null);
        assertNull(find(GraphFilterFragment.class));
        // Back returns to the zoom screen that opened the day.
        waitFor(GraphZoomFragment.class);
    }
}
