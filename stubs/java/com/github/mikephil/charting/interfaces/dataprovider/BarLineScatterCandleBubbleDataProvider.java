package com.github.mikephil.charting.interfaces.dataprovider;

import android.graphics.PointF;
import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): what a highlighter asks of the chart, its
 * data and how values map to pixels.
 */
public interface BarLineScatterCandleBubbleDataProvider {

    ChartData<?> getData();

    /** The area the values are mapped onto, in view pixels. */
    RectF getContentRect();

    /** Where an entry sits in view pixels, its value mapped on the given axis. */
    PointF getPosition(Entry e, YAxis.AxisDependency axis);
}
