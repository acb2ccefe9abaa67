package com.landalio.solar.d.customs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

import org.threeten.bp.YearMonth;

/**
 * Month and year picker of the monthly graph. The limits keep the choice inside the graph's
 * months: the year picker runs between the limit years, and the month picker offers only the
 * months of the chosen year that lie inside the limits.
 */
public class MonthlyPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    /**
     * Called only when OK is pressed, never on cancel.
     */
    public interface OnMonthYearSetListener {
        /**
         * @param month zero-based, as in DatePicker
         */
        void onMonthYearSet(NumberPicker monthPicker, NumberPicker yearPicker, int month, int year);
    }

    // The same bounds as DatePicker's defaults, used until limits are set.
    private static final int DEFAULT_MIN_YEAR = 1900;
    private static final int DEFAULT_MAX_YEAR = 2100;

    private final OnMonthYearSetListener mListener;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mYearPicker;
    private final String[] mMonthNames;
    private YearMonth mMinYearMonth;
    private YearMonth mMaxYearMonth;

    /**
     * @param month zero-based, as in DatePicker
     */
    public MonthlyPickerDialog(Context context, OnMonthYearSetListener listener, int year, int month) {
        super(context);
        mListener = listener;
        // Short month names of the default locale; some locales add a 13th, empty name.
        mMonthNames = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);

        mMonthPicker = new NumberPicker(context);
        mYearPicker = new NumberPicker(context);
        // Typing into the pickers is blocked, since a typed value is only taken when the text
        // field loses the focus.
        mMonthPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mYearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mMonthPicker.setWrapSelectorWheel(false);
        mYearPicker.setWrapSelectorWheel(false);

        mYearPicker.setMinValue(DEFAULT_MIN_YEAR);
        mYearPicker.setMaxValue(DEFAULT_MAX_YEAR);
        // The year is set first, because the month range depends on it. A year outside the bounds
        // is clamped, since wrapping is off.
        mYearPicker.setValue(year);
        updateMonthRange();
        // Set after the range. Before that, the month picker's range is 0 to 0, and any month
        // would be clamped to 0.
        mMonthPicker.setValue(month);
        // Changing the year re-limits the months, e.g. onto or off a limit year.
        mYearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateMonthRange());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(mMonthPicker);
        layout.addView(mYearPicker);
        setView(layout);

        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
    }

    public void setMinYearMonth(YearMonth minYearMonth) {
        mMinYearMonth = minYearMonth;
        // The year range is set first, so the year value is clamped before the month range is
        // computed from it.
        mYearPicker.setMinValue(minYearMonth.getYear());
        updateMonthRange();
    }

    public void setMaxYearMonth(YearMonth maxYearMonth) {
        mMaxYearMonth = maxYearMonth;
        mYearPicker.setMaxValue(maxYearMonth.getYear());
        updateMonthRange();
    }

    /**
     * Limits the months to the limit months in the limit years; NumberPicker moves the value
     * inside the new range by itself.
     */
    private void updateMonthRange() {
        final int year = mYearPicker.getValue();
        // YearMonth months run 1–12 and the picker 0–11. A minimum of March 2015 gives months
        // 2..11 in 2015.
        final int minMonth = (mMinYearMonth != null && year == mMinYearMonth.getYear())
                ? mMinYearMonth.getMonthValue() - 1 : 0;
        final int maxMonth = (mMaxYearMonth != null && year == mMaxYearMonth.getYear())
                ? mMaxYearMonth.getMonthValue() - 1 : 11;
        // The names are dropped first: NumberPicker checks them against each new bound.
        mMonthPicker.setDisplayedValues(null);
        mMonthPicker.setMinValue(minMonth);
        mMonthPicker.setMaxValue(maxMonth);
        // The end index is exclusive, so the names match the range: minMonth 2, maxMonth 11 gives
        // 10 names.
        mMonthPicker.setDisplayedValues(Arrays.copyOfRange(mMonthNames, minMonth, maxMonth + 1));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mListener != null) {
            // The month is the picker's zero-based value, not a YearMonth month.
            mListener.onMonthYearSet(mMonthPicker, mYearPicker, mMonthPicker.getValue(), mYearPicker.getValue());
        }
    }
}
