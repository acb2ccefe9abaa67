/*
 * Shows daily, monthly and yearly email report checkboxes with save and back buttons, and keeps
 * the boxes matched to app state. Clicks never set a box directly; each one sends a named action
 * string through sendAction. While the fragment is resumed, it holds a subscription whose updates
 * arrive in handleAction, and handleAction sets each box from the user's EmailReport. Views are
 * bound in onCreateView and unbound in onDestroyView. The tracker is fetched in onViewCreated
 * before onResume uses it.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.enums.Tutorial;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.EmailReport;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import rx.Subscription;

public class ReportFragment extends BaseFragment {

    /**
     * This is the tag passed to removeSelf when the back button is pressed.
     */
    public static String TAG = ReportFragment.class.getSimpleName();

    @BindView(R.id.daily_report_cb)
    CheckBox mDailyReportCb;
    @BindView(R.id.monthly_report_cb)
    CheckBox mMonthlyReportCb;
    @BindView(R.id.yearly_report_cb)
    CheckBox mYearlyReportCb;
    @BindView(R.id.report_save_btn)
    Button mSaveBtn;

    public static ReportFragment newInstance(Bundle extras){
        ReportFragment reportFragment = new ReportFragment();
        reportFragment.setArguments(extras);
        return reportFragment;
    }

    private Unbinder unbinder;
    private Subscription mSubscription;
    private Tracker mTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retain this fragment
        setRetainInstance(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // bind butter knife
        this.unbinder = ButterKnife.bind(this, view);
        // Keep unbinder: onDestroyView unbinds through it, and a second unbind on the same
        // instance throws.
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SolarD application = (SolarD) getActivity().getApplication();
        // mTracker is set here, before onResume, which uses it without a null check.
        mTracker = application.getDefaultTracker();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind the views
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Email Report");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // subscribe(this) routes state updates to handleAction, and the returned subscription is
        // stored so onPause can release it.
        mSubscription = createSubscription().subscribe(this);
        showTutorial(Tutorial.TUTORIAL_REPORT);
    }

    /**
     * This pairs with onResume, so state updates reach handleAction only between resume and pause.
     */
    @Override
    public void onPause() {
        // remove the state subscription
        unsubscribe(mSubscription);
        super.onPause();
    }

    @Override
    public void onDetach() {
        // The restore action is sent on every detach, whether or not onSave ran.
        sendAction("restoreToggledEmail()");
        super.onDetach();
    }

    @Override
    public void handleAction(AppStateModel stateModel) {
        // Every update closes the progress dialog, then overwrites all three boxes from the stored
        // flags, replacing any checked state left by a click.
        dismissProgressDialog();
        EmailReport report = stateModel.getUser().getEmailReport();
        mDailyReportCb.setChecked(report.isDaily());
        mMonthlyReportCb.setChecked(report.isMonthly());
        mYearlyReportCb.setChecked(report.isYearly());
    }

    @OnClick(R.id.daily_report_cb)
    protected void toggleDailyEmail() {
        // Android has already flipped the box on click; this only asks for the toggle, and the box
        // shows the stored value again on the next handleAction.
        sendAction("toggleDailyEmail()");
    }

    @OnClick(R.id.monthly_report_cb)
    protected void toggleMonthlyEmail() {
        sendAction("toggleMonthlyEmail()");
    }

    @OnClick(R.id.yearly_report_cb)
    protected void toggleYearlyEmail() {
        sendAction("toggleYearlyEmail()");
    }

    @OnClick(R.id.report_save_btn)
    protected void onSave() {
        // Unlike the toggles, saving calls the longer sendAction overload with true, -1 and the
        // saving_ string resource.
        sendAction("saveToggledEmail()", true, -1, R.string.saving_);
    }

    @Override
    @OnClick(R.id.fragment_report_back_btn)
    protected void onBackPressed() {
        // The back button's click reaches this method through the binder's listener, and
        // removeSelf is given this fragment and its TAG.
        removeSelf(this, TAG);
    }
}
