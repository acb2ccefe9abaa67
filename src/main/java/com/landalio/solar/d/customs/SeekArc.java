package com.landalio.solar.d.customs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.landalio.solar.d.R;

/**
 * Arc gauge of the dashboard: a track open at the bottom, the progress drawn over it from the
 * left end, and a thumb (the weather icon) at the end of the progress. It only shows a value; it
 * takes no touches.
 */
public class SeekArc extends View {

    // The arc starts at the lower left and runs clockwise over the top to the lower right.
    private static final float START_ANGLE = 135f;
    /**
     * A 270° sweep leaves a 90° gap centred at the bottom.
     */
    private static final float SWEEP_ANGLE = 270f;

    /**
     * Until setMax is called, progress is a percentage.
     */
    private int mMax = 100;
    private int mProgress = 0;
    private Drawable mThumb;
    private boolean mShowThumb = true;
    private int mThumbSize;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public SeekArc(Context context) {
        super(context);
        init(context);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeekArc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();
        float arcWidth = res.getDimension(R.dimen.seek_arc_width);
        mThumbSize = res.getDimensionPixelSize(R.dimen.seek_arc_thumb_size);

        mArcPaint.setStyle(Paint.Style.STROKE);
        // Round caps reach half a stroke past each arc end.
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(arcWidth);
        mArcPaint.setColor(res.getColor(R.color.seek_arc_track));

        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(arcWidth);
        mProgressPaint.setColor(res.getColor(R.color.seek_arc_progress));
    }

    public void setMax(int max) {
        mMax = max;
        // Keeps the progress on the new scale.
        setProgress(mProgress);
    }

    public void setProgress(int progress) {
        // Kept within 0..max. With a max below 0, the progress becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public void setThumb(Drawable thumb) {
        mThumb = thumb;
        invalidate();
    }

    public void setShowThumb(boolean showThumb) {
        mShowThumb = showThumb;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Room for half the thumb (or half the stroke) around the arc, so neither is cut off.
        final float inset = Math.max(mThumbSize, mArcPaint.getStrokeWidth()) / 2f;
        final float left = getPaddingLeft() + inset;
        final float top = getPaddingTop() + inset;
        final float width = getWidth() - getPaddingRight() - inset - left;
        final float height = getHeight() - getPaddingBottom() - inset - top;
        // The smaller side sets the radius, so the arc stays circular in a non-square view.
        final float radius = Math.min(width, height) / 2f;
        // Nothing is drawn while the view is smaller than the insets, e.g. before layout.
        if (radius <= 0) return;

        final float centerX = left + width / 2f;
        final float centerY = top + height / 2f;
        mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);

        // A max of 0 or less leaves the progress at the start.
        final float progressSweep = (mMax > 0) ? SWEEP_ANGLE * mProgress / mMax : 0f;
        if (progressSweep > 0) {
            canvas.drawArc(mArcRect, START_ANGLE, progressSweep, false, mProgressPaint);
        }

        if (mShowThumb && mThumb != null) {
            // Canvas angles run clockwise from 3 o'clock with y pointing down, so progress 0 puts
            // the thumb at the lower left end.
            final double angle = Math.toRadians(START_ANGLE + progressSweep);
            final int thumbX = Math.round(centerX + (float) (radius * Math.cos(angle)));
            final int thumbY = Math.round(centerY + (float) (radius * Math.sin(angle)));
            final int half = mThumbSize / 2;
            // Right and bottom add the full size, so an odd thumb size keeps its size.
            mThumb.setBounds(thumbX - half, thumbY - half, thumbX - half + mThumbSize, thumbY - half + mThumbSize);
            mThumb.draw(canvas);
        }
    }
}
