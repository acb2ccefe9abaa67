/*
 * Row holder for a notification list. Its constructor binds five text views and one separator view
 * from the item layout, and each setter then writes one value into its view. The setters depend on
 * that binding, and any of them called before it succeeds would hit a null field.
 */
package com.landalio.solar.d.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalio.solar.d.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.noti_code) TextView vCode;
    @BindView(R.id.noti_date) TextView vDate;
    @BindView(R.id.noti_msg) TextView vMessage;
    @BindView(R.id.noti_sys_id) TextView vSysId;
    @BindView(R.id.noti_plant_name) TextView  vPlantName;
    @BindView(R.id.noti_seperator) View vSeperator;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        // This must run before any setter, since the fields stay null until it does.
        ButterKnife.bind(this, itemView);
    }

    public void setCode(String code) {
        vCode.setText(code);
    }

    public void setDate(String date) {
        vDate.setText(date);
    }

    public void setMessage(String msg) {
        vMessage.setText(msg);
    }

    public void setSysId(String id) {
        vSysId.setText(id);
    }

    public void setPlantName(String name) {
        vPlantName.setText(name);
    }

    /**
     * Takes a View visibility constant such as View.GONE, for example to hide the divider under
     * the last row.
     */
    public void setSeperatorVisibility(int visibility) {
        vSeperator.setVisibility(visibility);
    }
}
