/*
 * Shows one filtered graph period (daily or another GraphFilter) for a given date, with totals,
 * optional weather, and a combined chart. The filter and date come from the arguments in onCreate.
 * onResume subscribes to a stream of JSON state strings, passes on only those whose filtered graph
 * date matches, and sends a filterByDate action. handleAction then stores the hide-consumption
 * flag and lets checkGraphStatus switch between the progress view and the chart; only a "success"
 * status fills the views through setGraphData. Taps on the overlay open a zoom fragment, and the
 * toggle button sends an action whose result comes back through the same state path.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.apps.SolarDUtils;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.charts.SolorDChartHelper;
import com.landalio.solar.d.customs.IcomoonButton;
import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.ChartModel;
import com.landalio.solar.d.models.TotalModel;
import com.landalio.solar.d.models.WeatherModel;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;

public class GraphFilterFragment extends BaseFragment
{
    /**
     * Mutable static name, derived from the class's simple name.
     */
    public static String TAG = GraphFilterFragment.class.getSimpleName();

    public static GraphFilterFragment newInstance(final Bundle args)
    {
        GraphFilterFragment fragment = new GraphFilterFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.graph_filter_progress_wrapper)
    LinearLayout mProgressWrapper;

    @BindView(R.id.graph_filter_back_btn)
    IcomoonButton mCloseBtn;

    @BindView(R.id.graph_filter_title)
    TextView mTitle;

    @BindView(R.id.graph_filer_toggle_btn)
    ImageButton mToggleBtn;

    @BindView(R.id.graph_filter_plant_name)
    TextView mPlantName;

    @BindView(R.id.graph_filter_weather_img)
    ImageView mWeatherImg;

    @BindView(R.id.graph_filter_weather_desc)
    TextView mWeatherDesc;

    @BindView(R.id.graph_filter_chart)
    CombinedChart mChart;

    @BindView(R.id.graph_filter_clickable_view)
    View mClickableView;

    @BindView(R.id.graph_filter_gen_amt)
    TextView mGenerationAmt;

    @BindView(R.id.graph_filter_gen_unit)
    TextView mGenerationUnit;

    @BindView(R.id.graph_filter_profit_amt)
    TextView mProfitAmt;

    @BindView(R.id.graph_filter_profit_unit)
    TextView mProfitUnit;

    @BindView(R.id.graph_filter_con_amt)
    TextView mConsumptionAmt;

    @BindView(R.id.graph_filter_con_unit)
    TextView mConsumptionUnit;

    private ChartModel mChartModel;
    private Tracker mTracker;
    private Unbinder unbinder;

    private GraphFilter mFilter = GraphFilter.GRAPH_DAILY;
    private String mFilterDate = "";

    private Subscription mSubscription;
    private SolorDChartHelper mChartHelper;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so mFilter, mFilterDate and mChartModel survive a
        // rotation; views are rebound in onCreateView.
        setRetainInstance(true);

        Bundle args = getArguments();
        if(args != null) {
            String filterName = args.getString("graphFilter", GraphFilter.GRAPH_DAILY.name());
            // Enum.valueOf throws on a name that is not a GraphFilter constant; a missing key
            // falls back to GRAPH_DAILY.
            mFilter = GraphFilter.valueOf(filterName);
            // An empty date means onResume neither subscribes nor sends the filter action.
            mFilterDate = args.getString("filterDate", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_graph_filter, container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields, since the retained
        // instance outlives its views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        // The close button is wired here rather than through a binding annotation, so the binder
        // leaves it without a listener.
        mCloseBtn.setOnClickListener(v -> onBackPressed());

        // Starts in the "consumption shown" state until checkToggleBtnState reads the stored
        // preference after a successful load.
        mToggleBtn.setImageResource(R.drawable.show_consumption);
        mToggleBtn.setSelected(true);

        mChart.clear();

        mChartHelper = new SolorDChartHelper(getActivity(), mChart);
        mChartHelper.setDefaultSettings();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        final String filterName = mFilter.name();

        // For GRAPH_DAILY the screen name becomes "GRAPH FILTER GRAPH_DAILY".
        mTracker.setScreenName(String.format("%s %s", "Graph Filter", filterName).toUpperCase());
        mTracker.setPage(filterName);
        mTracker.setTitle(filterName);
        mTracker.setPage(filterName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        if(!TextUtils.isEmpty(mFilterDate)) {
            // distinctUntilChanged drops a state string identical to the previous one, and the
            // filter drops states for other dates, so subscribers see only fresh updates for this
            // date.
            mSubscription = createSubscription().distinctUntilChanged()
                                                .filter(this::checkObserveModel)
                                                .subscribe(this);

            // The action is sent after subscribing, so the state produced by the filter request is
            // not missed.
            sendAction(String.format("filterByDate('%s');", mFilterDate));
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Pairs with onResume, so no state updates reach the views while paused.
        unsubscribe(mSubscription);
    }

    final boolean checkObserveModel(final String jsonString)
    {
        // Parses every incoming string in full just to compare the filtered graph's date with
        // mFilterDate.
        final AppStateModel stateModel = SolarD.GSON.fromJson(jsonString, AppStateModel.class);
        final ChartModel chartModel = stateModel.getGraphFiltered();

        return TextUtils.equals(chartModel.getDate(), mFilterDate);
    }

    @Override
    public <V extends View> void onToolbarRightButtonClicked(V view)
    {
        // Only a TextView can receive the share label; any other view type is left unchanged.
        if(view instanceof TextView) {
            ((TextView) view).setText(R.string.share);
        }
    }

    protected void setGraphData(final ChartModel chartModel)
    {
        // Kept so the overlay click can pass the last successful model to the zoom fragment.
        mChartModel = chartModel;

        mTitle.setText(mFilter.getGraphDateFormat(mFilter, chartModel.getDate()));

        final String plantName = SolarDPreferences.getCurrentPlantName();
        mPlantName.setText(plantName);

        // generation data
        setInfoData(mGenerationAmt, mGenerationUnit, chartModel.getTotalGeneration(), "Generation (%s)");

        // consumption data
        setInfoData(mConsumptionAmt, mConsumptionUnit, chartModel.getTotalConsumption(), "Consumption (%s)");

        // profit
        setInfoData(mProfitAmt, mProfitUnit, chartModel.getProfit(), "(%s)");

        // set weather info
        if(mFilter == GraphFilter.GRAPH_DAILY) {
            setWeatherData(chartModel);
        }
        else {
            mWeatherDesc.setVisibility(View.INVISIBLE);
            mWeatherImg.setVisibility(View.INVISIBLE);
        }

        // set Graph
        mChartHelper.initChart(mFilter, chartModel);
        mChartHelper.showGraph();

        // Runs last, so the toggle icon reflects the preference that handleAction stored before
        // this model arrived.
        checkToggleBtnState();
    }

    private void setInfoData(final TextView valueField, final TextView unitField, final TotalModel data, final String unitFormat)
    {
        valueField.setText(data.getValue());
        unitField.setText(String.format(unitFormat, data.getSuffix()));
    }

    private void setWeatherData(final ChartModel chartModel)
    {
        final List<WeatherModel> weathers = chartModel.getWeather();

        // With an empty list the previous label and image stay, yet both views are still made
        // visible below.
        if(weathers.size() > 0) {
            final String weatherName = weathers.get(0).getLabel();
            final String iconName = weathers.get(0).getIcon();

            mWeatherDesc.setText(weatherName);
            mWeatherImg.setImageResource(SolarDUtils.getWeatherImageIdByName(iconName));
        }

        mWeatherDesc.setVisibility(View.VISIBLE);
        mWeatherImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleAction(final AppStateModel stateModel)
    {
        // Stores the flag first; checkToggleBtnState reads it back only when the status is
        // "success".
        SolarDPreferences.setHideConsumption(stateModel.getApp().isHideConsumption());

        checkGraphStatus(stateModel.getGraphFiltered());
    }

    private void checkGraphStatus(final ChartModel graphFiltered)
    {
        final String status = graphFiltered.getStatus();

        final boolean isLoading = TextUtils.equals("loading", status);
        final boolean isSuccess = TextUtils.equals("success", status);

        // Cleared on every state, so loading, error or any other non-success status never leaves a
        // stale graph on screen.
        mChart.clear();

        // Only "loading" shows the progress wrapper; every other status, including unknown ones,
        // shows the (cleared) chart.
        mChart.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        mProgressWrapper.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // The overlay is clickable only after success, which keeps onClickableViewClicked from
        // running before mChartModel is set by setGraphData.
        mClickableView.setClickable(isSuccess);

        if(isSuccess) {
            setGraphData(graphFiltered);
        }
    }

    @OnClick(R.id.graph_filter_clickable_view)
    protected void onClickableViewClicked()
    {
        Bundle args = new Bundle();
        // The model is wrapped with Parceler so the zoom fragment can unwrap it from the Bundle;
        // the tag becomes e.g. "zoom_GRAPH_DAILY".
        args.putParcelable("chartModel", Parcels.wrap(mChartModel));
        args.putString("graphZoom", mFilter.name());

        addSubContent(GraphZoomFragment.newInstance(args), String.format("zoom_%s", mFilter.name()));
    }

    @OnClick(R.id.graph_filer_toggle_btn)
    protected void toggleGraphConsumption()
    {
        // No local state changes here; the new hide flag returns through handleAction and updates
        // the button on the next successful graph.
        sendAction("toggleShowConsumption()");
    }

    protected void checkToggleBtnState()
    {
        final boolean isHideConsumption = SolarDPreferences.isHideConsumption();

        // Hidden consumption shows the hide icon and clears the selected state; shown consumption
        // shows the show icon and selects the button.
        mToggleBtn.setImageResource(isHideConsumption ? R.drawable.hide_comsumption : R.drawable.show_consumption);
        mToggleBtn.setSelected(!isHideConsumption);
    }
}
