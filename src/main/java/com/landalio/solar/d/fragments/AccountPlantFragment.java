/*
 * Shows the plants of the account from the app state. onCreateView inflates and binds the view,
 * and onViewCreated sets up the list with an empty adapter. While the screen is resumed, a
 * subscription passes each changed state to handleAction, which refreshes the adapter. The back
 * button calls removeSelf under this fragment's TAG.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.adapters.PlantListAdapter;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.models.AppStateModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import rx.Subscription;

/**
 * The account's plant list; a row opens the plant's details (see PlantListAdapter).
 */
public class AccountPlantFragment extends BaseFragment {

    /**
     * This name is the tag the fragment is shown under and the one passed to removeSelf.
     */
    public static String TAG = AccountPlantFragment.class.getSimpleName();

    @BindView(R.id.fragment_account_plant_list)
    RecyclerView mPlantList;

    private PlantListAdapter mPlantListAdapter;
    private Unbinder unbinder;
    private Subscription mSubscription;
    private Tracker mTracker;

    public static AccountPlantFragment newInstance(Bundle args) {
        AccountPlantFragment fragment = new AccountPlantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives activity recreation and only its view is rebuilt, which is why the
        // bindings are released in onDestroyView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_plant, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes that the application class is SolarD.
        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPlantList.setLayoutManager(layoutManager);

        // The adapter opens the details through the activity, so it gets the activity.
        mPlantListAdapter = new PlantListAdapter(getActivity(), new ArrayList<>());
        // The list starts empty, and rows arrive with the first state passed to handleAction.
        mPlantList.setAdapter(mPlantListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls mPlantList, so the retained fragment does not keep the destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Plants");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // distinctUntilChanged skips a state equal to the previous one, so the adapter is not
        // reset for nothing. Subscribing here and unsubscribing in onPause limits updates to the
        // visible screen.
        mSubscription = createSubscription().distinctUntilChanged().subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribe(mSubscription);
    }

    @Override
    public void handleAction(AppStateModel stateModel) {
        // Any progress dialog still showing is dismissed as soon as a state arrives.
        dismissProgressDialog();
        mPlantListAdapter.setPlantList(stateModel.getPlants());
    }

    @Override
    @OnClick(R.id.fragment_account_plant_back_btn)
    protected void onBackPressed() {
        // The back button binding also calls this method.
        removeSelf(this, TAG);
    }
}
