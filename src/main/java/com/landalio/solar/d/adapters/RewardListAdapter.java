/*
 * Shows rewards in a RecyclerView, each row with a title, a price and a circle image chosen from
 * its position, and opens a detail fragment on tap. The list is copied in setRewardList without
 * any change notice. Clicks go through the owning fragment's activity, which has to be a
 * SolarDActivity at that moment.
 */
package com.landalio.solar.d.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.solar.d.R;
import com.landalio.solar.d.SolarDActivity;
import com.landalio.solar.d.fragments.PlantDetailFragment;
import com.landalio.solar.d.models.RewardModel;
import com.landalio.solar.d.viewholders.RewardListViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class RewardListAdapter extends RecyclerView.Adapter<RewardListViewHolder>{
    List<RewardModel> mRewardList = new ArrayList<>();
    Fragment mFragment;

    public RewardListAdapter(Fragment fragment, List<RewardModel> list) {
        mFragment = fragment;
        setRewardList(list);
    }

    public void setRewardList(List<RewardModel> list) {
        // No change notice is sent, so a caller replacing the list after the adapter is attached
        // must notify it.
        mRewardList = new ArrayList<>(list);
    }

    @Override
    public RewardListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_list_item, parent, false);
        return new RewardListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardListViewHolder holder, int position) {
        RewardModel reward = mRewardList.get(position);
        holder.setTitle(reward.getTitle());
        holder.setPrice(reward.getPrice());
        // Divisibility is checked by 2, then 3, then 5, so the first match wins. Position 0 gives
        // blue-white, 4 or 10 gives consumption, 9 or 15 gives guarantee, 5 or 25 gives
        // generation, and 1 or 7 gives blue-white.
        if (position != 0 && position % 2 == 0) {
            holder.setImage(R.drawable.circle_consumtion);
        } else if (position != 0 && position % 3 == 0) {
            holder.setImage(R.drawable.circle_guarantee);
        } else if (position != 0 && position % 5 == 0) {
            holder.setImage(R.drawable.circle_generation);
        } else {
            holder.setImage(R.drawable.circle_blue_white);
        }
        // The reward is wrapped under "reward_detail" and shown in a PlantDetailFragment added
        // with that same tag; the fragment must be attached to a SolarDActivity when the row is
        // tapped.
        holder.setOnClickListener((v) -> {
            Bundle args = new Bundle();
            args.putParcelable("reward_detail", Parcels.wrap(reward));

            PlantDetailFragment plantDetailFragment= PlantDetailFragment.newInstance(args);
            ((SolarDActivity)mFragment.getActivity()).addSubContent(plantDetailFragment,"reward_detail");
        });
    }

    @Override
    public int getItemCount() {
        return mRewardList.size();
    }
}
