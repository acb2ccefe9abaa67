package com.landalio.solar.d.adapters;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.fragments.GraphPageFragment;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Pager with one graph page per date, each page showing the same GraphFilter.
 */
public class GraphPageAdapter extends FragmentPagerAdapter {

    List<LocalDate> mItems = new ArrayList<>();
    GraphFilter mFilter;
    GraphPageFragment.OnGraphPageSelectedListener mListener;

    public GraphPageAdapter(FragmentManager fm,
                            List<LocalDate> items,
                            GraphFilter filter,
                            GraphPageFragment.OnGraphPageSelectedListener listener) {
        super(fm);
        mFilter = filter;
        mListener = listener;
        setList(items);
    }

    public void setList(List<LocalDate> items) {
        // Copies the list so outside changes do not alter the page count behind the pager's back.
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public GraphPageFragment getItem(int position) {
        Bundle args = new Bundle();
        // pages run in reverse order of the item list
        args.putInt("index", mItems.size() - position - 1);
        // The filter goes by enum name so the page can rebuild it with valueOf.
        args.putString("graphFilter", mFilter.name());
        return GraphPageFragment.newInstance(args, mListener);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * Pages are kept by their index, which counts back from the newest date, so a page made for
     * a list of another size is found again for the same date.
     */
    @Override
    public long getItemId(int position) {
        return mItems.size() - position - 1;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = ((GraphPageFragment) object).getArguments().getInt("index");
        return index < mItems.size() ? mItems.size() - index - 1 : POSITION_NONE;
    }
}
