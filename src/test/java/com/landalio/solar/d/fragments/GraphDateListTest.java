/*
 * Checks how the daily, monthly and yearly graph screens build their date lists and picker labels,
 * without the app's shared test base. One test hosts a daily graph in a bare started activity and
 * feeds it a state parsed from JSON. It then reads the picker labels, the pager's current page and
 * the title. The other tests call the list builders directly with fixed dates, covering inclusive
 * ends, an empty range, month-end clamping and year-only comparison.
 */
package com.landalio.solar.d.fragments;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.models.AppStateModel;
import com.wefika.horizontalpicker.HorizontalPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** How the daily, monthly and yearly graphs list their dates and picker labels. */
@RunWith(RobolectricTestRunner.class)
public class GraphDateListTest {

    @Test
    public void aStateListsTheDaysFromItsStartDateToTodayWithTodaySelected() {
        // started, not resumed: a resumed graph talks to the page through MainActivity
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        DailyGraphFragment daily = DailyGraphFragment.newInstance(null);
        // commitNow attaches the graph synchronously, so its view exists before handleAction runs
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, daily).commitNow();

        LocalDate today = LocalDate.now();
        // A start two days back gives three dates: the start, the day after and today.
        LocalDate start = today.minusDays(2);
        // The state sets the start as yyyyMMdd and index 0. Gson's fromJson reads leniently, which
        // is what allows the single quotes and unquoted keys here.
        daily.handleAction(SolarD.GSON.fromJson("{app: {}, graphDaily: {index: 0, start_date: '"
                + start.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "'}}", AppStateModel.class));

        CharSequence[] labels = ((HorizontalPicker) daily.getView().findViewById(R.id.horizontal_picker)).getValues();
        // Labels are only the days of the month, oldest first; for example 28, 29 and 30 when
        // today is the 30th.
        assertArrayEquals(new String[]{String.valueOf(start.getDayOfMonth()),
                String.valueOf(start.plusDays(1).getDayOfMonth()), String.valueOf(today.getDayOfMonth())}, labels);
        // index 0 counts from the newest date
        assertEquals(2, ((ViewPager) daily.getView().findViewById(R.id.chart_pager)).getCurrentItem());
        // The title is the selected date's month and year, which is today's here.
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM yyyy")),
                ((TextView) daily.getView().findViewById(R.id.graph_title)).getText().toString());
    }

    @Test
    public void dailyDatesIncludeBothEnds() {
        DailyGraphFragment daily = new DailyGraphFragment();
        // Spans the 2024 leap day: the 27th of February to the 1st of March inclusive is four
        // dates.
        List<LocalDate> dates = daily.createInstanceDateList(LocalDate.of(2024, 2, 27), LocalDate.of(2024, 3, 1));
        assertEquals(Arrays.asList(LocalDate.of(2024, 2, 27), LocalDate.of(2024, 2, 28),
                LocalDate.of(2024, 2, 29), LocalDate.of(2024, 3, 1)), dates);
        // The daily label is the day number without padding.
        assertEquals("1", daily.getInstanceMapDate(dates.get(3)));
        // A start after the end yields an empty list, not an error.
        assertEquals(Collections.emptyList(),
                daily.createInstanceDateList(LocalDate.of(2024, 3, 2), LocalDate.of(2024, 3, 1)));
    }

    @Test
    public void monthlyDatesKeepTheStartDayAndIncludeTheEndMonth() {
        MonthlyGraphFragment monthly = new MonthlyGraphFragment();
        // Each step adds a month and keeps day 15. The list stops after the end's month, so the
        // February entry is included although it lies past the end day.
        List<LocalDate> dates = monthly.createInstanceDateList(LocalDate.of(2023, 11, 15), LocalDate.of(2024, 2, 3));
        assertEquals(Arrays.asList(LocalDate.of(2023, 11, 15), LocalDate.of(2023, 12, 15),
                LocalDate.of(2024, 1, 15), LocalDate.of(2024, 2, 15)), dates);
        // Monthly labels are short month names.
        assertEquals("Nov", monthly.getInstanceMapDate(dates.get(0)));
        assertEquals("Feb", monthly.getInstanceMapDate(dates.get(3)));
        // a day the next month lacks becomes its last day
        assertEquals(LocalDate.of(2024, 2, 29),
                monthly.createInstanceDateList(LocalDate.of(2024, 1, 31), LocalDate.of(2024, 2, 10)).get(1));
    }

    @Test
    public void yearlyDatesCompareYearsOnly() {
        YearlyGraphFragment yearly = new YearlyGraphFragment();
        // The 2016 entry falls after the February end date yet is kept, as only the years 2014 to
        // 2016 are compared.
        List<LocalDate> dates = yearly.createInstanceDateList(LocalDate.of(2014, 6, 1), LocalDate.of(2016, 2, 1));
        assertEquals(Arrays.asList(LocalDate.of(2014, 6, 1), LocalDate.of(2015, 6, 1), LocalDate.of(2016, 6, 1)), dates);
        // Yearly labels are the year alone.
        assertEquals("2016", yearly.getInstanceMapDate(dates.get(2)));
    }
}
