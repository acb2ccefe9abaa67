/*
 * Shows one checkable row per plant and reports generation totals for the checked rows.
 * setPlantList copies the list, redraws the rows and recomputes the totals, and each checkbox
 * change updates the set of checked positions and recomputes again. calculateSummary walks the
 * checked positions and feeds each plant's yesterday, monthly, yearly and lifetime generation into
 * a new GenerationSummaryModel, which it hands to the listener. The checked set can be saved and
 * restored through getSelectedSet and setSelectedSet.
 */
package com.landalio.solar.d.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.solar.d.R;
import com.landalio.solar.d.models.GenerationSummaryModel;
import com.landalio.solar.d.models.PlantModel;
import com.landalio.solar.d.viewholders.SummaryViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryViewHolder> {

    private List<PlantModel> mPlantList = new ArrayList<>();
    /**
     * Holds row positions, not plant identities, so a reordered or shorter list keeps the same
     * positions checked; those past a shorter list's end count for nothing.
     */
    private Set<Integer> mSelectedPosition = new HashSet<>();
    /**
     * True until the first setPlantList, which checks every row; later lists keep whatever
     * positions are already checked.
     */
    private boolean firstSet = true;

    /**
     * The listener may be null; calculateSummary then still builds the model but passes it to no
     * one.
     */
    public SummaryAdapter(OnRowCheckedChangeListener listener) {
        mListener = listener;
    }

    public void setPlantList(List<PlantModel> plantList) {
        // A set restored through setSelectedSet before this first call still gets every position
        // added on top of it.
        if (firstSet) {
            firstSet = false;
            // With three plants the set becomes {0, 1, 2}; an empty first list only flips the
            // flag, so later lists start with nothing checked.
            for (int i = 0; i < plantList.size(); i++) {
                mSelectedPosition.add(i);
            }
        }
        // Copied so that later changes to the caller's list don't alter the rows or the sums.
        mPlantList = new ArrayList<>(plantList);
        notifyDataSetChanged();
        // Runs after the list is replaced, so selected positions are resolved against the new
        // list.
        calculateSummary();
    }

    public void setSelectedSet(Set<Integer> selectedSet) {
        // Neither redraws rows nor recomputes; the restored state shows at the next bind and
        // enters the totals at the next setPlantList or checkbox change.
        mSelectedPosition = new HashSet<>(selectedSet);
    }

    public Set<Integer> getSelectedSet() {
        // Returns a copy, so callers can't change the adapter's selection through it.
        return new HashSet<>(mSelectedPosition);
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View itemView = inflater.inflate(R.layout.summary_item, parent, false);
        return new SummaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        PlantModel plantModel = mPlantList.get(position);

        holder.setPlantName(plantModel.getName().getValue());
        // The first row has no separator above it.
        holder.setSeperatorVisibility(position != 0 ? View.VISIBLE : View.GONE);
        // Set before setChecked so that any callback from restoring the state reports this row's
        // position, not the one the recycled holder showed last.
        holder.setOnCheckedChangeListener((buttonView, isChecked) -> handleRowCheckedChanged(position, isChecked));
        holder.setChecked(mSelectedPosition.contains(position));
    }

    @Override
    public int getItemCount() {
        return mPlantList.size();
    }

    private void handleRowCheckedChanged(final int position, final boolean isChecked) {
        if (isChecked) {
            mSelectedPosition.add(position);
        } else {
            // Set has only remove(Object), so the int boxes to Integer and is removed by value,
            // not by index.
            mSelectedPosition.remove(position);
        }
        calculateSummary();
    }

    private void calculateSummary() {
        // Calculate the total generations
        GenerationSummaryModel summaryModel = new GenerationSummaryModel();

        for (Integer idx : mSelectedPosition) {
            // Positions kept from a longer list can exceed the current one; for example, position
            // 4 with three plants is skipped rather than throwing.
            if (idx >= mPlantList.size()) {
                continue;
            }
            PlantModel plantModel = mPlantList.get(idx);

            summaryModel.addYesterdayGeneration(plantModel.getYesterdayGeneration());
            summaryModel.addMonthlyGeneration(plantModel.getMonthlyGeneration());
            summaryModel.addYearlyGeneration(plantModel.getYearlyGeneration());
            summaryModel.addLifetimeGeneration(plantModel.getLifetimeGeneration());
        }

        // Runs even when nothing is checked, and then passes a new model with nothing added to it.
        if (mListener != null) {
            mListener.onRowCheckedChanged(summaryModel);
        }
    }

    public interface OnRowCheckedChangeListener {
        void onRowCheckedChanged(GenerationSummaryModel summaryModel);
    }

    private OnRowCheckedChangeListener mListener;
}
