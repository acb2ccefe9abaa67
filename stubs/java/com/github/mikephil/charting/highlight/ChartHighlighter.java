package com.github.mikephil.charting.highlight;

import android.graphics.RectF;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.SelectionDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): turns a touch point into a Highlight.
 * The x pixel gives the x index, then the data set whose value lies nearest the touch's y is
 * picked. Subclasses may override each step; -Integer.MAX_VALUE means "none".
 */
public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> {

    protected T mChart;

    public ChartHighlighter(T chart) {
        mChart = chart;
    }

    /** The highlight at a touch point in view pixels, or null when nothing is there. */
    public Highlight getHighlight(float x, float y) {
        int xIndex = getXIndex(x);
        if (xIndex == -Integer.MAX_VALUE) {
            return null;
        }
        int dataSetIndex = getDataSetIndex(xIndex, x, y);
        if (dataSetIndex == -Integer.MAX_VALUE) {
            return null;
        }
        return new Highlight(xIndex, dataSetIndex);
    }

    /** The x indexes split the content width evenly; a touch beside it takes the nearest. */
    protected int getXIndex(float x) {
        ChartData<?> data = mChart.getData();
        RectF content = mChart.getContentRect();
        if (data == null || data.getXValCount() == 0 || content.width() <= 0) {
            return -Integer.MAX_VALUE;
        }
        int count = data.getXValCount();
        int index = (int) Math.floor((x - content.left) / content.width() * count);
        return Math.max(0, Math.min(count - 1, index));
    }

    protected int getDataSetIndex(int xIndex, float x, float y) {
        int index = -Integer.MAX_VALUE;
        float distance = Float.MAX_VALUE;
        for (SelectionDetail sel : getSelectionDetailsAtIndex(xIndex)) {
            float cdistance = Math.abs(sel.val - y);
            if (cdistance < distance) {
                index = sel.dataSetIndex;
                distance = cdistance;
            }
        }
        return index;
    }

    /** The highlightable data sets that have a value at xIndex, with that value's y pixel. */
    protected List<SelectionDetail> getSelectionDetailsAtIndex(int xIndex) {
        List<SelectionDetail> details = new ArrayList<>();
        // getXIndex has found data before this is asked.
        ChartData<?> data = mChart.getData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Entry entry = set.getEntryForXIndex(xIndex);
            if (entry != null) {
                float y = mChart.getPosition(entry, set.getAxisDependency()).y;
                details.add(new SelectionDetail(y, i, set));
            }
        }
        return details;
    }
}
