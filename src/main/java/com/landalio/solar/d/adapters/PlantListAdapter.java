/*
 * Shows plants in a RecyclerView and opens a detail screen for the tapped plant. setPlantList
 * copies the list and notifies, and onBindViewHolder fills the name, panel description and
 * warranty text of each row. It also sets a click handler that passes the plant on to
 * PlantDetailFragment.
 */
package com.landalio.solar.d.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.solar.d.MainActivity;
import com.landalio.solar.d.R;
import com.landalio.solar.d.fragments.PlantDetailFragment;
import com.landalio.solar.d.models.PlantModel;
import com.landalio.solar.d.viewholders.PlantListViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class PlantListAdapter extends RecyclerView.Adapter<PlantListViewHolder>{
    List<PlantModel> mPlantList = new ArrayList<>();
    Activity mActivity;

    public PlantListAdapter(Activity activity, List<PlantModel> list) {
        mActivity = activity;
        setPlantList(list);
    }

    public void setPlantList(List<PlantModel> list) {
        // The copy means later changes to the caller's list show up only when setPlantList is
        // called again.
        mPlantList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public PlantListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plant_list_item, parent, false);
        return new PlantListViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(PlantListViewHolder holder, int position) {
        PlantModel plant = mPlantList.get(position);
        holder.setName(plant.getName().getValue());
        // Panel count and power are separated by two spaces and followed by a trailing space.
        holder.setDesc(String.format("%s  %s ", plant.getPanelNumberString(), plant.getPanelPowerString()));
        // The warranty row reads as "label : value" from the warranty date field.
        holder.setWarranty(String.format("%s : %s", plant.getWarrantyExpireDate().getLabel(), plant.getWarrantyExpireDate().getValue()));
        // The plant is wrapped with Parceler under the "plant_detail" key. The activity passed to
        // the constructor must be a MainActivity, or this cast fails on click.
        holder.setOnClickListener((v) -> {
            Bundle args = new Bundle();
            args.putParcelable("plant_detail", Parcels.wrap(plant));

            PlantDetailFragment plantDetailFragment= PlantDetailFragment.newInstance(args);
            ((MainActivity)mActivity).addSubContent(plantDetailFragment, PlantDetailFragment.TAG);
        });
    }

    @Override
    public int getItemCount() {
        return mPlantList.size();
    }
}
