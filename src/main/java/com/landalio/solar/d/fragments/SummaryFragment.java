/*
 * Shows the plant list from app state and, for the row the user checks, fills in yesterday's,
 * monthly, yearly and lifetime amounts. Views are bound in onCreateView and released in
 * onDestroyView. In between, onViewCreated sets up a vertical list whose SummaryAdapter reports
 * check changes back through onRowCheckedChanged. Each resume logs a screen view and subscribes
 * the fragment to the state stream from createSubscription, filtered so repeated plant lists are
 * skipped. Each pause cancels that subscription.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.adapters.SummaryAdapter;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.enums.Tutorial;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.GenerationSummaryModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import rx.Subscription;
import rx.functions.Func1;

public class SummaryFragment extends BaseFragment implements
        SummaryAdapter.OnRowCheckedChangeListener {

  public static String TAG = SummaryFragment.class.getSimpleName();

  @BindView(R.id.fragment_gen_sum_list) RecyclerView mSummaryList;
  @BindView(R.id.gen_sum_yesterday_amt)   TextView mYesterdayAmt;
  @BindView(R.id.gen_sum_monthly_amt)     TextView mMonthlyAmt;
  @BindView(R.id.gen_sum_yearly_amt)      TextView mYearlyAmt;
  @BindView(R.id.gen_sum_lifetime_amt)    TextView mLifetimeAmt;

  private Unbinder unbinder;

  private LinearLayoutManager mLayoutManager;
  private Tracker mTracker;

  private SummaryAdapter mSummaryListAdapter;
  private Subscription mSubscription;

  public static SummaryFragment newInstance(Bundle args) {
    SummaryFragment fragment = new SummaryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The instance survives configuration changes, so fields such as mTracker and the adapter
    // outlive any one view, while view fields are rebound in each onCreateView.
    setRetainInstance(true);
  }

  @Override @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_gen_sum, container, false);
    // The unbinder is kept so onDestroyView can release exactly these bindings.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Obtain the shared Tracker instance.
    SolarD application = (SolarD) getActivity().getApplication();
    mTracker = application.getDefaultTracker();

    mLayoutManager = new LinearLayoutManager(getActivity());
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    mSummaryList.setLayoutManager(mLayoutManager);
    // This tells the list its own size does not change with the adapter's contents.
    mSummaryList.setHasFixedSize(true);

    // Passing this makes the fragment receive the adapter's row check callbacks.
    mSummaryListAdapter = new SummaryAdapter(this);
    mSummaryList.setAdapter(mSummaryListAdapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view fields so the retained instance holds no views from a destroyed layout.
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();

    mTracker.setScreenName("Generation Summary");
    mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    // Only react when the plant list itself changes.
    mSubscription = createSubscription()
            .distinctUntilChanged(new Func1<String, String>() {
              @Override
              public String call(String jsonString) {
                // The comparison key is the plants serialized alone, so two states that differ
                // only outside the plant list give equal keys and the second is dropped.
                return checkObserveModel(jsonString);
              }
            })
            .subscribe(this);
    showTutorial(Tutorial.TUTORIAL_SUMMARY);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops state updates while paused, and onResume builds a fresh subscription.
    unsubscribe(mSubscription);
  }

  /**
   * This parses the whole state JSON and re-serializes only its plants, giving a string that
   * changes only when the plant list does.
   */
  final String checkObserveModel(String jsonString) {
    AppStateModel observedState =
            SolarD.GSON.fromJson(jsonString, AppStateModel.class);
    return SolarD.GSON.toJson(observedState.getPlants());
  }

  @Override
  public void handleAction(AppStateModel stateModel) {
    // Any progress dialog is hidden before the list shows the new plants.
    dismissProgressDialog();
    mSummaryListAdapter.setPlantList(stateModel.getPlants());
  }

  @OnClick(R.id.fragment_gen_sum_back_btn) @Override
  protected void onBackPressed() {
    // Removes this fragment, identified by TAG.
    removeSelf(this, TAG);
  }

  @Override
  public void onRowCheckedChanged(GenerationSummaryModel model) {
    // All four totals come from the checked row's model as unit strings and replace whatever the
    // previous row showed.
    mYesterdayAmt.setText(model.getYesterdayPowerUnit());
    mMonthlyAmt.setText(model.getMonthlyPowerUnit());
    mYearlyAmt.setText(model.getYearlyPowerUnit());
    mLifetimeAmt.setText(model.getLifetimePowerUnit());
  }
}
