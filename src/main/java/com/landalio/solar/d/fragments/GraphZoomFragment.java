/*
 * Shows one chart, daily, monthly or yearly, full screen with totals, a movable value marker, a
 * drill-down button and screenshot sharing. onCreate reads the filter and chart model from the
 * arguments. onViewCreated then builds the chart helper and a pin marker whose draw callback moves
 * the overlay, and fills the screen through setGraphData. Selecting a value stores its Highlight
 * and fills the overlay, and the detail button later combines that highlight with the chart
 * model's date to open a GraphFilterFragment for the next filter. handleAction refreshes from app
 * state by status, and sharing writes the root view as a JPEG, asking for storage permission first
 * on Android M and later.
 */
package com.landalio.solar.d.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.customs.MySolarDPinView;
import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.enums.GraphType;
import com.landalio.solar.d.enums.Tutorial;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.ChartDataModel;
import com.landalio.solar.d.models.ChartModel;
import com.landalio.solar.d.models.GraphEntry;
import com.landalio.solar.d.models.GraphModel;
import com.landalio.solar.d.models.TotalModel;
import com.landalio.solar.d.models.WeatherModel;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

import timber.log.Timber;

public class GraphZoomFragment extends BaseFragment {
    /**
     * Public and not final, so any code can reassign it.
     */
    public static String TAG = GraphZoomFragment.class.getSimpleName();

