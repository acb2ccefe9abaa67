/*
 * Picks which chart data set to highlight for a touch and keeps that choice on one data set for
 * the whole gesture. getDataSetIndex first picks the y-axis whose highlightable values lie nearest
 * the touch. It then takes the nearest data set on that axis whose label matches the label
 * remembered earlier in the touch. The label is stored in lastLabel after each successful pick and
 * cleared by resetValue, which the chart helper calls when a touch ends.
 */
package com.landalio.solar.d.charts;

import android.text.TextUtils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.SelectionDetail;

import java.util.List;

/**
 * SolorD chart highlighter 구현
 * 터치 중에는 처음 선택된 label의 DataSet만 highlight한다.
 * @param <T> 기존 ChartHighlighter 와 같은 BarLineScatterCandleBubbleDataProvider
 */
public class SolarDChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider>
        extends ChartHighlighter<T>  {

    /**
     * Null between gestures. Once set, only data sets with this label can be chosen.
     */
    String lastLabel;

    public SolarDChartHighlighter(T chart) {
        super(chart);
    }


    public void resetValue() {
        this.lastLabel = null;
    }
    /**
     *
     * @param xIndex index
     * @param x x 좌표
     * @param y y 좌표
     * @return y 좌표에 가장 가까운 DataSet의 index
     */
    @Override
    protected int getDataSetIndex(int xIndex, float x, float y) {

        // get a list of SelectionDetail of all DataSets
        List<SelectionDetail> valsAtIndex = getSelectionDetailsAtIndex(xIndex);

        // get the minimum distance to the y-value on each axis
        float leftdist = getMinimumDistance(valsAtIndex, y, YAxis.AxisDependency.LEFT);
        float rightdist = getMinimumDistance(valsAtIndex, y, YAxis.AxisDependency.RIGHT);

        // Ties go to the right axis, including the case where neither axis has a highlightable set
        // and both distances are Float.MAX_VALUE.
        YAxis.AxisDependency axis = leftdist < rightdist ? YAxis.AxisDependency.LEFT
                : YAxis.AxisDependency.RIGHT;

        // get the dataset which is closet to the x-y-value
        int dataSetIndex = getClosestDataSetIndex(valsAtIndex, y, axis);
        return dataSetIndex;
    }


    private boolean isHighlightEnabled(IDataSet iDataSet, YAxis.AxisDependency axis) {
        return iDataSet.isHighlightEnabled() && iDataSet.getAxisDependency() == axis;
    }

    private boolean isSameLabel(String label) {
        // A null or empty lastLabel accepts every label, so the first pick of a gesture is
        // unrestricted.
        if(TextUtils.isEmpty(this.lastLabel) || TextUtils.equals(this.lastLabel, label)) {
            return true;
        }
        return false;
    }

    private float getMinimumDistance(List<SelectionDetail> valsAtIndex, float y, YAxis.AxisDependency axis) {

        float distance = Float.MAX_VALUE;

        for (int i = 0; i < valsAtIndex.size(); i++) {

            SelectionDetail sel = valsAtIndex.get(i);

            // The label is not checked here, so the axis choice counts every highlightable set
            // even while a label is locked.
            if(!isHighlightEnabled(sel.dataSet, axis))
                continue;

            float cdistance = Math.abs(sel.val - y);
            if (cdistance < distance) {
                distance = cdistance;
            }
        }

        return distance;
    }

    private int getClosestDataSetIndex(List<SelectionDetail> valsAtIndex, float y, YAxis.AxisDependency axis) {

        // Stays -Integer.MAX_VALUE when no data set qualifies.
        int index = -Integer.MAX_VALUE;
        float distance = Float.MAX_VALUE;

        SelectionDetail selection = null;
        for (int i = 0; i < valsAtIndex.size(); i++) {

            SelectionDetail sel = valsAtIndex.get(i);

            if(axis == null || isHighlightEnabled(sel.dataSet, axis)) {

                float cdistance = Math.abs(sel.val - y);
                // The strict comparison keeps the first of equally close sets. Example: values 5
                // and 9 with touch y 8 and no label locked give distances 3 and 1, so the set
                // holding 9 wins and its label is locked.
                if (cdistance < distance && isSameLabel(sel.dataSet.getLabel())) {
                    selection = sel;
                    index = sel.dataSetIndex;
                    distance = cdistance;
                }
            }
        }
        if(selection != null) {
            lastLabel = selection.dataSet.getLabel();
        }
        return index;
    }
}
