/*
 * Shows the rewards of the latest app state in a vertical list and logs a screen view each time
 * the tab resumes. onCreateView inflates and binds the layout, then onViewCreated gives the list a
 * layout manager and an adapter that starts empty. Between onResume and onPause a subscription
 * from BaseFragment feeds states to handleAction, which passes the rewards to the adapter and
 * redraws the list. The instance is retained, so the fields outlive the view, but each new view
 * gets a new adapter.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.adapters.RewardListAdapter;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.models.AppStateModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import rx.Subscription;

/**
 * The rewards tab of SolarDActivity: the rewards of the state in a list.
 */
public class RewardFragment extends BaseFragment {

    public static String TAG = RewardFragment.class.getSimpleName();

    @BindView(R.id.fragment_reward_list)
    RecyclerView mRewardList;

    private RewardListAdapter mRewardListAdapter;
    private Unbinder unbinder;
    private Subscription mSubscription;
    private Tracker mTracker;

    public static RewardFragment newInstance(Bundle args) {
        RewardFragment fragment = new RewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the fragment and its fields outlive the
        // destroyed view; onViewCreated still builds a fresh adapter for each new view.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRewardList.setLayoutManager(layoutManager);

        // The list gets an empty adapter at once, so it has one before any state arrives;
        // handleAction fills it later.
        mRewardListAdapter = new RewardListAdapter(this, new ArrayList<>());
        mRewardList.setAdapter(mRewardListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this mRewardList is null, so nothing may touch the list until onCreateView binds
        // the next view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Reward");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // distinctUntilChanged drops an emission equal to the previous one, so a repeated push
        // does not rebuild the list; the subscription is released in onPause, so states reach
        // handleAction only while the tab is resumed.
        mSubscription = createSubscription().distinctUntilChanged().subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribe(mSubscription);
    }

    @Override
    public void handleAction(AppStateModel stateModel) {
        // Any progress dialog still open is closed once a state arrives, even when it has no
        // rewards.
        dismissProgressDialog();
        // setRewardList does not notify the list itself.
        mRewardListAdapter.setRewardList(stateModel.getRewards());
        mRewardListAdapter.notifyDataSetChanged();
    }
}