    /**
     * onCreate expects the filter name under "graphZoom" and a wrapped ChartModel under
     * "chartModel"; a null bundle keeps the daily default and no model.
     */
    public static GraphZoomFragment newInstance(Bundle arguments) {
        GraphZoomFragment fragment = new GraphZoomFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * onRequestPermissionsResult handles only this code and passes any other code to super.
     */
    private final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 17;

    private Tracker mTracker;
    private Unbinder unbinder;
    private View mView;
    /**
     * Used whenever no arguments, or no "graphZoom" entry, is given.
     */
    private GraphFilter mFilter = GraphFilter.GRAPH_DAILY;
    private ChartModel mChartModel;
    /**
     * Null until the chart reports a selection; opentNextFilterGraph reads its x index.
     */
    private Highlight mHighlight;
    @BindView(R.id.graph_zoom_layout)
    PercentRelativeLayout mLayout;
    @BindView(R.id.graph_zoom_close_btn)
    IcomoonButton mCloseBtn;
    @BindView(R.id.graph_zoom_share_btn)
    ImageButton mShareBtn;
    @BindView(R.id.graph_zoom_date)
    TextView mDate;
    @BindView(R.id.graph_zoom_temp)
    TextView mTemp;
    @BindView(R.id.graph_zoom_plant_name)
    TextView mPlantName;

    @BindView(R.id.graph_zoom_marker)
    RelativeLayout mMarkerWrapper;
    @BindView(R.id.graph_zoom_marker_amt) TextView mMarkerAmt;
    @BindView(R.id.graph_zoom_marker_unit) TextView mMarkerUnit;
    @BindView(R.id.graph_zoom_marker_weather_ic) ImageView mMarkerWeatherImg;
    @BindView(R.id.graph_zoom_marker_temp) TextView mMarkerTemp;
    @BindView(R.id.graph_zoom_gen_percent_amt) TextView mMarkerGenPercentAmt;
    @BindView(R.id.graph_zoom_marker_desc)
    TextView mMarkerDesc;
    @BindView(R.id.marker_zoom_btn)
    IcomoonTextView mGraphDetailBtn;

    //marker line
    @BindView(R.id.graph_zoom_marker_line_wrapper) RelativeLayout mMarkerLineWrapper;
    @BindView(R.id.graph_zoom_marker_pointer) View mMarkerPointer;
    @BindView(R.id.graph_zoom_marker_joint) View mMarkerJoint;
    @BindView(R.id.graph_zoom_marker_line) View mMarkerBottomLine;

    /**
     * Given to the chart helper as its marker view; its draw callback supplies the coordinates
     * used by updateMarkerPosition.
     */
    private MySolarDPinView mMarker;

    //chart
    @BindView(R.id.graph_zoom_chart)
    CombinedChart mChart;
    private SolorDChartHelper mChartHelper;

    @BindView(R.id.graph_zoom_gen_amt) TextView mGenerationAmt;
    @BindView(R.id.graph_zoom_gen_unit) TextView mGenerationUnit;
    @BindView(R.id.graph_zoom_con_amt) TextView mConsumptionAmt;
    @BindView(R.id.graph_zoom_con_unit) TextView mConsumptionUnit;
    @BindView(R.id.graph_zoom_profit_amt) TextView mProfitAmt;
    @BindView(R.id.graph_zoom_profit_unit) TextView mProfitUnit;

    //visibility setting
    private boolean isGraphDaily;
    /**
     * Set together in setViewVisibility from mFilter, so at most one of the three is true;
     * setHighlightData reads them again for each selection.
     */
    private boolean isGraphMonthly;
    private boolean isGraphYearly;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the instance retained, mFilter and mChartModel survive configuration changes, and
        // onCreate does not run again then.
        setRetainInstance(true);

        //setData
        Bundle bundle = getArguments();
        if(null != bundle) {
            // valueOf throws IllegalArgumentException if the stored name matches no GraphFilter
            // constant.
            String graphFilterName = bundle.getString("graphZoom", GraphFilter.GRAPH_DAILY.name());
            this.mFilter = GraphFilter.valueOf(graphFilterName);
            // Can be null if the key is absent; setGraphData then draws nothing.
            this.mChartModel = Parcels.unwrap(bundle.getParcelable("chartModel"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mView = inflater.inflate(R.layout.fragment_graph_zoom, container, false);
        // The unbinder is kept for onDestroyView, and each new view is bound again here.
        this.unbinder = ButterKnife.bind(this, this.mView);

        return this.mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SolarD application = (SolarD)getActivity().getApplication();
        // onResume uses the tracker, and it runs after this method, so the tracker is set by then.
        this.mTracker = application.getDefaultTracker();

        this.mCloseBtn.setOnClickListener(v -> onBackPressed());
        // The marker stays hidden until the chart reports a selection.
        this.mMarkerWrapper.setVisibility(View.INVISIBLE);
        this.mMarkerLineWrapper.setVisibility(View.GONE);

        this.mChartHelper = new SolorDChartHelper(getActivity(), this.mChart);
        this.mChartHelper.setDefaultSettings();
        this.mChartHelper.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int i, Highlight h) {
                // Stored even when the entry carries no GraphEntry, so the drill-down always uses
                // the latest selected x index.
                mHighlight = h;

                Object data = e.getData();
                // Entries without a GraphEntry payload leave the marker text as it was.
                if(null != data && data instanceof GraphEntry) {
                    GraphEntry graphEntry = (GraphEntry)data;
                    setHighlightData(graphEntry);
                }
            }

            @Override
            public void onNothingSelected() {
                // Clears the helper's highlight, then hides the marker box and its line together.
                mChartHelper.resetHighlightValue();

                mMarkerWrapper.setVisibility(View.INVISIBLE);
                mMarkerLineWrapper.setVisibility(View.GONE);
            }
        });

        this.mMarker = new MySolarDPinView(getActivity());
        // Each time the pin is drawn it reports its position, and updateMarkerPosition shows and
        // moves the overlay.
        this.mMarker.setOnPinDrawListener((x, y) -> updateMarkerPosition(x, y));

        // Must come after mChartHelper and mMarker are created, because setGraphData uses both.
        setViewVisibility();
        setGraphData(this.mChartModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onResume() {

        super.onResume();

        String graphFilter = this.mFilter.name();

        // %s uses the filter's toString, so a GRAPH_MONTHLY filter whose toString is its name
        // gives "GRAPH ZOOM GRAPH_MONTHLY".
        this.mTracker.setScreenName(String.format("%s %s", "Graph Zoom", this.mFilter).toUpperCase());
        this.mTracker.setPage(graphFilter);
        this.mTracker.setTitle(graphFilter);
        this.mTracker.setPage(graphFilter);
        this.mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Asked on every resume; the base fragment decides whether the tutorial shows.
        showTutorial(Tutorial.TUTORIAL_GRAPH_ZOOM);
    }

    private void setViewVisibility() {
        // Daily shows the header temperature and hides the detail button and the percent. Monthly
        // is the only filter that shows the weather icon, and yearly hides the marker temperature.
        isGraphDaily = this.mFilter == GraphFilter.GRAPH_DAILY;
        isGraphMonthly = this.mFilter == GraphFilter.GRAPH_MONTHLY;
        isGraphYearly = this.mFilter == GraphFilter.GRAPH_YEARLY;

        this.mTemp.setVisibility(isGraphDaily ? View.VISIBLE : View.GONE);
        this.mGraphDetailBtn.setVisibility(isGraphDaily ? View.GONE : View.VISIBLE);
        this.mMarkerGenPercentAmt.setVisibility(isGraphDaily ? View.GONE : View.VISIBLE);
        this.mMarkerWeatherImg.setVisibility(isGraphMonthly ? View.VISIBLE : View.GONE);
        this.mMarkerTemp.setVisibility(isGraphYearly ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing for a null model. Otherwise it fills the header, the three totals, the
     * temperature and icon, then redraws the chart. It runs from onViewCreated and again from
     * checkGraphStatus.
     */
    protected void setGraphData(ChartModel chartModel) {
        if(null != chartModel) {
            // Kept for the drill-down, which reads the date of the chart shown.
            this.mChartModel = chartModel;
            String plantName = SolarDPreferences.getCurrentPlantName();

            this.mPlantName.setText(plantName);
            this.mDate.setText(this.mFilter.getGraphDateFormat(this.mFilter, chartModel.getDate()));

            TotalModel totalModel = chartModel.getTotalGeneration();
            this.mGenerationAmt.setText(totalModel.getValue());
            // A suffix of "kWh", for example, gives "Generation (kWh)".
            this.mGenerationUnit.setText(String.format("Generation (%1$s)", totalModel.getSuffix()));

            totalModel = chartModel.getTotalConsumption();
            this.mConsumptionAmt.setText(totalModel.getValue());
            this.mConsumptionUnit.setText(String.format("Consumption (%1$s)", totalModel.getSuffix()));

            totalModel = chartModel.getProfit();
            this.mProfitAmt.setText(totalModel.getValue());
            this.mProfitUnit.setText(String.format("(%1$s)", totalModel.getSuffix()));

            // Stays 0 when the model has no weather entries, and 0 puts no drawable beside the
            // temperature.
            int resId = 0;
            List<WeatherModel> weathers = chartModel.getWeather();
            // Only the first weather entry sets the icon.
            if(weathers.size() > 0) {
                WeatherModel model = weathers.get(0);
                String icon = model.getIcon();
                resId = SolarDUtils.getWeatherImageIdByName(icon);

                this.mMarkerWeatherImg.setImageResource(SolarDUtils.getWeatherImageIdByName(icon));
            }

            ChartDataModel chartData = chartModel.getMaxTemperature();
            // Joins label and suffix with nothing between them, so "32" and "°C" give "32°C".
            this.mTemp.setText(String.format("%s%s", chartData.getLabel(), chartData.getSuffix()));
            this.mTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);

            //chart
            this.mChartHelper.initChart(this.mFilter, chartModel);
            this.mChartHelper.setMarkerView(this.mMarker);
            this.mChartHelper.showGraph();

            // The new data has no selection on screen, so the overlay is hidden again.
            this.mMarkerWrapper.setVisibility(View.INVISIBLE);
            this.mMarkerLineWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every pin draw with x and y from the pin's callback; it positions the line, the
     * pointer and the wrapper from those values.
     */
    final void updateMarkerPosition(float x, float y) {
        this.mMarkerWrapper.setVisibility(View.VISIBLE);
        this.mMarkerLineWrapper.setVisibility(View.VISIBLE);

        //bottom line
        RelativeLayout.LayoutParams markerLineLayoutParam = (RelativeLayout.LayoutParams)this.mMarkerBottomLine.getLayoutParams();
        // Layout params change only when the content bottom differs from the stored height, so
        // repeated draws at the same size request no new layout.
        int height = (int)this.mChart.getContentRect().bottom;
        if(markerLineLayoutParam.height != height) {
            // The top margin equals the joint's height, so the line starts just below the joint.
            markerLineLayoutParam.setMargins(markerLineLayoutParam.leftMargin, this.mMarkerJoint.getHeight(),
                    markerLineLayoutParam.rightMargin, markerLineLayoutParam.bottomMargin);
            markerLineLayoutParam.height = height;
            this.mMarkerBottomLine.setLayoutParams(markerLineLayoutParam);
        }

        //marker
        int bottomMargin = (int)(this.mChart.getHeight() - y);
        RelativeLayout.LayoutParams markerPointerParam = (RelativeLayout.LayoutParams)this.mMarkerPointer.getLayoutParams();
        markerPointerParam.setMargins(markerPointerParam.leftMargin, markerPointerParam.topMargin,
                markerPointerParam.rightMargin, bottomMargin);
        this.mMarkerPointer.setLayoutParams(markerPointerParam);

        //root, centered horizontally on x
        int leftMargin = (int)(x - this.mMarkerLineWrapper.getWidth() / 2);
        RelativeLayout.LayoutParams markerWrapperParam = (RelativeLayout.LayoutParams)this.mMarkerLineWrapper.getLayoutParams();
        markerWrapperParam.setMargins(leftMargin, markerWrapperParam.topMargin, markerWrapperParam.rightMargin,
                markerWrapperParam.bottomMargin);
        this.mMarkerLineWrapper.setLayoutParams(markerWrapperParam);
    }

    /**
     * Fills the marker box for one selected entry, using the colors of its GraphType. It reapplies
     * the weather and temperature visibility because the percent row changes per entry.
     */
    private void setHighlightData(GraphEntry graphEntry) {
        GraphType graphType = graphEntry.getType();
        int highlightColor = graphType.getHighlightColor();
        int jointColor = graphType.getJointColor();

        //marker amount
        this.mMarkerAmt.setTextColor(highlightColor);
        this.mMarkerAmt.setText(graphEntry.getLabel());

        this.mMarkerUnit.setTextColor(highlightColor);
        // The unit is cleared; all text comes from the label.
        this.mMarkerUnit.setText("");

        //marker desc
        this.mMarkerDesc.setTextColor(highlightColor);
        this.mMarkerDesc.setText(graphType.getFormat(graphEntry.getX().getLabel()));

        // The percent shows only for generation entries on monthly or yearly charts, and any other
        // case hides it.
        if((isGraphMonthly || isGraphYearly) && graphType == GraphType.GENERATION) {
            this.mMarkerGenPercentAmt.setText(graphEntry.getPercent());
            this.mMarkerGenPercentAmt.setVisibility(View.VISIBLE);
        } else {
            this.mMarkerGenPercentAmt.setVisibility(View.GONE);
        }

        //weather img
        String weatherName = graphEntry.getIcon();
        this.mMarkerWeatherImg.setImageResource(SolarDUtils.getWeatherImageIdByName(weatherName));
        // Same rule as setViewVisibility: the weather icon shows only on monthly charts.
        this.mMarkerWeatherImg.setVisibility(isGraphMonthly ? View.VISIBLE : View.GONE);

        //temperature
        String temperature = graphEntry.getTemperature();
        this.mMarkerTemp.setText(temperature);
        // Same rule as setViewVisibility: temperature is hidden only on yearly charts.
        this.mMarkerTemp.setVisibility(isGraphYearly ? View.GONE : View.VISIBLE);

        //joint color
        this.mMarkerJoint.setBackgroundResource(jointColor);
    }

    @Override
    public void handleAction(AppStateModel appStateModel) {
        GraphModel graphModel;
        if(this.mFilter == GraphFilter.GRAPH_YEARLY) {
            graphModel = appStateModel.getGraphYearly();
        } else if(this.mFilter == GraphFilter.GRAPH_MONTHLY){
            graphModel = appStateModel.getGraphMonthly();
        } else {
            graphModel = appStateModel.getGraphDaily();
        }

        checkGraphStatus(graphModel);
    }

    /**
     * A "loading" status hides the chart, and "error" clears it but keeps it visible. Any other
     * status redraws through setGraphData; TextUtils.equals also accepts a null status, which
     * takes the redraw branch.
     */
    private void checkGraphStatus(GraphModel graphModel) {
        ChartModel chartModel = graphModel.getCurrent();
        String status = chartModel.getStatus();

        if(TextUtils.equals("loading", status)) {
            this.mChart.setVisibility(View.GONE);
        } else if(TextUtils.equals("error", status)) {
            this.mChart.clear();
            this.mChart.setVisibility(View.VISIBLE);
        } else {
            setGraphData(chartModel);

            this.mChart.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.marker_zoom_btn)
    protected void opentNextFilterGraph() {
        GraphFilter filter = this.mFilter.getNextFilter();
        Bundle bundle = new Bundle();
        bundle.putParcelable("chartModel", Parcels.wrap(this.mChartModel));
        // The next filter is stored under "graphFilter", which is a different key from the
        // "graphZoom" key read in onCreate.
        bundle.putString("graphFilter", filter.name());
        String filterDate = String.format(Locale.getDefault(), "%s%02d", this.mChartModel.getDate(),
                this.mHighlight.getXIndex() + 1);
        bundle.putString("filterDate", filterDate);

        // The tag, for example "filter_GRAPH_MONTHLY", comes from the filter's toString.
        addSubContent(GraphFilterFragment.newInstance(bundle), String.format("filter_%s", filter));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode
            , @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE:
                // An empty result array, which the platform gives when the request is interrupted,
                // counts as a denial.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    share();
                } else {
                    Toast.makeText(getContext(), "WRITE_EXTERNAL Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default: super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick(R.id.graph_zoom_share_btn)
    protected void shareGraph() {
        // Before M, storage permission is granted at install, so no runtime check is needed.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            share();
        } else {
            shareMVersion();
        }
    }

    private void share() {
        Date now = new Date();
        // The name has one-second resolution, so two shares in the same second with the same
        // filter write to the same file, and FileOutputStream replaces it.
        String filename = String.format("Screenshots_%s_%s.jpg", this.mFilter,
                DateFormat.format("yyyy-MM-dd_HH-mm-ss", now));

        // Sized to the fragment's root view, so the capture includes the marker overlay as it
        // appears on screen.
        Bitmap bitmap = Bitmap.createBitmap(this.mView.getWidth(), this.mView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.mView.draw(canvas);

        // A subfolder of the shared public Pictures directory, so the file outlives the app.
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Solar-D");

        // mkdir creates only the last level of the path; if that fails, a toast shows and no file
        // is written.
        if(!path.exists() && !path.mkdir()) {
            Toast.makeText(this.mActivity, "Fail create screenshot dir.", Toast.LENGTH_SHORT).show();
        } else {
            FileOutputStream fos = null;
            try {
                File imageFile = new File(path, filename);
                fos = new FileOutputStream(imageFile);

                // JPEG at quality 100, the highest setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // Recycled once it is written, because nothing reads the bitmap after this.
                bitmap.recycle();

                shareScreenshot(imageFile);
            } catch (Throwable e) {
                Timber.e(e, "Capture screen fail.");
                // A failed compress or flush skipped the close above.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }

                Toast.makeText(this.mActivity, "Capture screen fail.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void shareScreenshot(File image) {
        Intent shareScreenshot = new Intent();
        shareScreenshot.setAction(Intent.ACTION_SEND);
        shareScreenshot.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        // Offers the file through the system chooser, so the user picks the target app.
        shareScreenshot.setType("image/jpg");

        startActivity(Intent.createChooser(shareScreenshot, "Share To"));
    }

    private void shareMVersion() {
        // Checked on each tap; when permission is already granted, the screenshot is written at
        // once.
        int hasWriteExternalPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if(hasWriteExternalPermission == PackageManager.PERMISSION_GRANTED) {
            share();
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        // True after an earlier denial without "don't ask again"; the dialog's OK asks again, and
        // Cancel ends the share.
        if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(getContext())
                    .setMessage("You need to allow permission to write external data")
                    .setPositiveButton("OK", (dialog, which) -> requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE
                    ))
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        } else {
            // Asked through the fragment, so the result comes back to its onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
    }
}
