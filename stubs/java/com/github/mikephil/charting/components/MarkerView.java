package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stands in for MPAndroidChart 2.x (a chart renderer): a view the chart draws at the highlighted
 * entry. It inflates its layout into itself; the chart refreshes, measures and lays it out, then
 * calls draw(canvas, x, y) with the entry's position.
 */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Fills the marker's views for the highlighted entry before it is drawn. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Shift of the marker's left edge from the entry's x position. */
    public abstract int getXOffset(float xpos);

    /** Shift of the marker's top edge from the entry's y position. */
    public abstract int getYOffset(float ypos);

    /** Sizes the marker to its content, as it is drawn outside any layout pass. */
    public void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posx, float posy) {
        float x = posx + getXOffset(posx);
        float y = posy + getYOffset(posy);
        canvas.translate(x, y);
        draw(canvas);
        canvas.translate(-x, -y);
    }
}
