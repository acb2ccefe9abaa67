package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.enums.Tutorial;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.NearMeModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import rx.Subscription;

/**
 * Nearby tab: shows the plants of the state's nearme list as markers on a map, with the camera on
 * the plant the page chose (currentPlantInMap).
 */
public class NearMeFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Tag under which this fragment is looked up and removed.
     */
    public static String TAG = NearMeFragment.class.getSimpleName();

    // Close enough to tell the nearby plants apart.
    private static final float MAP_ZOOM = 12f;

    /**
     * ButterKnife sets this in onCreateView, and unbind sets it back to null.
     */
    @BindView(R.id.near_me_map)
    MapView mMapView;

    private GoogleMap mMap;
    private AppStateModel mAppStateModel;
    private Subscription mSubscription;
    private Unbinder unbinder;
    private Tracker mTracker;

    public static NearMeFragment newInstance(Bundle args) {
        NearMeFragment nearMeFragment = new NearMeFragment();
        nearMeFragment.setArguments(args);
        return nearMeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so mAppStateModel survives configuration changes while the map view is rebuilt.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The map view must get the fragment's lifecycle calls; its map arrives in onMapReady.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This must run before unbinder.unbind(), because unbinding sets mMapView to null.
        mMapView.onDestroy();
        // The map belongs to the destroyed view; a new view brings a new one.
        mMap = null;
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view gets the fragment's resume and pause as well, so the map only runs while
        // the tab is visible.
        mMapView.onResume();
        mTracker.setScreenName("Near Me");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The subscription lives from onResume to onPause, so only a visible tab handles states.
        // distinctUntilChanged drops a push equal to the one before, so an unchanged state does
        // not redraw the markers.
        mSubscription = createSubscription()
                .distinctUntilChanged()
                .subscribe(this);
        showTutorial(Tutorial.TUTORIAL_NEAR_ME);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        unsubscribe(mSubscription);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The my-location layer is only switched on when location permission is held.
        if (SolarD.havePermissionLocation(getContext())) {
            mMap.setMyLocationEnabled(true);
        }
        // A state that arrived before the map is shown now.
        if (mAppStateModel != null) showPlants();
    }

    @Override
    public void handleAction(AppStateModel appStateModel) {
        mAppStateModel = appStateModel;
        // Without a map yet, onMapReady shows the plants.
        if (mMap != null) showPlants();
    }

    private void showPlants() {
        // The markers are rebuilt from scratch on every state; without clear() each push would
        // stack duplicates on the old markers.
        mMap.clear();
        // An empty nearme list leaves the map with no markers.
        List<NearMeModel> nearme = mAppStateModel.getNearme();
        for (NearMeModel plant : nearme) {
            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(plant.getLatitude(), plant.getLongitude()))
                    .title(plant.getLabel())
                    .snippet(getString(R.string.near_me_plant_size, plant.getPlantSize())));
        }

        // The camera stays where it is when the index points at no plant, e.g. an empty list.
        int current = mAppStateModel.getApp().getCurrentPlantInMap();
        // With 3 plants, only indexes 0 to 2 move the camera; -1 or 3 leave it where it is.
        if (current >= 0 && current < nearme.size()) {
            NearMeModel plant = nearme.get(current);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(plant.getLatitude(), plant.getLongitude()), MAP_ZOOM));
        }
    }
}
