/*
 * Tests the daily, monthly and yearly graph screens against the page's state. One helper polls
 * until a graph's index in the state matches and the header's generation total equals the state's
 * current figures, so each step waits for the page's answer. Two more helpers reduce chart data
 * sets and state points to comparable value lists. The tests cover paging back a day, each picker
 * landing on the picked period's index, the yearly page count following the selected plant after a
 * resume, and the toolbar toggle hiding consumption.
 */
package com.landalio.solar.d.fragments;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.NumberPicker;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.customs.DailyPickerDialog;
import com.landalio.solar.d.customs.MonthlyPickerDialog;
import com.landalio.solar.d.customs.YearlyPickerDialog;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.ChartDataModel;
import com.landalio.solar.d.models.ChartModel;
import com.landalio.solar.d.models.GraphModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GraphTest extends AppTestCase {

    /** Waits until the header shows the figures of this graph of the page's state, and returns it. */
    private ChartModel waitForFigures(View root, int index, Function<AppStateModel, GraphModel> graph) {
        // Both conditions are needed: the index shows the state has moved, and the header text
        // shows the screen has drawn those figures. The function is applied again on each poll, so
        // it reads the latest state.
        waitUntil("the figures of index " + index, () -> graph.apply(state()).getIndex() == index
                && text(root, R.id.gen_amt).equals(graph.apply(state()).getCurrent().getTotalGeneration().getValue()));
        return graph.apply(state()).getCurrent();
    }

    /** The values the chart holds in its data set of that label. */
    private static List<Float> chartValues(CombinedChart chart, String label) {
        List<Float> values = new ArrayList<>();
        for (IDataSet set : chart.getData().getDataSets()) {
            if (set.getLabel().equals(label)) {
                // Each set with that label is read as a DataSet, and its y values are taken in
                // entry order.
                for (Entry entry : ((DataSet<?>) set).getYVals()) {
                    values.add(entry.getVal());
                }
            }
        }
        return values;
    }

    /** The values of the points that have figures. */
    private static List<Float> pointValues(List<ChartDataModel> points) {
        List<Float> values = new ArrayList<>();
        for (ChartDataModel point : points) {
            // Points with an empty label are skipped, which is how they line up with the values
            // the chart holds.
            if (!TextUtils.isEmpty(point.getLabel())) {
                values.add(point.getValue());
            }
        }
        return values;
    }

    @Test
    public void dailyGraphShowsTodayAndPagesBackADay() {
        DailyGraphFragment graph = openGraph(0, DailyGraphFragment.class);
        View root = graph.getView();
        ChartModel today = waitForFigures(root, 0, AppStateModel::getGraphDaily);
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), today.getDate());
        assertEquals(today.getTotalConsumption().getValue(), text(root, R.id.con_amt));
        assertEquals(today.getWeather().get(0).getLabel(), text(root, R.id.weather_desc));
        assertEquals(state().getPlants().get(0).getName().getValue(), text(root, R.id.plant_name));
        // Page 0 of the graph is the page for index 0, today.
        CombinedChart chart = graphPage(graph, 0).getView().findViewById(R.id.chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(pointValues(today.getGeneration()), chartValues(chart, "Generation"));
        assertEquals(pointValues(today.getConsumption()), chartValues(chart, "Consumption"));

        // a swipe to the left-hand page asks the page for yesterday
        ViewPager pager = root.findViewById(R.id.chart_pager);
        // One page to the left lowers the pager item, and the screen turns this into index 1.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        ChartModel yesterday = waitForFigures(root, 1, AppStateModel::getGraphDaily);
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE), yesterday.getDate());
        CombinedChart yesterdayChart = graphPage(graph, 1).getView().findViewById(R.id.chart);
        assertEquals(pointValues(yesterday.getGeneration()), chartValues(yesterdayChart, "Generation"));
        // The new index is also stored under the GRAPH_DAILY preference; 0 is the default when it
        // is missing.
        assertEquals(1, SolarDPreferences.getIntPreferences("GRAPH_DAILY", 0));
    }

    @Test
    public void dailyPickerShowsThePickedDay() {
        DailyGraphFragment graph = openGraph(0, DailyGraphFragment.class);
        View root = graph.getView();
        waitForFigures(root, 0, AppStateModel::getGraphDaily);

        click(root.findViewById(R.id.date_selected));
        DailyPickerDialog picker = (DailyPickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().minusDays(10);
        // DatePicker months count from 0, hence getMonthValue() - 1.
        picker.getDatePicker().updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(Dialog.BUTTON_POSITIVE));

        // Ten days back is index 10, as the daily index counts days back from today.
        ChartModel picked = waitForFigures(root, 10, AppStateModel::getGraphDaily);
        assertEquals(day.format(DateTimeFormatter.BASIC_ISO_DATE), picked.getDate());
        // The title shows the picked day's month and year.
        assertEquals(day.format(DateTimeFormatter.ofPattern("MMMM yyyy")), text(root, R.id.graph_title));
    }

    @Test
    public void monthlyGraphAndPickerShowThePickedMonth() {
        MonthlyGraphFragment graph = openGraph(1, MonthlyGraphFragment.class);
        View root = graph.getView();
        ChartModel month = waitForFigures(root, 0, AppStateModel::getGraphMonthly);
        CombinedChart chart = graphPage(graph, 0).getView().findViewById(R.id.chart);
        assertEquals(pointValues(month.getGeneration()), chartValues(chart, "Generation"));
        // months show no weather
        assertEquals(View.INVISIBLE, root.findViewById(R.id.weather_desc).getVisibility());

        // January of last year: the year wheel first, then the month wheel
        click(root.findViewById(R.id.date_selected));
        MonthlyPickerDialog picker = (MonthlyPickerDialog) ShadowDialog.getLatestDialog();
        // The custom view holds a group whose child 0 is the month wheel and child 1 the year
        // wheel.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        // The year wheel's values are the years themselves, while month value 0 is January.
        int lastYear = LocalDate.now().getYear() - 1;
        ((NumberPicker) wheels.getChildAt(1)).setValue(lastYear);
        ((NumberPicker) wheels.getChildAt(0)).setValue(0);
        click(picker.getButton(Dialog.BUTTON_POSITIVE));

        // The index counts months back from this one. January of last year is 11 plus the current
        // month number back, for example 14 when this is March (2 months back within this year
        // plus 12).
        ChartModel january = waitForFigures(root, 11 + LocalDate.now().getMonthValue(), AppStateModel::getGraphMonthly);
        // Monthly dates in the state are yyyyMM.
        assertEquals(lastYear + "01", january.getDate());
        // The monthly title is the year alone.
        assertEquals(String.valueOf(lastYear), text(root, R.id.graph_title));
    }

    @Test
    public void yearlyPickerShowsThePickedYear() {
        YearlyGraphFragment graph = openGraph(2, YearlyGraphFragment.class);
        View root = graph.getView();
        waitForFigures(root, 0, AppStateModel::getGraphYearly);

        click(root.findViewById(R.id.date_selected));
        YearlyPickerDialog picker = (YearlyPickerDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = (NumberPicker) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        // the first year of the demo's first plant is the wheel's lowest
        assertEquals(2023, wheel.getMinValue());
        wheel.setValue(2023);
        click(picker.getButton(Dialog.BUTTON_POSITIVE));

        // The yearly index counts years back from this year, so 2023 is index (this year - 2023).
        ChartModel year = waitForFigures(root, LocalDate.now().getYear() - 2023, AppStateModel::getGraphYearly);
        assertEquals("2023", year.getDate());
    }

    @Test
    public void pagesKeepTheirYearsWhenAnotherPlantChangesTheList() {
        YearlyGraphFragment graph = openGraph(2, YearlyGraphFragment.class);
        View root = graph.getView();
        waitForFigures(root, 0, AppStateModel::getGraphYearly);
        ViewPager pager = root.findViewById(R.id.chart_pager);
        // One page per year, from 2023 to this year inclusive.
        assertEquals(LocalDate.now().getYear() - 2023 + 1, pager.getAdapter().getCount());

        // the second plant starts a year later; the graph reads its years when it resumes
        activity.sendAction("selectPlant(1)");
        waitUntil("the second plant", () -> state().getApp().getCurrentPlant() == 1);
        // Pause then resume is what makes the graph read the new plant's years.
        controller.pause().resume();
        // The count now starts at 2024, one page fewer than before.
        waitUntil("its years", () -> pager.getAdapter().getCount() == LocalDate.now().getYear() - 2024 + 1);
        waitForFigures(root, 0, AppStateModel::getGraphYearly);
        // the shown pages are this year and the year before
        assertTrue(graphPage(graph, 0) != null && graphPage(graph, 1) != null);
    }

    @Test
    public void toolbarButtonHidesTheConsumption() {
        DailyGraphFragment graph = openGraph(0, DailyGraphFragment.class);
        waitForFigures(graph.getView(), 0, AppStateModel::getGraphDaily);
        // The toggle sits on the enclosing SolarDFragment's toolbar, not in the graph's own view.
        ImageButton toggle = find(SolarDFragment.class).getView().findViewById(R.id.toolbar_right_img_btn);
        click(toggle);
        // a second tap waits for the page's answer
        assertFalse(toggle.isEnabled());
        // Being enabled again marks the answer's arrival, and being unselected means consumption
        // is hidden.
        waitUntil("the consumption hidden", () -> toggle.isEnabled() && !toggle.isSelected());
        assertTrue(state().getApp().isHideConsumption());
        CombinedChart chart = graphPage(graph, 0).getView().findViewById(R.id.chart);
        // chartValues is empty whether the Consumption set is gone or has no entries, so either
        // outcome passes.
        waitUntil("the chart without consumption", () -> chartValues(chart, "Consumption").isEmpty());
        assertFalse(chartValues(chart, "Generation").isEmpty());
    }
}
