/*
 * Dashboard screen for the current plant. On resume it reports a "Dashboard" screen view to the
 * Analytics tracker, subscribes itself to the shared state stream with repeated equal items
 * skipped, and shows the dashboard tutorial. Each state received by handleAction is stored and
 * written into the date, the daily totals and the generation arc, whose progress is animated only
 * when a preference flag is set. The toolbar buttons open plant or customer lists built from the
 * last stored state, and pausing stops the animation and the subscription.
 */
package com.landalio.solar.d.fragments;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.apps.SolarDUtils;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.customs.SeekArc;
import com.landalio.solar.d.enums.Tutorial;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.DashboardDailyModel;
import com.landalio.solar.d.models.DashboardDataModel;
import com.landalio.solar.d.models.DashboardGenerationModel;
import com.landalio.solar.d.models.DashboardModel;
import com.landalio.solar.d.models.DataModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.parceler.Parcels;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Subscription;

public class HomeFragment extends BaseFragment {


    /**
     * Obtained in onViewCreated and used on every resume.
     */
    private Tracker mTracker;
    /**
     * Only created when the arc is animated, which is why onPause checks it for null.
     */
    private ValueAnimator seekArcAnimator;

    @BindView(R.id.home_date)
    TextView mDate;
    @BindView(R.id.home_seek_arc)
    SeekArc mSeekArc;
    @BindView(R.id.home_seek_start)
    TextView mSeekStart;
    @BindView(R.id.home_seek_end)
    TextView mSeekEnd;
    @BindView(R.id.home_seek_power_amt)
    IcomoonTextView mPowerAmt;
    @BindView(R.id.home_seek_power_unit)
    TextView mPowerUnit;
    @BindView(R.id.home_seek_power_time)
    TextView mPowerTime;
    @BindView(R.id.home_dairy_gen_amt)
    TextView mDailyGenAmt;
    @BindView(R.id.home_dairy_gen_unit)
    TextView mDailyGenUnit;
    @BindView(R.id.home_co2_point_amt)
    TextView mCO2Amt;
    @BindView(R.id.home_co2_point_unit)
    TextView mCO2Unit;
    @BindView(R.id.home_daily_con)
    TextView mDailyConAmt;
    @BindView(R.id.home_daily_con_unit)
    TextView mDailyConUnit;


    private Subscription mSubscription;
    /**
     * Null until the first state arrives; both toolbar handlers ignore taps until then.
     */
    private AppStateModel mAppStateModel;

    private Unbinder unbinder;

    public static String TAG = HomeFragment.class.getSimpleName();

    public static HomeFragment newInstance(Bundle args) {
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mAppStateModel and mTracker across configuration changes
        // while the views are rebuilt.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the app's Application object to be SolarD, otherwise the cast throws.
        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Dashboard");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mSubscription = createSubscription()
                .distinctUntilChanged()
                .subscribe(this);
        showTutorial(Tutorial.TUTORIAL_DASHBOARD);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops the update listener from calling setProgress on the arc while the
        // screen is paused.
        if (seekArcAnimator != null && seekArcAnimator.isRunning()) seekArcAnimator.cancel();
        unsubscribe(mSubscription);
    }

    @Override
    public void handleAction(AppStateModel appStateModel) {
        mAppStateModel = appStateModel;
        setDashboardData();
    }

    private void setDashboardData() {
        // The state's "now" must be in yyyyMMdd form, or parse throws; it is shown with the full
        // month name in the device's default locale.
        LocalDate locationDate = LocalDate.parse(mAppStateModel.getApp().getNow(), DateTimeFormatter.ofPattern("yyyyMMdd"));
        mDate.setText(locationDate.format(DateTimeFormatter.ofPattern("dd MMMM yyyy")));

        DashboardModel dashboardModel = mAppStateModel.getDashboard();

        // A null daily or generation part leaves those views showing whatever they showed before.
        DashboardDailyModel dailyModel = dashboardModel.getDaily();
        if (dailyModel != null) setDailyDataToField(dailyModel);

        DashboardGenerationModel genAtTime = dashboardModel.getGeneration();
        if (genAtTime != null) setGenerationDataToField(genAtTime);
    }


