/*
 * Shows a list of DataModel entries as label and value rows in a RecyclerView, each value shown
 * with its suffix. Each row's holder comes from the plant detail item layout and is filled from
 * the entry at that position.
 */
package com.landalio.solar.d.adapters;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.solar.d.R;
import com.landalio.solar.d.models.DataModel;
import com.landalio.solar.d.viewholders.PlantDetailViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PlantDetailAdapter extends RecyclerView.Adapter<PlantDetailViewHolder> {
    List<DataModel> mPlantList = new ArrayList<>();

    public PlantDetailAdapter(List<DataModel> list) {
        setPlantList(list);
    }

    public void setPlantList(List<DataModel> list) {
        // Copies the list but sends no change notice, so a caller replacing the list after the
        // adapter is attached must notify it.
        mPlantList = new ArrayList<>(list);
    }

    @Override
    public PlantDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plant_detail_list_item, parent, false);
        return new PlantDetailViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(PlantDetailViewHolder holder, int position) {
        DataModel plant = mPlantList.get(position);
        holder.setLabel(plant.getLabel());
        // Value and suffix are joined by a space, then trimmed so an empty suffix leaves no
        // trailing space: value 12 with suffix "kWh" gives "12 kWh", and with suffix "" gives
        // "12".
        String value = String.format("%s %s", plant.getValue(), plant.getSuffix()).trim();
        holder.setValue(value);
    }

    @Override
    public int getItemCount() {
        return mPlantList.size();
    }
}
