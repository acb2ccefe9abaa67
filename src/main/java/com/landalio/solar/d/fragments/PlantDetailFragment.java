/*
 * Shows one plant as a header image and a scrolling list of its details under a collapsing
 * toolbar. onCreate reads the plant from the fragment arguments. onViewCreated sizes the image to
 * the screen width at a 16:9 ratio, reads the map zoom and scale, and then fills the list, title
 * and image if a plant is present. The image is the plant's own URL or, when that is empty, a
 * satellite static map centred on the plant's location. The toolbar home item and the back button
 * both lead to onBackPressed, which removes the fragment.
 */
package com.landalio.solar.d.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.adapters.PlantDetailAdapter;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.PlantModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.parceler.Parcels;

public class PlantDetailFragment extends BaseFragment {
    public static String TAG = PlantDetailFragment.class.getSimpleName();

    public static PlantDetailFragment newInstance(Bundle bundle) {
        PlantDetailFragment plantDetailFragment = new PlantDetailFragment();
        plantDetailFragment.setArguments(bundle);
        return plantDetailFragment;
    }

    // Models
    private PlantModel mPlantModel;
    /**
     * Static map URL format with these placeholders in order: centre location, zoom, width x
     * height, scale, map type, marker colour and marker location; setPlantImage supplies its
     * arguments in this order.
     */
    final String STATIC_MAP_IMAGE_URL = "https://maps.googleapis.com/maps/api/staticmap?center=%s&zoom=%d&size=%dx%d&scale=%d&maptype=%s&markers=color:%s|%s",
            MAP_TYPE = "satellite", MARKER_COLOR = "blue";
    /**
     * Width over height, so dividing the screen width by this ratio gives the image height.
     */
    final float IMAGE_RATIO = 16f/9f;

    // Views
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.plant_detail_image) ImageView mPlantImage;
    @BindView(R.id.plant_detail_toolbar) Toolbar mToolbar;
    @BindView(R.id.plant_detail_toolbar_back_btn) FrameLayout mBackBtn;
    @BindView(R.id.plant_detail_list) RecyclerView mRecyclerView;
    private Unbinder unbinder;

    // Vars
    private Tracker mTracker;
    /**
     * Set in onViewCreated and reused when building the map URL, so the requested map matches the
     * size of the image view.
     */
    private int mImgWidth, mImgHeight, mImageZoom, mImageScale;

    public PlantDetailFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mPlantModel across configuration changes without reading
        // the arguments again.
        setRetainInstance(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mPlantModel = Parcels.unwrap(bundle.getParcelable("plant_detail"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plant_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        AppCompatActivity parent = (AppCompatActivity) getActivity();
        // Makes this toolbar the activity's action bar, with the clear drawable set as its
        // navigation icon below.
        parent.setSupportActionBar(mToolbar);

        mToolbar.setNavigationIcon(R.drawable.clear_btn);
        mCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        mCollapsingToolbar.setExpandedTitleColor(Color.WHITE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setScrollingTouchSlop(1);
        mRecyclerView.setHasFixedSize(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        mImgWidth = displayMetrics.widthPixels;
        // For example, a 1080 px wide screen gives 1080 / (16/9) = 607.5, which is truncated to
        // 607 px.
        mImgHeight = (int) (displayMetrics.widthPixels / IMAGE_RATIO);

        // The cast requires the image's parent to be a FrameLayout; the view is sized to match the
        // map size requested later.
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) mPlantImage.getLayoutParams();
        layoutParams.width = mImgWidth;
        layoutParams.height = mImgHeight;
        mPlantImage.setLayoutParams(layoutParams);

        // Read before setPlantImage, which formats these values into the map URL.
        mImageZoom = getResources().getInteger(R.integer.map_zoom);
        mImageScale = getResources().getInteger(R.integer.map_scale);

        // Without a plant, the list, title and image stay empty.
        if (mPlantModel != null) {
            setPlantDetails();
            setPlantImage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Plant Detail");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // No state updates are handled on this screen
    @Override
    public void handleAction(final AppStateModel stateModel) {

    }

    private void setPlantImage() {

        String imageUrl = mPlantModel.getImageUrl();
        // A null or empty URL falls back to a map of the plant's location, and the same location
        // string is used for both the centre and the marker.
        if (TextUtils.isEmpty(imageUrl)) {
            String plantLatLng = mPlantModel.getLocationString();
            imageUrl = String.format(STATIC_MAP_IMAGE_URL, plantLatLng, mImageZoom,
                    mImgWidth, mImgHeight, mImageScale, MAP_TYPE, MARKER_COLOR, plantLatLng);
        }

        // The placeholder shows while loading, and no_image covers both a null model and a failed
        // load; skipMemoryCache keeps this image out of Glide's memory cache.
        Glide.with(this)
                .load(imageUrl)
                .centerCrop()
                .placeholder(R.drawable.image_loading)
                .fallback(R.drawable.no_image)
                .error(R.drawable.no_image)
                .skipMemoryCache(true)
                .into(mPlantImage);
    }

    private void setPlantDetails() {
        // The adapter receives the plant flattened into rows by toList, and the toolbar title is
        // the value of the plant's name.
        PlantDetailAdapter adapter = new PlantDetailAdapter(mPlantModel.toList());
        mRecyclerView.setAdapter(adapter);
        mCollapsingToolbar.setTitle(mPlantModel.getName().getValue());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is handled here and reported as consumed; any other item goes to the
        // superclass.
        boolean returnValue = false;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }

        return returnValue;
    }

    @Override
    @OnClick(R.id.plant_detail_toolbar_back_btn)
    protected void onBackPressed() {
        removeSelf(this, TAG);
    }
}
