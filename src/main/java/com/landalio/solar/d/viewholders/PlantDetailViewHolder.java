/*
 * Holds one row of the plant details list; its two views are bound once in the constructor, so an
 * adapter can set a label and a value on each row it reuses.
 */
package com.landalio.solar.d.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalio.solar.d.R;

/**
 * Holds one label and value row of the plant details.
 */
public class PlantDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.plant_detail_item_label) TextView vLabel;
    @BindView(R.id.plant_detail_item_value) TextView vValue;

    public PlantDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setLabel(CharSequence label) {
        vLabel.setText(label);
    }

    public void setValue(CharSequence value) {
        vValue.setText(value);
    }
}
