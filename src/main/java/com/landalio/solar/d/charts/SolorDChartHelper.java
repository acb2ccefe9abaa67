/*
 * Builds and styles a combined bar and line chart of generation, consumption and guarantee values
 * from a ChartModel. initChart stores the filter and model and builds fresh line and bar data over
 * the model's x labels. showGraph then loads that data into the chart, so initChart must run
 * before showGraph. setDefaultSettings fixes the chart's look and touch behavior and installs
 * SolarDChartHighlighter. The highlighter's locked label is cleared when a touch ends, or through
 * resetHighlightValue.
 */
package com.landalio.solar.d.charts;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.models.ChartModel;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class SolorDChartHelper {

    private Context mContext;
    private CombinedChart mChart;
    private int mConsumptionColor, mGeneraionColor, mGeneraionFillColor;
    /**
     * Read by setDefaultXAxis and showGraph, so initChart must set it before either runs.
     */
    private GraphFilter mFilter;
    private ChartModel mChartModel;
    private BarData mBarData;
    private LineData mLineData;
    private CombinedData mCombinedData;
    /**
     * Created with the chart in the constructor and installed by setDefaultSettings. The touch
     * listener and resetHighlightValue share this one instance.
     */
    private SolarDChartHighlighter<CombinedChart> mHighlighter;


    public SolorDChartHelper(Context context, CombinedChart chart) {
        mConsumptionColor = Color.rgb(240, 238, 70);
        mGeneraionColor = Color.rgb(0, 255, 182);
        mGeneraionFillColor = Color.rgb(0, 255, 238);
        mContext = context;
        mChart = chart;

        mHighlighter = new SolarDChartHighlighter<>(chart);
    }

    public void initChart(GraphFilter filter, ChartModel chartModel) {
        mFilter = filter;
        mChartModel = chartModel;
        List<String> xVals = chartModel.getXValue();
        // All three data objects share the same x labels, so bar and line values line up by index.
        mCombinedData = new CombinedData(xVals);
        mLineData = new LineData(xVals);
        mLineData.setHighlightEnabled(true);
        mBarData = new BarData(xVals);
        mBarData.setHighlightEnabled(true);
        // The axes are set up here and again in showGraph, after the new data is loaded.
        setDefaultXAxis();
        setDefaultYAxis();
        if (mChartModel != null) {
            // Data sets go into mLineData in this order: generation (daily only), consumption
            // (unless hidden), then guarantee. Their positions therefore vary with the filter and
            // the hide-consumption preference.
            addGenerationGraph();
            addConsumptionGraph();
            addGuaranteeGraph();
        }
    }

    public void setMarkerView(MarkerView markerView) {
        mChart.setMarkerView(markerView);
    }

    /**
     * Add DataSet for Generation (daily: line, otherwise: bar)
     *
     */
    private void addGenerationGraph() {
        // The daily filter draws generation as a filled cubic line. Every other filter draws it as
        // bars with 20 percent spacing, so only the daily case leaves mBarData with no data set.
        if (mFilter == GraphFilter.GRAPH_DAILY) {
            LineDataSet generationDataSet = new LineDataSet(mChartModel.getGenerationEntry(), "Generation");
            generationDataSet.setColor(mGeneraionColor);
            generationDataSet.setDrawValues(false);
            generationDataSet.setLineWidth(2f);
            generationDataSet.setFillColor(mGeneraionFillColor);
            generationDataSet.setDrawCircles(false);
            generationDataSet.setDrawCubic(true);
            generationDataSet.setDrawFilled(true);
            generationDataSet.setHighlightEnabled(true);
            generationDataSet.setDrawVerticalHighlightIndicator(false);
            mLineData.addDataSet(generationDataSet);
        } else {
            BarDataSet generationDataSet = new BarDataSet(mChartModel.getGenerationBarEntry(), "Generation");
            // With alpha 255, the highlighted bar is solid white.
            generationDataSet.setHighLightColor(Color.WHITE);
            generationDataSet.setHighLightAlpha(255);
            generationDataSet.setDrawValues(false);
            generationDataSet.setColor(mGeneraionFillColor);
            generationDataSet.setBarSpacePercent(20f);
            generationDataSet.setHighlightEnabled(true);
            mBarData.addDataSet(generationDataSet);
        }
    }

    /**
     * Add LineData for Consumption
     *
     */
    private void addConsumptionGraph() {


        // When the preference hides consumption, no consumption data set is added, so a touch can
        // never select it.
        boolean isHideConsumption = SolarDPreferences.isHideConsumption();
        if (!isHideConsumption) {
            LineDataSet consumptionDataSet = new LineDataSet(mChartModel.getConsumptionEntry(), "Consumption");
            consumptionDataSet.setColor(mConsumptionColor);
            consumptionDataSet.setLineWidth(2f);
            consumptionDataSet.setDrawCubic(false);
            consumptionDataSet.setDrawFilled(false);
            consumptionDataSet.setDrawCircles(false);
            consumptionDataSet.setDrawValues(false);
            consumptionDataSet.setHighlightEnabled(true);
            consumptionDataSet.setHighLightColor(mConsumptionColor);
            consumptionDataSet.setDrawVerticalHighlightIndicator(false);
            mLineData.addDataSet(consumptionDataSet);
        }
    }

    /**
     * Add LineData for Guarantee
     *
     */
    private void addGuaranteeGraph() {
        LineDataSet guarenteeDataSet = new LineDataSet(mChartModel.getGuaranteeEntry(), "Guarantee");
        guarenteeDataSet.setColor(Color.MAGENTA);
        guarenteeDataSet.setCircleColor(Color.MAGENTA);
        guarenteeDataSet.setDrawVerticalHighlightIndicator(false);
        guarenteeDataSet.setCircleRadius(0f);
        guarenteeDataSet.setLineWidth(2f);
        guarenteeDataSet.setDrawValues(false);
        // With highlight off, the highlighter's isHighlightEnabled check skips this set, so a
        // touch never selects the guarantee line.
        guarenteeDataSet.setHighlightEnabled(false);
        guarenteeDataSet.setDrawHighlightIndicators(false);
        mLineData.addDataSet(guarenteeDataSet);
    }

    /**
     * CombinedData에 LineData, BarData를 추가한다.
     */
    public void showGraph() {
        // Needs initChart first, because mCombinedData, mBarData and mLineData are created there.
        mCombinedData.clearValues();
        mCombinedData.setData(mBarData);
        mCombinedData.setData(mLineData);
        mChart.clear();
        mChart.setData(mCombinedData);
        // The filter's enum name is the text shown when the chart has no data.
        mChart.setNoDataText(mFilter.name());
        setDefaultXAxis();
        setDefaultYAxis();
        mChart.invalidate();
    }

    /**
     * Default Graph Setting 을 설정한다. Combined Chart에 공통적으로 사용
     * 되는 설정
     */
    public void setDefaultSettings() {

        // no description text
        mChart.setDescription("");
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setScaleEnabled(false);
        // Adds 15 of extra offset above and below the plot and none at the sides.
        mChart.setExtraOffsets(0, 15, 0, 15);
        mChart.setHardwareAccelerationEnabled(true);
        mChart.setUnbindEnabled(true);
        mChart.getLegend().setEnabled(false);
        if (mHighlighter != null) {
            mChart.setHighlighter(mHighlighter);
            // ACTION_UP에서 highlighter의 기존 label을 reset한다.
            mChart.setOnTouchListener((view, event) -> {
                // On ACTION_DOWN, the custom highlighter picks the value at once and locks its
                // data set's label for the rest of the gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Highlight highlight = mHighlighter.getHighlight(event.getX(), event.getY());
                    mChart.highlightValue(highlight);
                }
                // ACTION_CANCEL also resets the label, so an interrupted touch does not leave it
                // locked for the next one.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mHighlighter.resetValue();
                }
                // Returning false lets the chart's own touch handling still receive every event.
                return false;
            });
        }
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mChart.setOnChartValueSelectedListener(listener);
    }

    /**
     * highlighter의 기존 label 값을 reset한다.
     */
    public void resetHighlightValue() {
        mHighlighter.resetValue();
    }

    /**
     * graph 의 x축 설정
     */
    private void setDefaultXAxis() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(10f);
        // The skip count depends on the filter, which is why mFilter must be set before this runs.
        xAxis.setLabelsToSkip(mFilter.getLabelSkip());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceBetweenLabels(2);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(false);
    }

    /**
     * graph 의 y축 설정
     */
    private void setDefaultYAxis() {
        YAxis leftAxis = mChart.getAxisLeft();
        // The left axis starts at zero. The right axis is hidden, so all values read against the
        // left axis labels.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(10f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

}
