package com.landalio.solar.d.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalio.solar.d.R;

/**
 * Holds one plant row of the generation summary: the plant name and the checkbox that counts the
 * plant in the summary.
 */
public class SummaryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.summary_item_plant_name) TextView vPlantName;
    @BindView(R.id.summary_item_checkbox) CheckBox vCheckBox;
    /**
     * The field name is spelt vSeperator, and the ViewBinder assigns it under that name.
     */
    @BindView(R.id.summary_item_separator) View vSeperator;

    public SummaryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setPlantName(CharSequence name) {
        vPlantName.setText(name);
    }

    /**
     * Takes a View visibility constant, such as View.GONE for the first row.
     */
    public void setSeperatorVisibility(int visibility) {
        vSeperator.setVisibility(visibility);
    }

    /**
     * A recycled holder keeps the last listener, so a new listener must be set before setChecked.
     * Otherwise the previous row's listener fires for the new row.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        vCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Calls the listener set before, if the state changes.
     */
    public void setChecked(boolean checked) {
        vCheckBox.setChecked(checked);
    }
}
