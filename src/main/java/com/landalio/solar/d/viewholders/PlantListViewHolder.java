/*
 * Row holder for a plant list. The constructor binds the card, three text fields and an icon view,
 * and the setters fill the text or attach a click handler.
 */
package com.landalio.solar.d.viewholders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonTextView;

public class PlantListViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.plant_item_name) TextView vName;
    @BindView(R.id.plant_item_desc) TextView vDesc;
    @BindView(R.id.plant_item_warranty) TextView vWarranty;
    @BindView(R.id.plant_item_card) CardView vCardView;
    @BindView(R.id.plant_item_icon) IcomoonTextView vBtn;

    public PlantListViewHolder(View itemView) {
        super(itemView);
        // All bound fields stay null until this returns, so setters must come after it.
        ButterKnife.bind(this, itemView);
    }

    public void setName(CharSequence name) {
        vName.setText(name);
    }

    public void setDesc(CharSequence desc) {
        vDesc.setText(desc);
    }

    public void setWarranty(CharSequence warranty) {
        vWarranty.setText(warranty);
    }

    /**
     * The listener is set on the whole card, so a tap anywhere on the row triggers it, not just
     * the icon.
     */
    public void setOnClickListener(View.OnClickListener v) {
        vCardView.setOnClickListener(v);
    }
}
