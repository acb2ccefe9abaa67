/*
 * Supplies the yearly variant of the graph screen. It gives BaseGraphFragment the yearly filter,
 * the action for an index, a year-only date key and the yearly graph from app state, and it hides
 * the temperature and weather views. Selectable dates run one per year from the start date through
 * the end year. A year picker bounded by those years feeds updateSelectedDate. Each resume logs a
 * screen view and subscribes to a single emission of the state stream, and pause cancels it.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.bases.BaseGraphFragment;
import com.landalio.solar.d.customs.YearlyPickerDialog;
import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.ChartModel;
import com.landalio.solar.d.models.GraphModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Subscription;

public class YearlyGraphFragment extends BaseGraphFragment implements
        YearlyPickerDialog.OnYearSetListener {

  public static String TAG = YearlyGraphFragment.class.getSimpleName();

  private Tracker mTracker;
  private Subscription mSubscription;

  public static YearlyGraphFragment newInstance(Bundle args) {
    YearlyGraphFragment fragment = new YearlyGraphFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Obtain the shared Tracker instance.
    SolarD application = (SolarD) getActivity().getApplication();
    mTracker = application.getDefaultTracker();
  }

  @Override
  protected GraphFilter getGraphFilter() {
    return GraphFilter.GRAPH_YEARLY;
  }

  @Override
  protected String getGraphAction(int index) {
    // The action string for a position in the date list comes from the yearly filter.
    return GraphFilter.GRAPH_YEARLY.getAction(index);
  }

  @Override
  protected String getInstanceMapDate(LocalDate date) {
    // Only the four-digit year is kept, so every date within one year maps to the same key.
    return date.format(DateTimeFormatter.ofPattern("yyyy"));
  }

  @Override
  protected String getInstanceTitle(LocalDate date) {
    // Yearly graphs carry no title, so an empty string is returned.
    return "";
  }

  @Override
  protected GraphModel getInstanceGraphModel(AppStateModel stateModel) {
    return stateModel.getGraphYearly();
  }

  @Override
  protected void openPickerDialog() {
    YearlyPickerDialog yearPicker = new YearlyPickerDialog(
            getActivity(), this, mSelectedDate.getYear());
    // The start and end years bound the picker, so a pick cannot fall outside the date list.
    yearPicker.setMinYear(mStartDate.getYear());
    yearPicker.setMaxYear(mEndDate.getYear());
    yearPicker.show();
  }

  @Override
  public void onResume() {
    super.onResume();

    mTracker.setScreenName("Yearly Graph");
    mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    // take(1) delivers only the first state, then completes, so later changes reach this screen
    // only after the next resume.
    mSubscription = createSubscription()
            .take(1)
            .subscribe(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    unsubscribe(mSubscription);
  }

  @Override
  protected boolean checkObserveModel(String jsonString) {
    AppStateModel observedState =
            SolarD.GSON.fromJson(jsonString, AppStateModel.class);
    GraphModel observedGraph = observedState.getGraphYearly();
    // True only when the observed yearly graph's index equals the selected date index, so a graph
    // for another year is not treated as a match.
    return observedGraph.getIndex() == mDateSelectedIdx;
  }

  @Override
  protected List<LocalDate> createInstanceDateList(LocalDate startDate, LocalDate endDate) {
    List<LocalDate> dateList = new ArrayList<>();
    // A new date equal to startDate, which becomes the first element.
    LocalDate date = LocalDate.of(
            startDate.getYear(),
            startDate.getMonthValue(),
            startDate.getDayOfMonth());

    // Only years are compared, so the last element keeps the start's month and day even when that
    // falls after endDate. A start in June of year Y with an end in March of Y+2 gives June of Y,
    // Y+1 and Y+2. A start year later than the end year gives an empty list. A February 29 start
    // becomes February 28 in the next year and stays there.
    while (date.getYear() <= endDate.getYear()) {
      dateList.add(date);
      date = date.plusYears(1L);
    }
    return dateList;
  }

  @Override
  protected void setInstanceTemperature(ChartModel model) {
    // The temperature view is hidden whatever the model holds.
    mTempAmt.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void setInstanceWeather(ChartModel model) {
    mWeatherIcon.setVisibility(View.INVISIBLE);
    mWeatherDesc.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onYearSet(NumberPicker view, int year) {
    // The chosen year is combined with the start date's month and day, matching how the date list
    // was built.
    LocalDate newDate = parseSelectedDate(
            year, mStartDate.getMonthValue(), mStartDate.getDayOfMonth());
    updateSelectedDate(newDate);
  }
}
