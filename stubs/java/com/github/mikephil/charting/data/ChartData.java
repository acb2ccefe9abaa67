package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): the x labels and data sets of a chart.
 * A data set's position in the list is its data set index in a Highlight.
 */
public abstract class ChartData<T extends IDataSet> {

    protected List<String> mXVals;
    protected List<T> mDataSets = new ArrayList<>();

    public ChartData(List<String> xVals) {
        mXVals = xVals;
    }

    public int getXValCount() {
        return mXVals == null ? 0 : mXVals.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public void addDataSet(T dataSet) {
        mDataSets.add(dataSet);
    }

    /** Applies to the data sets added so far. */
    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) {
            set.setHighlightEnabled(enabled);
        }
    }

    /** Drops the data sets; the x labels stay. */
    public void clearValues() {
        mDataSets.clear();
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXIndex(highlight.getXIndex());
    }
}