    /**
     * The value fills the amount view and the label with its suffix fills the unit view.
     */
    private void setDataToField(DataModel dataModel, TextView amt, TextView unit) {
        amt.setText(dataModel.getValue());
        unit.setText(dataModel.getLabelWithSuffix());
    }

    private void setDailyDataToField(DashboardDailyModel dailyModel) {
        setDataToField(dailyModel.getEnergyGenerated(), mDailyGenAmt, mDailyGenUnit);
        setDataToField(dailyModel.getCo2Reduction(), mCO2Amt, mCO2Unit);
        setDataToField(dailyModel.getEnergyConsumed(), mDailyConAmt, mDailyConUnit);
    }

    private void setGenerationDataToField(DashboardGenerationModel genAtTime) {
        DashboardDataModel min = genAtTime.getMin();
        mSeekStart.setText(min.getLabel());
        DashboardDataModel max = genAtTime.getMax();
        mSeekEnd.setText(max.getLabel());
        // The max entry's index becomes the arc's maximum, on the same scale as the progress index
        // set below.
        mSeekArc.setMax(max.getIndex());

        // The icon name from the state chooses the weather drawable used as the arc thumb.
        int id = SolarDUtils.getDashboardWeatherImageIdByName(genAtTime.getIcon());
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        mSeekArc.setThumb(drawable);
        // Disabled so the arc only displays progress and cannot be dragged.
        mSeekArc.setEnabled(false);
        int progress = genAtTime.getIndex();
        // an index of -1 means there is no generation right now (night)
        if (progress == -1) {
            mSeekArc.setShowThumb(false);
            mPowerAmt.setText(R.string.icomoon_night);
            // INVISIBLE rather than GONE keeps the unit's space, so the amount does not shift at
            // night.
            mPowerUnit.setVisibility(View.INVISIBLE);
        } else {
            mSeekArc.setShowThumb(true);
            setSeekProgress(progress);
            mPowerAmt.setText(genAtTime.getLabel());
            mPowerUnit.setText(genAtTime.getSuffix());
            mPowerUnit.setVisibility(View.VISIBLE);
        }
        // The title is shown both at night and during generation.
        mPowerTime.setText(genAtTime.getTitle());
    }

    /**
     * The flag is cleared before use, so the animation plays once until something sets the flag
     * again; e.g. with progress 8 the arc runs from 0 to 8 over 1000 ms, fast at first and slowing
     * near 8.
     */
    private void setSeekProgress(int progress) {
        boolean isAnimate = SolarDPreferences.isAnimateSeekArc();
        SolarDPreferences.setAnimateSeekArc(false);
        if (isAnimate) {
            seekArcAnimator = ValueAnimator.ofInt(0, progress);
            seekArcAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
            seekArcAnimator.setDuration(1000);
            seekArcAnimator.addUpdateListener(animation -> {
                int animProgress = (Integer) animation.getAnimatedValue();
                mSeekArc.setProgress(animProgress);
            });
            seekArcAnimator.start();
        } else {
            mSeekArc.setProgress(progress);
        }
    }

    @Override
    public <V extends View> void onToolbarLeftButtonClicked(V view) {
        if (mAppStateModel != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("plant_list", Parcels.wrap(mAppStateModel.getPlants()));
            bundle.putInt("current_plant", mAppStateModel.getApp().getCurrentPlant());

            replaceSubContent(PlantCheckableListFragment.newInstance(bundle), PlantCheckableListFragment.TAG);
        }
    }

    @Override
    public <V extends View> void onToolbarRightButtonClicked(V view) {
        if (mAppStateModel != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("customer_list", Parcels.wrap(mAppStateModel.getCustomers()));
            bundle.putInt("current_customer", mAppStateModel.getApp().getCurrentCustomer());
            // Marks the customer list as closable; the plant list is given no such flag.
            bundle.putBoolean("closable", true);
            replaceSubContent(CustomerListFragment.newInstance(bundle), CustomerListFragment.TAG);
        }
    }
}
