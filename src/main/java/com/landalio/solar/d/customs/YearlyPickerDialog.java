package com.landalio.solar.d.customs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.NumberPicker;

/**
 * Year picker of the yearly graph; the limits keep the choice inside the graph's years.
 */
public class YearlyPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnYearSetListener {
        void onYearSet(NumberPicker yearPicker, int year);
    }

    // The same bounds as DatePicker's defaults, used until limits are set.
    private static final int DEFAULT_MIN_YEAR = 1900;
    private static final int DEFAULT_MAX_YEAR = 2100;

    private final OnYearSetListener mListener;
    private final NumberPicker mYearPicker;

    public YearlyPickerDialog(Context context, OnYearSetListener listener, int year) {
        super(context);
        // May be null; then OK only closes the dialog.
        mListener = listener;

        mYearPicker = new NumberPicker(context);
        // Typing is blocked, since a typed value is only taken when the text field loses the
        // focus.
        mYearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mYearPicker.setWrapSelectorWheel(false);
        mYearPicker.setMinValue(DEFAULT_MIN_YEAR);
        mYearPicker.setMaxValue(DEFAULT_MAX_YEAR);
        // A year outside the bounds is clamped, since wrapping is off.
        mYearPicker.setValue(year);
        setView(mYearPicker);

        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
    }

    public void setMinYear(int minYear) {
        // NumberPicker moves the value inside the new range by itself.
        mYearPicker.setMinValue(minYear);
    }

    public void setMaxYear(int maxYear) {
        // As with setMinYear, the current value is moved into the new range.
        mYearPicker.setMaxValue(maxYear);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mListener != null) {
            // The value is read at OK time. Cancel or dismiss reports nothing.
            mListener.onYearSet(mYearPicker, mYearPicker.getValue());
        }
    }
}
