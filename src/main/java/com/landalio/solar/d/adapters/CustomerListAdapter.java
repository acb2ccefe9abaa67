/*
 * Shows customers as single-choice rows with a radio button and narrows them by a text query. The
 * adapter keeps two copies of the given list: mOrgCustomerList stays whole, while the filter
 * replaces mCustomerList, which getView, getCount, getItem and getPosition read. The chosen row is
 * stored as its position in the filtered list, plus references to that row's radio button and text
 * views. A click can then uncheck and recolor the previous row directly through setPreviousView
 * without redrawing the list.
 */
package com.landalio.solar.d.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.models.CustomerModel;

import java.util.ArrayList;
import java.util.List;

public class CustomerListAdapter extends ArrayAdapter<CustomerModel> {

    /**
     * Holds the views of one row; getView stores it as the inflated view's tag, so each view is
     * bound only once however often it is recycled.
     */
    protected class CustomerItemHolder {

        @BindView(R.id.customers_item_layout)
        LinearLayout layout;
        @BindView(R.id.customers_item_btn)
        RadioButton radioButton;
        @BindView(R.id.customers_item_title)
        TextView title;
        @BindView(R.id.customers_item_sub_title)
        TextView subTitle;
        @BindView(R.id.customers_item_active)
        TextView active;

        CustomerItemHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Clicking the position already chosen does nothing. Otherwise the old row is reset first,
         * then this row is colored, checked and stored as the selection, so only one visible row
         * looks selected.
         */
        public void setItemChecked(int position) {
            if (position != mSelectedPosition) {
                CustomerListAdapter.this.setPreviousView();
                title.setTextColor(SolarD.COLOR_PRIMARY);
                subTitle.setTextColor(SolarD.COLOR_PRIMARY);
                radioButton.setChecked(true);
                mSelectedPosition = position;
                mSelectedRB = radioButton;
                mSelectetedTitle = title;
                mSelectetedSubTitle = subTitle;
            }
        }
    }

    /**
     * -1 means nothing is chosen; any other value is a position in mCustomerList, not in the
     * original list.
     */
    int mSelectedPosition = -1;
    /**
     * These are references to recycled row views, so they may by now display another customer;
     * setPreviousView resets them regardless.
     */
    RadioButton mSelectedRB;
    TextView mSelectetedTitle;
    TextView mSelectetedSubTitle;
    List<CustomerModel> mCustomerList;
    List<CustomerModel> mOrgCustomerList;
    Filter mFilter;
    private LayoutInflater mInflater;

    public CustomerListAdapter(Context context, List<CustomerModel> customerList) {
        super(context, R.layout.customer_list_item, customerList);
        mInflater = LayoutInflater.from(context);
        // Copying keeps filtering from altering the caller's list and keeps the full set available
        // when the query is emptied.
        mCustomerList = new ArrayList<>(customerList);
        mOrgCustomerList = new ArrayList<>(customerList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomerItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.customer_list_item, parent, false);
            holder = new CustomerItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CustomerItemHolder) convertView.getTag();
        }

        // Listeners are set on every bind, not only on inflation, because a recycled row must
        // report its new position.
        holder.radioButton.setOnClickListener(view -> holder.setItemChecked(position));
        holder.layout.setOnClickListener(view -> holder.setItemChecked(position));

        // Styling runs on every bind so that a view recycled from the selected row loses its color
        // and check.
        setHolderView(holder, position);

        if (mCustomerList.size() > position) {
            CustomerModel model = mCustomerList.get(position);
            holder.title.setText(model.getFullName());
            holder.subTitle.setText(model.getSubtitle());
            holder.active.setText(model.getStatus());
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return mCustomerList.size();
    }

    @Override
    public CustomerModel getItem(int position) {
        return mCustomerList.get(position);
    }

    @Override
    public int getPosition(CustomerModel item) {
        return mCustomerList.indexOf(item);
    }

    @Override
    public Filter getFilter() {
        // Every call clears the selection, since positions change once filtering runs; the
        // filter is built on the first call.
        mSelectedPosition = -1;
        if (mFilter == null) {
            return createFilter();
        }
        return mFilter;
    }

    private Filter createFilter() {
        mFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs off the UI thread and reads only mOrgCustomerList; publishResults then
                // swaps the result in on the UI thread.
                FilterResults results = new FilterResults();
                ArrayList<CustomerModel> list = new ArrayList<>();
                // A null or empty query restores every customer. Otherwise the lowercased query
                // must appear as a substring of the model's filter string, e.g. "ann" keeps a
                // customer whose filter string contains "joanna".
                if (constraint == null || constraint.length() == 0) {
                    list.addAll(mOrgCustomerList);
                } else {
                    String filterString = constraint.toString().toLowerCase();
                    for (CustomerModel m : mOrgCustomerList) {
                        String modelStr = m.toFilterString();
                        if (modelStr.contains(filterString)) {
                            list.add(m);
                        }
                    }
                }
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mCustomerList = (ArrayList<CustomerModel>) results.values;
                // An empty result invalidates the data set instead of only reporting a change.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return mFilter;
    }

    public int getSelectedPosition() {
        // Maps the chosen filtered position to the model's own index, so the caller gets a value
        // that does not shift with the filter; returns -1 when nothing is chosen.
        return mSelectedPosition != -1 ? mCustomerList.get(mSelectedPosition).getIndex() : -1;

    }

    /**
     * Takes a position in the current list; invalidating redraws every row, so setHolderView marks
     * the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.mSelectedPosition = selectedPosition;
        notifyDataSetInvalidated();
    }

    private void setHolderView(CustomerItemHolder holder, int position) {
        // Besides styling, this branch refreshes the stored view references, because the selected
        // row may now be drawn in a different recycled view.
        if (position == mSelectedPosition) {
            holder.title.setTextColor(SolarD.COLOR_PRIMARY);
            holder.subTitle.setTextColor(SolarD.COLOR_PRIMARY);
            holder.radioButton.setChecked(true);
            mSelectedPosition = position;
            mSelectedRB = holder.radioButton;
            mSelectetedTitle = holder.title;
            mSelectetedSubTitle = holder.subTitle;
        } else {
            holder.title.setTextColor(Color.BLACK);
            holder.subTitle.setTextColor(Color.DKGRAY);
            holder.radioButton.setChecked(false);
        }
    }

    /**
     * Each reference is checked for null because nothing may have been selected yet.
     */
    private void setPreviousView() {
        if (mSelectedRB != null) {
            mSelectedRB.setChecked(false);
        }
        if (mSelectetedTitle != null) {
            mSelectetedTitle.setTextColor(Color.BLACK);
        }
        if (mSelectetedSubTitle != null) {
            mSelectetedSubTitle.setTextColor(Color.DKGRAY);
        }
    }
}
