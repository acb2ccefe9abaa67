/*
 * Shows one chart page for a graph filter (daily, monthly or yearly) and a page index, both read
 * from the arguments. On resume it shows the progress wrapper and subscribes itself to the JSON
 * stream from createSubscription, which keeps only states whose graph for this filter carries this
 * page's index, debounced and delayed. handleAction then takes the app state, redraws the chart
 * when the index matches and tells the listener. A tap on the chart area either asks for data
 * again or opens a zoom page, and pausing drops the subscription.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.charts.SolorDChartHelper;
import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.ChartModel;
import com.landalio.solar.d.models.GraphModel;
import com.github.mikephil.charting.charts.CombinedChart;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GraphPageFragment extends BaseFragment {

    public static String TAG = GraphPageFragment.class.getSimpleName();

    private SolorDChartHelper mChartHelper;


    @BindView(R.id.chart_progress_wrapper)
    LinearLayout mProgressWrapper;
    @BindView(R.id.chart)
    CombinedChart mChart;
    @BindView(R.id.chart_clickable_view)
    View mClickableView;

    /**
     * Stays null until the first handleAction, and onClickableViewClicked uses that null to decide
     * between re-requesting and zooming.
     */
    private GraphModel mGraphModel;
    /**
     * Chooses which of the state's three graphs this page reads and which action string it sends.
     */
    private GraphFilter mFilter = GraphFilter.GRAPH_DAILY;

    /**
     * Compared with GraphModel.getIndex() in both the stream filter and handleAction; with no
     * "index" argument it stays -1 and only a graph whose index is -1 matches.
     */
    private int mIndex = -1;
    /**
     * Gates both the redraw and the listener callback.
     */
    private boolean mVisible = true;


    private Unbinder unbinder;
    private Subscription mSubscription;
    private OnGraphPageSelectedListener mListener;

    /**
     * The bundle should hold "graphFilter" as a GraphFilter constant name and an int "index"; the
     * listener is set on the instance, not in the bundle.
     */
    public static GraphPageFragment newInstance(Bundle bundle, OnGraphPageSelectedListener listener) {
        GraphPageFragment fragment = new GraphPageFragment();
        fragment.setArguments(bundle);
        fragment.setGraphPageSelectedListener(listener);
        return fragment;
    }

    public GraphPageFragment setGraphPageSelectedListener(OnGraphPageSelectedListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mFilter, mIndex, mGraphModel and mListener across
        // configuration changes while the views are rebuilt.
        setRetainInstance(true);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to GRAPH_DAILY, but a string that is not a constant name
            // makes valueOf throw IllegalArgumentException.
            String filter = args.getString("graphFilter", GraphFilter.GRAPH_DAILY.name());
            mFilter = GraphFilter.valueOf(filter);
            mIndex = args.getInt("index", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graph_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created per view because mChart is a new object each time the view is rebuilt.
        mChartHelper = new SolorDChartHelper(getActivity(), mChart);
        mChartHelper.setDefaultSettings();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so view work must stay between onCreateView and
        // onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts every resume in the loading look with clicks off, until checkGraphStatus shows a
        // non-loading status.
        mProgressWrapper.setVisibility(View.VISIBLE);
        mChart.setVisibility(View.GONE);
        mClickableView.setClickable(false);
        // Each emission is parsed and dropped unless it belongs to this page; debounce then
        // delivers only the last of a burst on the main thread, and the subscription itself starts
        // 250 ms late. Example: matching emissions at 0, 100 and 300 ms after subscribing yield
        // one delivery, of the third, at 800 ms.
        mSubscription = createSubscription()
                .filter(jsonString -> checkObserveModel(jsonString))
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .delaySubscription(250, TimeUnit.MILLISECONDS)
                .subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops deliveries so handleAction cannot touch views while paused or after the view is
        // gone.
        unsubscribe(mSubscription);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed; in that case no action is sent.
        if (isVisibleToUser && isResumed()) {
            sendAction(getInstanceAction());
        }
    }


    /**
     * Uses the same match rule as handleAction, so only states that this page would draw pass the
     * stream.
     */
    final boolean checkObserveModel(String jsonString) {
        AppStateModel model = SolarD.GSON.fromJson(jsonString, AppStateModel.class);
        GraphModel graphModel = getObserveGraphModel(model);
        return graphModel.getIndex() == mIndex && mVisible;
    }


    /**
     * The chart is initialised and shown before the progress dialog is dismissed.
     */
    protected void setGraphData(ChartModel chartModel) {
        mChartHelper.initChart(mFilter, chartModel);
        mChartHelper.showGraph();
        dismissProgressDialog();
    }

    @Override
    public void handleAction(AppStateModel appStateModel) {
        // Stored for every state this page receives, whether or not its index matches.
        SolarDPreferences.setHideConsumption(appStateModel.getApp().isHideConsumption());
        mGraphModel = getObserveGraphModel(appStateModel);
        if (mGraphModel.getIndex() == mIndex && mVisible) {
            checkGraphStatus(mGraphModel);
        }
        // Runs even when the index did not match, passing the filter's graph model as it is.
        callbackListener();
    }

    private void callbackListener() {
        if (mListener != null && mVisible) {
            mListener.onGraphPageSelected(mGraphModel);
        }
    }

    private GraphModel getObserveGraphModel(AppStateModel appStateModel) {
        // Any filter other than yearly or monthly reads the daily graph.
        return mFilter == GraphFilter.GRAPH_YEARLY ? appStateModel.getGraphYearly() :
                mFilter == GraphFilter.GRAPH_MONTHLY ? appStateModel.getGraphMonthly() :
                appStateModel.getGraphDaily();
    }

    protected String getInstanceAction() {
        return mFilter.getAction(mIndex);
    }

    @OnClick(R.id.chart_clickable_view)
    void onClickableViewClicked() {
        // With no state yet, a tap repeats the page's request; otherwise the current chart model
        // and the filter name are passed to a zoom page tagged with the filter name.
        if (mGraphModel == null) {
            sendAction(getInstanceAction());
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("chartModel", Parcels.wrap(mGraphModel.getCurrent()));
            bundle.putString("graphZoom", mFilter.name());
            addSubContent(GraphZoomFragment.newInstance(bundle), mFilter.name());
        }
    }

    private void checkGraphStatus(GraphModel graphModel) {
        ChartModel chartModel = graphModel.getCurrent();
        final String status = graphModel.getCurrent().getStatus();
        // "loading" hides the chart, shows progress and disables taps; "success" also draws data;
        // any other status shows the empty chart with the model's error as its no-data text.
        final boolean isLoading = TextUtils.equals("loading", status);
        // Clearing first removes the previous data so a non-success status shows the no-data text.
        mChart.clear();
        mChart.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        mChart.setNoDataText(chartModel.getError());
        mChart.setDescriptionTextSize(18);
        mProgressWrapper.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        mClickableView.setClickable(!isLoading);
        if (TextUtils.equals("success", status)) {
            setGraphData(chartModel);
        }
    }


    /**
     * Called from handleAction with this filter's graph model whenever mVisible is true.
     */
    public interface OnGraphPageSelectedListener {
        void onGraphPageSelected(GraphModel graphModel);
    }
}
