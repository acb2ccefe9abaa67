/*
 * Shows plants as radio-button rows with single selection and text filtering. The full list from
 * construction stays fixed in mOrgPlantList, and the shown list mPlantList is replaced by
 * setPlantList or by filter results; getCount, getItem and getPosition read the shown list. The
 * selection is a row position plus references to that row's views, so a click restyles the
 * previous row directly without a rebind. getView reapplies the selection styling to each row it
 * binds.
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
import com.landalio.solar.d.models.PlantModel;

import java.util.ArrayList;
import java.util.List;

public class PlantCheckableListAdapter extends ArrayAdapter<PlantModel> {
    private LayoutInflater mInflater;
    List<PlantModel> mPlantList;
    /**
     * Full list from the constructor; filtering always searches this one, and setPlantList does
     * not replace it.
     */
    List<PlantModel> mOrgPlantList;
    Filter mFilter;
    /**
     * Position of the selected row within mPlantList, or -1 for none.
     */
    int mSelectedPosition = -1;
    /**
     * These four fields hold the views of the row last shown as selected, so setPreviousView can
     * restyle that row when another one is clicked.
     */
    TextView mSelectetedDesc;
    TextView mSelectetedPlantName;
    TextView mSelectetedWarranty;
    RadioButton mSelectedRB;

    public PlantCheckableListAdapter(Context context, List<PlantModel> list) {
        super(context, R.layout.plant_list_checkable_item, list);
        mInflater = LayoutInflater.from(context);
        // Copies keep later changes to the caller's list from changing what is shown; the
        // overrides below read these copies, not the list passed to super.
        mPlantList = new ArrayList<>(list);
        mOrgPlantList = new ArrayList<>(list);
    }

    public void setPlantList(List<PlantModel> list) {
        // The selected position is kept, so it now points at whatever plant sits at that index in
        // the new list.
        mPlantList = new ArrayList<>(list);
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlantCheckableItemHolder holder;

        // A new row view gets its holder stored as the tag, and a recycled view reuses that
        // holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.plant_list_checkable_item, parent, false);
            holder = new PlantCheckableItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlantCheckableItemHolder) convertView.getTag();
        }

        // Listeners are set on every bind because a recycled row may now show another position;
        // tapping either the radio button or the whole row selects it.
        holder.radioButton.setOnClickListener(v ->
            holder.setItemChecked(position)
        );
        holder.layout.setOnClickListener(v ->
            holder.setItemChecked(position)
        );

        // Styling runs before the text. For the selected position it also records this row's views
        // as the selected ones, since recycling may have moved that row onto other views.
        setHolderView(holder, position);
        // When position is past the shown list, the text is not set and a recycled row keeps its
        // old text.
        if (mPlantList.size() > position) {
            PlantModel plant = mPlantList.get(position);
            holder.plantName.setText(plant.getName().getValue());
            holder.desc.setText(String.format("%s  %s ", plant.getPanelNumberString(), plant.getPanelPowerString()));
            holder.warranty.setText(plant.getWarrantyExpireDate().getLabelWithValue());
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return mPlantList.size();
    }

    @Override
    public PlantModel getItem(int position) {
        return mPlantList.get(position);
    }

    @Override
    public int getPosition(PlantModel item) {
        return mPlantList.indexOf(item);
    }

    /**
     * Every call clears the selection, because filtering changes which plant each position refers
     * to; the first call also builds the filter.
     */
    @Override
    public Filter getFilter() {
        mSelectedPosition = -1;
        if (mFilter == null) {
            mFilter = createFilter();
        }
        return mFilter;
    }

    ///////////////////
    // Filter
    /////////////////
    private Filter createFilter() {
        // The new filter is stored in mFilter and also returned, so getFilter builds it only once.
        mFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<PlantModel> filteredList = new ArrayList<>();
                // A null or empty constraint restores the full list. Otherwise only the constraint
                // is lowercased before the contains check, e.g. "Nor" becomes "nor" and matches a
                // filter string holding "north".
                if ( constraint != null && constraint.length() != 0) {
                    String filterString = constraint.toString().toLowerCase();
                    for (PlantModel detail : mOrgPlantList) {
                        String check = detail.toFilterString();
                        if (check.contains(filterString)) {
                            filteredList.add(detail);
                        }
                    }
                } else {
                    filteredList.addAll(mOrgPlantList);
                }
                results.values = filteredList;
                results.count = filteredList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The results replace the shown list; an empty result invalidates the data set
                // instead of only reporting a change.
                mPlantList = (ArrayList)results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };

        return mFilter;
    }

    ///////////////////
    // Selection
    /////////////////
    public int getSelectedPosition() {
        // Returns the model's getIndex() for the plant in the selected row, not the row number; -1
        // when nothing is selected.
        if(mSelectedPosition != -1) {
            PlantModel plant = mPlantList.get(mSelectedPosition);
            return plant.getIndex();
        } else {
            return -1;
        }
    }

    public void setSelectedPosition(int position) {
        // Invalidating rebinds the visible rows, so setHolderView styles the new selection and
        // clears the old one.
        mSelectedPosition = position;
        notifyDataSetInvalidated();
    }

    private void setHolderView(PlantCheckableItemHolder holder, int position) {
        if (position==mSelectedPosition) {
            holder.plantName.setTextColor(SolarD.COLOR_PRIMARY);
            holder.desc.setTextColor(SolarD.COLOR_PRIMARY);
            holder.warranty.setTextColor(SolarD.COLOR_PRIMARY);
            holder.radioButton.setChecked(true);
            mSelectedPosition = position;
            mSelectedRB = holder.radioButton;
            mSelectetedPlantName = holder.plantName;
            mSelectetedDesc = holder.desc;
            mSelectetedWarranty = holder.warranty;
        } else {
            holder.plantName.setTextColor(Color.BLACK);
            holder.desc.setTextColor(Color.DKGRAY);
            holder.warranty.setTextColor(Color.DKGRAY);
            holder.radioButton.setChecked(false);
        }
    }
    /**
     * Restores unselected styling on the views last recorded as selected; the null checks cover
     * the case where no row has been selected yet.
     */
    private void setPreviousView() {
        if (mSelectedRB != null) {
            mSelectedRB.setChecked(false);
        }
        if (mSelectetedPlantName != null) {
            mSelectetedPlantName.setTextColor(Color.BLACK);
        }
        if (mSelectetedDesc != null) {
            mSelectetedDesc.setTextColor(Color.DKGRAY);
        }
        if (mSelectetedWarranty != null) {
            mSelectetedWarranty.setTextColor(Color.DKGRAY);
        }
    }

    /**
     * Holds one row's views. Its click handler changes the adapter's selection fields directly.
     */
    protected class PlantCheckableItemHolder {
        @BindView(R.id.plant_checkable_item_layout)
        LinearLayout layout;
        @BindView(R.id.plant_checkable_item_btn)
        RadioButton radioButton;
        @BindView(R.id.plant_checkable_item_plant_name)
        TextView plantName;
        @BindView(R.id.plant_checkable_item_desc)
        TextView desc;
        @BindView(R.id.plant_checkable_item_warranty)
        TextView warranty;

        PlantCheckableItemHolder(View view) {
            // Fills the annotated fields through the view binder for this holder class.
            ButterKnife.bind(this, view);
        }

        public void setItemChecked(int position) {
            // Clicking the row that is already selected does nothing. Otherwise the previous row
            // is restyled and this row takes over the selection without a notify, so only those
            // two rows change.
            if (position!=mSelectedPosition) {
                setPreviousView();

                // set view for select view
                plantName.setTextColor(SolarD.COLOR_PRIMARY);
                desc.setTextColor(SolarD.COLOR_PRIMARY);
                warranty.setTextColor(SolarD.COLOR_PRIMARY);
                radioButton.setChecked(true);
                mSelectedPosition = position;

                mSelectedRB = radioButton;
                mSelectetedPlantName = plantName;
                mSelectetedDesc = desc;
                mSelectetedWarranty = warranty;
            }
        }
    }
}
