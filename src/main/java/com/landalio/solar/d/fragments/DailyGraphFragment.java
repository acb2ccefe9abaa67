/*
 * Daily variant of the graph screen: it supplies BaseGraphFragment with the daily filter and
 * action, the title, the list of dates, and the temperature and weather taken from a chart. It
 * also opens a date picker limited to the start and end dates. onResume logs the screen view,
 * subscribes for a single item and shows the graph tutorial, and onPause unsubscribes.
 * checkObserveModel accepts a state JSON only when its daily graph index equals the selected date
 * index. A date picked in the dialog goes through parseSelectedDate and then updateSelectedDate.
 */
package com.landalio.solar.d.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDUtils;
import com.landalio.solar.d.bases.BaseGraphFragment;
import com.landalio.solar.d.customs.DailyPickerDialog;
import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.enums.Tutorial;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.ChartModel;
import com.landalio.solar.d.models.GraphModel;
import com.landalio.solar.d.models.WeatherModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Subscription;

public class DailyGraphFragment extends BaseGraphFragment implements DatePickerDialog.OnDateSetListener {

    public static String TAG = DailyGraphFragment.class.getSimpleName();

    private Tracker mTracker;
    private Subscription mSubscription;

    public static DailyGraphFragment newInstance(Bundle bundle) {

        DailyGraphFragment graphFragment = new DailyGraphFragment();
        graphFragment.setArguments(bundle);

        return graphFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    protected GraphFilter getGraphFilter() {
        return GraphFilter.GRAPH_DAILY;
    }

    @Override
    protected String getGraphAction(int idx) {
        return GraphFilter.GRAPH_DAILY.getAction(idx);
    }

    @Override
    protected String getInstanceTitle(LocalDate selectedDate) {
        // The month name follows the device's default locale; any date in March gives "March"
        // followed by its four-digit year.
        return selectedDate.format(DateTimeFormatter.ofPattern("MMMM yyyy"));
    }

    @Override
    public void onResume() {
        super.onResume();

        mTracker.setScreenName("Daily Graph");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // take(1) completes after the first item, so each resume handles at most one state.
        mSubscription = createSubscription()
                .take(1)
                .subscribe(this);

        showTutorial(Tutorial.TUTORIAL_GRAPH);
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribe(mSubscription);
    }

    @Override
    protected boolean checkObserveModel(String json) {
        // The whole state JSON is parsed on every check, and the daily graph model must be present
        // in it.
        AppStateModel appStateModel = SolarD.GSON.fromJson(json, AppStateModel.class);
        GraphModel dailyModel = appStateModel.getGraphDaily();

        // A state for any other day's index is rejected, so data for a previously selected day is
        // not shown.
        return dailyModel.getIndex() == mDateSelectedIdx;
    }

    @Override
    protected List<LocalDate> createInstanceDateList(LocalDate startDate, LocalDate endDate) {

        List<LocalDate> dateList = new ArrayList<>();

        // The loop includes both ends, so a start on the 1st and an end on the 3rd give three
        // dates; a start after the end gives an empty list.
        for (LocalDate d = LocalDate.of(startDate.getYear(), startDate.getMonthValue(), startDate.getDayOfMonth())
             ; !d.isAfter(endDate); d = d.plusDays(1) ) {
            dateList.add(d);
        }

        return dateList;
    }

    @Override
    protected void setInstanceTemperature(ChartModel chart) {

        // Shows the chart's maximum temperature label together with its suffix.
        mTempAmt.setText(chart.getMaxTemperature().getLabelWithSuffix());
        mTempAmt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setInstanceWeather(ChartModel chart) {

        List<WeatherModel> weathers = chart.getWeather();
        // With no weather entries the description shows a hyphen and the icon is hidden, so the
        // previous day's weather does not stay.
        if (weathers.size() > 0) {
            String weatherName = weathers.get(0).getLabel();
            String iconName = weathers.get(0).getIcon();
            mWeatherDesc.setText(weatherName);
            mWeatherIcon.setImageResource(SolarDUtils.getWeatherImageIdByName(iconName));
            mWeatherIcon.setVisibility(View.VISIBLE);
        } else {
            mWeatherDesc.setText(R.string.hyphen);
            mWeatherIcon.setVisibility(View.INVISIBLE);
        }
        mWeatherDesc.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getInstanceMapDate(LocalDate date) {
        // Keys by day of month only, so the 7th becomes "7".
        return Integer.toString(date.getDayOfMonth());
    }

    @Override
    protected GraphModel getInstanceGraphModel(AppStateModel stateModel) {
        return stateModel.getGraphDaily();
    }

    @Override
    protected void openPickerDialog() {

        // DatePicker months run from 0 to 11, so one is subtracted here, and onDateSet adds it
        // back.
        DailyPickerDialog datePickerDialog = new DailyPickerDialog(getActivity()
            , this
            , mSelectedDate.getYear()
            , mSelectedDate.getMonthValue() - 1
            , mSelectedDate.getDayOfMonth());

        // Spinners are shown and the calendar view is hidden.
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getDatePicker().setCalendarViewShown(false);

        // Picker limits use midnight in the device zone, in which the picker reads them.
        ZoneId zone = ZoneId.systemDefault();
        // The picker compares against these epoch milliseconds, so both limits must use the same
        // zone.
        long minDate = mStartDate.atStartOfDay(zone).toInstant().toEpochMilli();
        long maxDate = mEndDate.atStartOfDay(zone).toInstant().toEpochMilli();

        datePickerDialog.setMinDate(minDate);
        datePickerDialog.setMaxDate(maxDate);

        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Adding one turns the picker's month, for example 0 for January, back into LocalDate's 1
        // to 12 range.
        LocalDate newDate = parseSelectedDate(year, month + 1, dayOfMonth); // Normal month
        updateSelectedDate(newDate);
    }
}
