package com.landalio.solar.d.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Graph modes (daily, monthly, yearly) of the toolbar spinner. The toolbar label shows the
 * selected mode; the open list marks it in bold.
 */
public class GraphDropdownAdapter extends ArrayAdapter<String> {

    /**
     * Starts at the first mode. The host must call setSelectedPosition; the adapter does not
     * follow the spinner by itself.
     */
    private int mSelectedPosition = 0;

    public GraphDropdownAdapter(Context context, String[] graphModes) {
        super(context, android.R.layout.simple_spinner_item, graphModes);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public String getSelectedItem() {
        // Throws if the position is outside the modes, e.g. on an empty array.
        return getItem(mSelectedPosition);
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        // Both styles are set because convertView may be a recycled row that was bold.
        view.setTypeface(null, (position == mSelectedPosition) ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
