package com.landalio.solar.d.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner that tells its listener when its list is opened. The closing is not seen by the spinner
 * itself: the host calls performClosedEvent once it knows the list is gone (e.g. when its window
 * gets the focus back).
 */
public class SolarDSpinner extends Spinner {

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened();

        void onSpinnerClosed();
    }

    private OnSpinnerEventsListener mListener;
    /**
     * True from a click until performClosedEvent.
     */
    private boolean mOpenInitiated = false;

    public SolarDSpinner(Context context) {
        super(context);
    }

    public SolarDSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolarDSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // Remembered so that the host sends the closed event only after a real opening.
        mOpenInitiated = true;
        if (mListener != null) {
            mListener.onSpinnerOpened();
        }
        // The listener hears of the opening before the list is shown.
        return super.performClick();
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        mListener = listener;
    }

    public void performClosedEvent() {
        // Clears the flag and notifies even without an opening. Checking hasBeenOpened first is up
        // to the caller.
        mOpenInitiated = false;
        if (mListener != null) {
            mListener.onSpinnerClosed();
        }
    }

    public boolean hasBeenOpened() {
        return mOpenInitiated;
    }
}
