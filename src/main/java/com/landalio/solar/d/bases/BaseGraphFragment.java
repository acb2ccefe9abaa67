/*
 * Drives a date-paged graph screen: a horizontal date picker and a ViewPager of chart pages show
 * the same dateList, and summary fields show generation, consumption, profit, weather and
 * temperature for the chosen date. Subclasses supply the date list, labels, title, filter, action
 * strings and model lookup through the abstract methods. State arrives through handleAction, which
 * rebuilds the dates when the start date changes and resyncs the selection. Chart pages report
 * back through onGraphPageSelected, which fills the fields. mDateSelectedIdx counts from the end
 * of dateList and is saved in preferences under the filter name.
 */
package com.landalio.solar.d.bases;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.adapters.GraphPageAdapter;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.apps.SolarDUtils;
import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.fragments.GraphPageFragment;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.ChartModel;
import com.landalio.solar.d.models.GraphModel;
import com.landalio.solar.d.models.TotalModel;
import com.wefika.horizontalpicker.HorizontalPicker;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Observable;

public abstract class BaseGraphFragment extends BaseFragment
        implements HorizontalPicker.OnItemSelected, GraphPageFragment.OnGraphPageSelectedListener {
    public static String TAG = BaseGraphFragment.class.getSimpleName();

    @BindView(R.id.graph_title) protected TextView mGraphTitle;
    @BindView(R.id.plant_name) protected TextView mPlantName;
    @BindView(R.id.weather_desc) protected TextView mWeatherDesc;
    @BindView(R.id.gen_amt) protected TextView mGenerationAmt;
    @BindView(R.id.gen_unit) protected TextView mGenerationUnit;
    @BindView(R.id.con_amt) protected TextView mConsumptionAmt;
    @BindView(R.id.con_unit) protected TextView mConsumptionUnit;
    @BindView(R.id.profit_amt) protected TextView mProfitAmt;
    @BindView(R.id.profit_unit) protected TextView mProfitUnit;
    @BindView(R.id.temp_wrapper) protected RelativeLayout mTempWrapper;
    @BindView(R.id.temp_amt) protected TextView mTempAmt;
    @BindView(R.id.weather_img) protected ImageView mWeatherIcon;
    @BindView(R.id.date_selected) protected View mDateSelected;
    @BindView(R.id.horizontal_picker) protected HorizontalPicker mHorizontalPicker;
    @BindView(R.id.chart_pager) protected ViewPager mChartPager;

    protected Unbinder unbinder;

    protected LocalDate mStartDate;
    protected LocalDate mEndDate;
    protected LocalDate mSelectedDate;

    protected ChartModel mChartModel;
    protected ImageButton mToolbarImageButton;
    protected GraphPageAdapter mGraphPageAdapter;
    /**
     * Reads and writes compact dates of four-digit year, two-digit month and two-digit day with no
     * separators.
     */
    protected DateTimeFormatter mDateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");
    /**
     * Dates in position order, shared by picker and pager; empty until the first handleAction,
     * then replaced whole when the start date changes.
     */
    protected List<LocalDate> dateList = new ArrayList<>();
    /**
     * Picker labels, kept in the same order as dateList so a picker index equals a pager position.
     */
    protected String[] dateLbl = {};

    protected abstract boolean checkObserveModel(String stateName);

    protected abstract GraphFilter getGraphFilter();

    protected abstract List<LocalDate> createInstanceDateList(LocalDate startDate, LocalDate endDate);

    protected abstract void openPickerDialog();

    protected abstract String getInstanceMapDate(LocalDate date);

    protected abstract String getInstanceTitle(LocalDate date);

    protected abstract String getGraphAction(int dateSelectedIdx);

    protected abstract GraphModel getInstanceGraphModel(AppStateModel stateModel);

    protected abstract void setInstanceWeather(ChartModel chartModel);

    protected abstract void setInstanceTemperature(ChartModel chartModel);

    @Override
    protected Observable<String> createSubscription() {
        // Drops consecutive repeats of the same emitted string, so an unchanged value is not
        // handled twice in a row.
        return super.createSubscription().distinctUntilChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_graph, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        mGraphPageAdapter = new GraphPageAdapter(getChildFragmentManager(), dateList,
                getGraphFilter(), this);
        mChartPager.setAdapter(mGraphPageAdapter);
        // Keeps one page on each side of the current page alive.
        mChartPager.setOffscreenPageLimit(1);
        mChartPager.setPageMargin((int) SolarDUtils.convertDpToPixel(16.0F, getContext()));
        mChartPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe goes through setPagerSelected, which clears the fields but does not save
                // or request data.
                setPagerSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mDateSelected.setOnClickListener(v -> openPickerDialog());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound fields stay valid during the parent's teardown.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the saved index for this filter; the default 0 means the last date in the list.
        mDateSelectedIdx = SolarDPreferences.getIntPreferences(getGraphFilter().name(), 0);
        sendAction(getGraphAction(mDateSelectedIdx));
        checkToggleBtnState();
    }

    @Override
    public <V extends View> void onToolbarLeftButtonClicked(V btnImage) {

    }

    @Override
    public <V extends View> void onToolbarRightButtonClicked(V btnText) {

    }

    @Override
    public void onItemSelected(int index) {
        // The picker gives a list position, but the comparison uses the reversed index, so picking
        // the current date again does nothing. Unlike a swipe, this path also saves the index and
        // requests new data.
        int reIndex = reIndex(index);
        if (mDateSelectedIdx != reIndex) {
            mDateSelectedIdx = reIndex;
            mChartPager.setCurrentItem(index, false);
            setDateSelected(index);
            updateCurrentData();
        }
    }

    protected void setPagerSelected(int index) {
        int reIndex = reIndex(index);
        if (mDateSelectedIdx != reIndex) {
            mDateSelectedIdx = reIndex;
            mHorizontalPicker.setSelectedItem(index);
            // Fields show placeholders until the new page reports its graph through
            // onGraphPageSelected.
            clearFieldData();
            setDateSelected(index);
        }
    }

    protected void setDateSelected(int index) {
        // The guard keeps an empty list or an out-of-range index from throwing; the adapter still
        // receives the list.
        if (dateList.size() > 0 && index < dateList.size()) {
            mSelectedDate = dateList.get(index);
            mGraphTitle.setText(getInstanceTitle(mSelectedDate));
        }

        mGraphPageAdapter.setList(dateList);
    }

    public void updateCurrentData() {
        // Saving first lets onResume restore this selection.
        SolarDPreferences.setIntPreferences(getGraphFilter().name(), mDateSelectedIdx);
        sendAction(getGraphAction(mDateSelectedIdx), false, null, null);
    }

    /**
     * Reversed index: 0 is the last entry of dateList, and size minus 1 is the first.
     */
    protected int mDateSelectedIdx = 0;

    // Maps between a list position and the reversed index, clamped to the list bounds.
    private int reIndex(int pos) {
        // The mapping is its own inverse: with 7 dates, position 0 gives 6 and position 6 gives 0,
        // so it converts in both directions.
        int index = dateList.size() - pos - 1;
        return checkBoundIndex(index);
    }

    private int checkBoundIndex(int index) {
        // With an empty list the upper bound is -1, so the result is always -1.
        return Math.min(Math.max(0, index), dateList.size() - 1);
    }

    protected void clearFieldData() {
        mWeatherDesc.setText(R.string.hyphen);
        mGenerationAmt.setText(R.string.hyphen);
        mGenerationUnit.setText(R.string.hyphen);
        mConsumptionUnit.setText(R.string.hyphen);
        mConsumptionAmt.setText(R.string.hyphen);
        mProfitAmt.setText(R.string.hyphen);
        mProfitUnit.setText(R.string.hyphen);
        // Resource id 0 removes the current image.
        mWeatherIcon.setImageResource(0);
        mTempAmt.setVisibility(View.INVISIBLE);
        mWeatherIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onToolbarImageButtonClicked(ImageButton btnToggle) {
        // The button is kept so later state updates can refresh its image and re-enable it.
        mToolbarImageButton = btnToggle;
        toggleGraphConsumption();
    }

    @Override
    public void handleAction(AppStateModel stateModel) {
        // The hide flag is stored before checkToggleBtnState reads it, and setDateLabel runs
        // before updateSelectedIndex because it may rebuild dateList.
        SolarDPreferences.setHideConsumption(stateModel.getApp().isHideConsumption());
        GraphModel graph = getInstanceGraphModel(stateModel);
        setDateLabel(graph.getStartDate());
        updateSelectedIndex();
        checkToggleBtnState();
        setPlantName();
    }

    private void checkGraphStatus(GraphModel graph) {
        // A status other than error or success leaves the fields unchanged.
        String status = graph.getCurrent().getStatus();
        if (TextUtils.equals("error", status)) {
            clearFieldData();
        } else if (TextUtils.equals("success", status)) {
            setGraphData(graph.getCurrent());
        }
    }

    private void updateSelectedIndex() {
        // Converts the stored reversed index back to a position; with 5 dates, index 1 gives
        // position 3.
        int reIndex = reIndex(mDateSelectedIdx);
        setDateSelected(reIndex);
        mHorizontalPicker.setSelectedItem(reIndex);
        mChartPager.setCurrentItem(reIndex, false);
    }

    protected void setGraphData(ChartModel entity) {
        this.mChartModel = entity;
        // The suffix is placed inside each pattern, so a suffix S shows as Generation (S),
        // Consumption (S), or just (S) for profit.
        setInfoData(mGenerationAmt, mGenerationUnit, entity.getTotalGeneration(), "Generation (%s)");
        setInfoData(mConsumptionAmt, mConsumptionUnit, entity.getTotalConsumption(), "Consumption (%s)");
        setInfoData(mProfitAmt, mProfitUnit, entity.getProfit(), "(%s)");
        setInstanceWeather(entity);
        setInstanceTemperature(entity);
    }

    private void setInfoData(TextView amtView, TextView unitView, TotalModel data, String unitFormat) {
        amtView.setText(data.getValue());
        unitView.setText(SolarDUtils.stringFormat(unitFormat, data.getSuffix()));
    }

    private void setPlantName() {
        String plantName = SolarDPreferences.getCurrentPlantName();
        mPlantName.setText(plantName);
    }

    private void toggleGraphConsumption() {
        sendAction("toggleShowConsumption()");
        if (mToolbarImageButton != null) {
            // The button stays disabled until checkToggleBtnState enables it after the next state
            // or page update.
            mToolbarImageButton.setEnabled(false);
        }
    }

    protected void checkToggleBtnState() {
        if (mToolbarImageButton != null) {
            boolean isHideConsumption = SolarDPreferences.isHideConsumption();
            mToolbarImageButton.setImageResource(isHideConsumption ? R.drawable.hide_comsumption
                    : R.drawable.show_consumption);
            // Selected means consumption is shown, the opposite of the stored hide flag.
            mToolbarImageButton.setSelected(!isHideConsumption);
            mToolbarImageButton.setEnabled(true);
        }
    }

    protected void setDateLabel(String startDateString) {
        // A string that does not match the formatter makes parse throw.
        LocalDate startDate = LocalDate.parse(startDateString, mDateFormatter);
        // True when no start is known yet or the server start changed; either case rebuilds the
        // list ending today.
        boolean isNewStartDate = mStartDate == null || !mStartDate.isEqual(startDate);
        if (isNewStartDate) {
            mStartDate = LocalDate.parse(startDateString, mDateFormatter);
            // A rebuild resets both the list end and the selected date to today.
            mEndDate = LocalDate.now();
            mSelectedDate = LocalDate.now();
            dateList = createInstanceDateList(mStartDate, mEndDate);
            mGraphPageAdapter.setList(dateList);
            List<String> label = StreamSupport.stream(dateList)
                    .map(date -> getInstanceMapDate(date))
                    .collect(Collectors.toCollection(ArrayList::new));
            dateLbl = new String[label.size()];
            label.toArray(dateLbl);
            mHorizontalPicker.setValues(dateLbl);
            // The listener is attached only after the new labels are in place.
            mHorizontalPicker.setOnItemSelectedListener(this);
        }
    }

    protected LocalDate parseSelectedDate(final int year, final int monthOfYear, final int dayOfMonth) {
        // monthOfYear is used as given, so it must be 1 to 12 for the parse to succeed.
        String dateString = SolarDUtils.stringFormat("%04d%02d%02d", year, monthOfYear, dayOfMonth);
        return LocalDate.parse(dateString, mDateFormatter);
    }

    protected void updateSelectedDate(LocalDate selected) {
        // A date not in the list gives -1, which the bound check turns into position 0, the first
        // date.
        int index = dateList.indexOf(selected);
        index = checkBoundIndex(index);
        int reIndex = reIndex(index);
        mSelectedDate = selected;
        mDateSelectedIdx = reIndex;
        mHorizontalPicker.setSelectedItem(index);
        mChartPager.setCurrentItem(index, false);
        updateCurrentData();
    }

    @Override
    public void onGraphPageSelected(GraphModel graph) {
        // Only the page whose index matches the stored reversed index updates the fields; reports
        // from other pages, such as offscreen neighbours, are ignored.
        if (graph != null && graph.getIndex() == mDateSelectedIdx) {
            SolarDPreferences.setIntPreferences(getGraphFilter().name(), mDateSelectedIdx);
            checkGraphStatus(graph);
            updateSelectedIndex();
            checkToggleBtnState();
        }
    }
}
