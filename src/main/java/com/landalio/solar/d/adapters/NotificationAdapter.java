/*
 * Shows notification entries in a RecyclerView, with each row inflated from the notification item
 * layout. Each row is filled from one model, with its event code, plant and system id turned into
 * labelled strings. The list can be emptied, appended to or replaced, and every change redraws the
 * whole list.
 */
package com.landalio.solar.d.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarDUtils;
import com.landalio.solar.d.models.NotificationItemModel;
import com.landalio.solar.d.viewholders.NotificationViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    List<NotificationItemModel> mItemList = new ArrayList<>();
    Activity mActivity;

    public NotificationAdapter(Activity activity) {
        mActivity = activity;
    }

    public void clear() {
        mItemList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, unlike setNotificationList, which replaces it.
     */
    public void addAll(List<NotificationItemModel> itemList) {
        mItemList.addAll(itemList);
        notifyDataSetChanged();
    }

    public void setNotificationList(List<NotificationItemModel> itemList) {
        // Copies the given list, so later changes the caller makes to it do not reach the adapter
        // until it is set again.
        mItemList = new ArrayList<>(itemList);
        notifyDataSetChanged();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item, parent, false);

        return new NotificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationItemModel notiItem = mItemList.get(position);
        holder.setCode(SolarDUtils.stringFormat("Event code: %s", notiItem.getErrorCode()));
        holder.setDate(notiItem.getDate());
        holder.setMessage(notiItem.getErrorMessage());
        holder.setPlantName(SolarDUtils.stringFormat("Plant: %s", notiItem.getPlantName()));
        holder.setSysId(SolarDUtils.stringFormat("System ID: %s", notiItem.getSystemId()));
        // The first row hides its separator so lines appear only between rows, e.g. three items
        // show two separators.
        holder.setSeperatorVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }
}
