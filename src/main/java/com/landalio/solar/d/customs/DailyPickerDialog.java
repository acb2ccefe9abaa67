package com.landalio.solar.d.customs;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker of the daily graph; the limits keep the choice inside the graph's dates.
 */
public class DailyPickerDialog extends DatePickerDialog {

    /**
     * The month is zero-based, as in DatePicker.
     */
    public DailyPickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }

    /**
     * In milliseconds since the epoch, as DatePicker takes it.
     */
    public void setMinDate(long minDate) {
        getDatePicker().setMinDate(minDate);
    }

    /**
     * In milliseconds since the epoch; pair with setMinDate to bound the daily graph's range.
     */
    public void setMaxDate(long maxDate) {
        getDatePicker().setMaxDate(maxDate);
    }
}
