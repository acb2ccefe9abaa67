/*
 * Covers the screen with one tutorial's image until the user taps it; the tap records that
 * tutorial as not to be shown again and removes the fragment. The Tutorial travels in the
 * arguments under the "tutorial" key: newInstance(Tutorial) puts it there, onCreate reads it and
 * onViewCreated sets its image once the view is bound. Each resume logs a screen view with the
 * application's tracker.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.enums.Tutorial;
import com.landalio.solar.d.models.AppStateModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Shows a tutorial's image over the screen. A tap closes it and stores it as shown, so each
 * tutorial is shown once.
 */
public class TutorialFragment extends BaseFragment {

    public static String TAG = TutorialFragment.class.getSimpleName();

    @BindView(R.id.tutorial_image)
    ImageView mImage;

    private Tutorial mTutorial;
    private Unbinder unbinder;
    private Tracker mTracker;

    public static TutorialFragment newInstance(Tutorial tutorial) {
        Bundle args = new Bundle();
        args.putSerializable("tutorial", tutorial);
        return newInstance(args);
    }

    public static TutorialFragment newInstance(Bundle args) {
        TutorialFragment tutorialFragment = new TutorialFragment();
        tutorialFragment.setArguments(args);
        return tutorialFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so onCreate does not run again after a configuration change and mTutorial
        // stays set while only the view is rebuilt.
        setRetainInstance(true);
        // A fragment made through newInstance(Bundle) without a Tutorial under "tutorial" gets
        // null here and fails at setImageResource in onViewCreated.
        mTutorial = (Tutorial) getArguments().getSerializable("tutorial");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        mImage.setImageResource(mTutorial.getImageId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Tutorial");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // No state updates are handled on this screen; the screen below handles them.
    @Override
    public void handleAction(AppStateModel stateModel) {

    }

    @OnClick(R.id.tutorial_image)
    protected void onTutorialClicked() {
        // The flag is stored under the enum constant's name before the fragment removes itself by
        // its own TAG.
        SolarDPreferences.setShowTutorial(mTutorial.name(), false);
        removeSelf(this, TAG);
    }
}
