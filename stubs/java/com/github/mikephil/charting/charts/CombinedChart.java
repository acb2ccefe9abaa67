/*
 * In this stub the chart keeps its data, places entries linearly in the content rectangle, draws
 * plain bars and lines, turns taps into highlights and draws the marker; MPAndroidChart's chart
 * also draws axes, grid, legend, description and value labels, and can be dragged and zoomed, none
 * of which happens here.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): a chart of bars and lines. Here it keeps
 * the data, maps values linearly onto its content area (x indexes evenly over the
 * width, values over the height between the axis minimum and maximum), draws the sets as plain
 * bars and lines, turns a tap into a highlight that it reports to the listener, and draws the
 * marker view at the highlighted entry. Settings for what it does not draw are ignored.
 */
public class CombinedChart extends View implements BarLineScatterCandleBubbleDataProvider {

    private CombinedData mData;
    private Highlight mHighlight;
    private ChartHighlighter<?> mHighlighter = new ChartHighlighter<>(this);
    private OnChartValueSelectedListener mSelectionListener;
    private MarkerView mMarkerView;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();

    private String mNoDataText = "No chart data available.";
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;

    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTouchDownX, mTouchDownY;

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNoDataPaint.setColor(Color.LTGRAY);
        mNoDataPaint.setTextAlign(Paint.Align.CENTER);
        mNoDataPaint.setTextSize(14f * getResources().getDisplayMetrics().density);
    }

    public void setData(CombinedData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    @Override
    public CombinedData getData() {
        return mData;
    }

    /** Drops the data and the highlight. */
    public void clear() {
        setData(null);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    public void setHighlighter(ChartHighlighter<?> highlighter) {
        mHighlighter = highlighter;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * MPAndroidChart draws this description text on the chart; this stub ignores it and its text
     * size.
     */
    public void setDescription(String description) {
    }

    public void setDescriptionTextSize(float size) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    /**
     * Pinch zoom, double-tap zoom and scaling, which MPAndroidChart supports, are ignored here
     * because the stub never zooms.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setUnbindEnabled(boolean enabled) {
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    /** Space kept free around the content area, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    @Override
    public RectF getContentRect() {
        float density = getResources().getDisplayMetrics().density;
        return new RectF(mExtraLeft * density, mExtraTop * density,
                getWidth() - mExtraRight * density, getHeight() - mExtraBottom * density);
    }

    @Override
    public PointF getPosition(Entry e, YAxis.AxisDependency axis) {
        RectF content = getContentRect();
        int count = mData == null ? 1 : Math.max(mData.getXValCount(), 1);
        float x = content.left + (e.getXIndex() + 0.5f) * content.width() / count;

        // The axis spans its set minimum (else the data's smallest value) to the largest value
        // of the sets on it.
        YAxis yAxis = axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (mData != null) {
            for (IDataSet set : mData.getDataSets()) {
                if (set.getAxisDependency() == axis) {
                    min = Math.min(min, set.getYMin());
                    max = Math.max(max, set.getYMax());
                }
            }
        }
        if (yAxis.isAxisMinCustom()) {
            min = yAxis.getAxisMinimum();
        } else if (min > max) {
            min = 0f;
        }
        if (max <= min) {
            max = min + 1f;
        }
        float y = content.bottom - (e.getVal() - min) / (max - min) * content.height();
        return new PointF(x, y);
    }

    /** Sets (or with null, clears) the highlight and tells the listener. */
    public void highlightValue(Highlight highlight) {
        Entry entry = highlight == null || mData == null ? null : mData.getEntryForHighlight(highlight);
        mHighlight = entry == null ? null : highlight;
        if (mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, highlight.getDataSetIndex(), highlight);
            }
        }
        invalidate();
    }

    /**
     * Unlike MPAndroidChart, whose touch handling also drags, scales and flings the chart, this
     * stub only records the down point and highlights on a tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a tap, not a drag, picks a value.
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - mTouchDownX, event.getY() - mTouchDownY) <= slop) {
                    highlightValue(mHighlighter.getHighlight(event.getX(), event.getY()));
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mNoDataPaint);
            }
            return;
        }
        for (IDataSet set : mData.getDataSets()) {
            if (set instanceof BarDataSet) {
                drawBars(canvas, (BarDataSet) set);
            } else if (set instanceof LineDataSet) {
                drawLine(canvas, (LineDataSet) set);
            }
        }
        drawMarker(canvas);
    }

    private void drawBars(Canvas canvas, BarDataSet set) {
        RectF content = getContentRect();
        float halfWidth = content.width() / Math.max(mData.getXValCount(), 1)
                * (1f - set.getBarSpacePercent() / 100f) / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(set.getColor());
        for (Entry e : set.getYVals()) {
            PointF p = getPosition(e, set.getAxisDependency());
            canvas.drawRect(p.x - halfWidth, p.y, p.x + halfWidth, content.bottom, mRenderPaint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        Path path = new Path();
        for (Entry e : set.getYVals()) {
            PointF p = getPosition(e, set.getAxisDependency());
            if (path.isEmpty()) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, mRenderPaint);
    }

    private void drawMarker(Canvas canvas) {
        if (mMarkerView == null || mHighlight == null) {
            return;
        }
        Entry entry = mData.getEntryForHighlight(mHighlight);
        if (entry == null) {
            return;
        }
        IDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        PointF p = getPosition(entry, set.getAxisDependency());
        mMarkerView.refreshContent(entry, mHighlight);
        // The new content may change the marker's size.
        mMarkerView.measureAndLayout();
        mMarkerView.draw(canvas, p.x, p.y);
    }
}
