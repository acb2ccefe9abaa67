/*
 * Shows the monthly view of the shared graph screen by filling in the hooks its base graph
 * fragment calls: which filter, actions and graph model to use, how to label points, and which
 * dates make up the range. Each resume sends an analytics screen view and subscribes for a single
 * state value, and pause drops that subscription. Picking a month in the dialog turns the chosen
 * year and month back into a date and hands it to the base class as the new selection.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.bases.BaseGraphFragment;
import com.landalio.solar.d.customs.MonthlyPickerDialog;
import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.ChartModel;
import com.landalio.solar.d.models.GraphModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Subscription;

public class MonthlyGraphFragment extends BaseGraphFragment
		implements MonthlyPickerDialog.OnMonthYearSetListener {
	/*
	* @ Static Variables
	* */
	public static String TAG = MonthlyGraphFragment.class.getSimpleName();


	/*
	* @ Private Variables
	* */
	private Tracker mTracker;

	private Subscription mSubscription;

	public static MonthlyGraphFragment newInstance(Bundle args) {
		MonthlyGraphFragment graphFragment = new MonthlyGraphFragment();
		graphFragment.setArguments(args);
		return graphFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance across configuration changes keeps the tracker and subscription
		// fields instead of rebuilding the fragment.
		setRetainInstance(true);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		SolarD application = ((SolarD) getActivity().getApplication());
		mTracker = application.getDefaultTracker();
	}

	@Override
	protected GraphFilter getGraphFilter() {
		return GraphFilter.GRAPH_MONTHLY;
	}

	@Override
	protected String getGraphAction(int index) {
		return GraphFilter.GRAPH_MONTHLY.getAction(index);
	}

	@Override
	protected String getInstanceTitle(LocalDate date) {
		// The title shows only the four-digit year of the given date.
		return date.format(DateTimeFormatter.ofPattern("yyyy"));
	}

	@Override
	public void onResume() {
		super.onResume();
		mTracker.setScreenName("Monthly Graph");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		// take(1) ends the subscription after the first value it receives, so later state changes
		// do not reach this fragment until the next resume subscribes again.
		mSubscription = createSubscription()
				.take(1)
				.subscribe(this);
	}

	@Override
	protected boolean checkObserveModel(String modelStr) {
		// Parses the JSON state and reports whether its monthly graph index matches the index
		// currently selected here.
		AppStateModel appStateModel = SolarD.GSON.fromJson(modelStr, AppStateModel.class);
		GraphModel graph = appStateModel.getGraphMonthly();
		return graph.getIndex() == mDateSelectedIdx;
	}

	@Override
	public void onPause() {
		super.onPause();
		unsubscribe(mSubscription);
	}

	/**
	 * Builds one date per calendar month from the start's month to the end's month inclusive. The
	 * loop compares only year and month, so the end's day is ignored: start 2020-01-15 and end
	 * 2020-03-02 give Jan 15, Feb 15 and Mar 15.
	 */
	@Override
	protected List<LocalDate> createInstanceDateList(LocalDate start, LocalDate end) {
		YearMonth startDate = YearMonth.of(start.getYear(), start.getMonthValue());
		YearMonth endDate = YearMonth.of(end.getYear(), end.getMonthValue());
		List<LocalDate> dateList = new ArrayList<>();

		LocalDate date = LocalDate.of(start.getYear(), start.getMonthValue(), start.getDayOfMonth());
		while (!startDate.isAfter(endDate)) {
			dateList.add(date);
			date = date.plusMonths(1);
			startDate = startDate.plusMonths(1);
		}
		return dateList;
	}

	@Override
	protected void setInstanceTemperature(ChartModel chart) {
		// The monthly view shows no temperature; INVISIBLE hides the view but keeps its space in
		// the layout.
		mTempAmt.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void setInstanceWeather(ChartModel chart) {
		mWeatherIcon.setVisibility(View.INVISIBLE);
		mWeatherDesc.setVisibility(View.INVISIBLE);
	}

	@Override
	protected String getInstanceMapDate(LocalDate date) {
		// Each point is labelled with the short month name, such as Jan.
		return date.format(DateTimeFormatter.ofPattern("MMM"));
	}

	@Override
	protected GraphModel getInstanceGraphModel(AppStateModel appStateModel) {
		return appStateModel.getGraphMonthly();
	}

	@Override
	protected void openPickerDialog() {
		YearMonth startDate = YearMonth.of(mStartDate.getYear(), mStartDate.getMonthValue());
		YearMonth endDate = YearMonth.of(mEndDate.getYear(), mEndDate.getMonthValue());
		// The dialog takes a zero-based month, hence the minus one. Its range is bounded by the
		// months of the start and end dates.
		MonthlyPickerDialog monthYearPicker = new MonthlyPickerDialog(getActivity(), this
				, mSelectedDate.getYear(), mSelectedDate.getMonthValue() - 1);
				monthYearPicker.setMinYearMonth(startDate);
				monthYearPicker.setMaxYearMonth(endDate);
				monthYearPicker.show();
	}

	@Override
	public void onMonthYearSet(NumberPicker monthPicker, NumberPicker yearPicker, int month, int year) {
		// The month comes back zero-based, so one is added. The day is taken from the start date,
		// which matches the day used by createInstanceDateList.
		LocalDate date = parseSelectedDate(year, month + 1, mStartDate.getDayOfMonth());
		updateSelectedDate(date);
	}
}
