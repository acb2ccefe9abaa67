/*
 * A static support screen. It inflates its layout, binds the back button, and reports a "Support"
 * screen view to the analytics tracker on each resume. It removes itself when back is pressed. It
 * opens no app state subscription, so handleAction has nothing to do.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.models.AppStateModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Support contact details; the texts come from the layout's string resources.
 */
public class ContactUsFragment extends BaseFragment {

    /**
     * This name is both the tag the fragment is shown under and the one passed to removeSelf.
     */
    public static String TAG = ContactUsFragment.class.getSimpleName();

    private Unbinder unbinder;
    private Tracker mTracker;

    public static ContactUsFragment newInstance(Bundle args) {
        ContactUsFragment fragment = new ContactUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across activity recreation, and only its view is rebuilt.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        // The Unbinder is kept so that onDestroyView can detach the back button.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SolarD application = (SolarD) getActivity().getApplication();
        // The tracker is fetched here because onViewCreated runs before onResume, which uses it.
        mTracker = application.getDefaultTracker();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the button binding, so the retained fragment keeps no destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is sent on every resume, including a return from a screen opened over
        // this one.
        mTracker.setScreenName("Support");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // No state updates are handled on this screen
    @Override
    public void handleAction(AppStateModel stateModel) {

    }

    @Override
    @OnClick(R.id.fragment_contact_us_back_btn)
    protected void onBackPressed() {
        // The back button binding also calls this method.
        removeSelf(this, TAG);
    }
}
