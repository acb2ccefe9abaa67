/*
 * Account screen that shows the user's name, name abbreviation and CO2 figures, with menu cards
 * that open sub-screens, reporting, support and logout. Views are bound in onCreateView and
 * released in onDestroyView. App state is subscribed in onResume and dropped in onPause, and each
 * distinct state reaches handleAction. A logged-out state clears stored session data and may show
 * login; otherwise the admin and user pair decides whether reporting is disabled, and the user
 * fills the labels. Logout from the menu asks for confirmation, then sends a logout action
 * carrying the Firebase instance token.
 */
package com.landalio.solar.d.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.UserModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.iid.FirebaseInstanceId;

import rx.Subscription;

public class AccountFragment extends BaseFragment {
    public static String TAG = AccountFragment.class.getSimpleName();

    @BindView(R.id.account_username)
    TextView mFullname;

    @BindView(R.id.account_user_img_holder)
    TextView mNameAbbr;

    @BindView(R.id.account_co2_point_lbl)
    TextView mCO2PointLbl;

    @BindView(R.id.account_co2_point_amt)
    TextView mCO2PointAmt;

    @BindView(R.id.account_plant_menu)
    CardView mPlantBtn;

    @BindView(R.id.account_gen_sum_menu)
    CardView mSummaryBtn;

    @BindView(R.id.account_noti_menu)
    CardView mNotificationBtn;

    @BindView(R.id.account_report_menu)
    CardView mReportBtn;

    @BindView(R.id.account_report_menu_icon)
    IcomoonTextView mReportIcon;

    @BindView(R.id.account_report_menu_label)
    TextView mReportLabel;

    @BindView(R.id.account_support_menu)
    CardView mSupportBtn;

    @BindView(R.id.account_logout_menu)
    CardView mLogoutBtn;

    private Tracker mTracker;

    private Unbinder unbinder;

    private Subscription mSubscription;

    public static AccountFragment newInstance(Bundle bundle) {
        AccountFragment accountFragment = new AccountFragment();
        accountFragment.setArguments(bundle);
        return accountFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance survives activity recreation but its view does not, so binding is
        // redone in onCreateView and undone in onDestroyView every time.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Kept so onDestroyView can clear the bindings, since the retained fragment would
        // otherwise keep holding the old views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SolarD application = (SolarD) getActivity().getApplication();
        // Set before onResume runs, and onResume relies on it being non-null.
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
        mTracker.setScreenName("Account");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // distinctUntilChanged skips a state equal to the previous one, so repeated emissions
        // don't redo the clearing or updating, and the fragment itself is the subscriber. A new
        // subscription is made on every resume and ended in onPause.
        mSubscription = createSubscription().distinctUntilChanged().subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribe(mSubscription);
    }

    @Override
    public void handleAction(AppStateModel stateModel) {
        // Logged-out state wipes cookies, web views and stored preferences before showing login,
        // so the next login starts clean. Inside the main screen, SolarDFragment shows login.
        if (TextUtils.equals(stateModel.getApp().getLogin().getStatus(), "NOT_LOGGED_IN")) {
            clearCookie();
            clearWebView();
            clearCordovaCookie();
            SolarDPreferences.clearPreferences();
            if (getParentFragment() == null) changeContent(LoginFragment.newInstance(null), LoginFragment.TAG);
        } else {
            // The admin check runs first. It only ever disables, and nothing here re-enables the
            // report views while this view lives.
            updateViewAdmin(stateModel.getAdmin(), stateModel.getUser());
            updateView(stateModel.getUser());
            checkIsFromNotification();
        }
    }

    private void disableView(View view) {
        // Both flags are cleared, so the card neither reacts to taps nor appears enabled.
        view.setClickable(false);
        view.setEnabled(false);
    }

    private void updateViewAdmin(UserModel admin, UserModel user) {
        // An empty admin uid means the session did not come from a link; only a linked, different
        // user has reporting disabled. With no user yet there is none to compare.
        boolean isFromLink = !TextUtils.isEmpty(admin.getUid());
        // Example: admin uid "a" with user uid "b" disables reporting, while the same uid, an
        // empty admin uid or no user leaves it alone. admin itself must not be null.
        boolean isSameUser = user == null || TextUtils.equals(admin.getUid(), user.getUid());
        if (isFromLink && !isSameUser) {
            disableView(mReportBtn);
            disableView(mReportIcon);
            disableView(mReportLabel);
        }
    }

    private void updateView(UserModel userModel) {
        // Without a user, every text falls back to "-" and the label falls back to its string
        // resource.
        if (userModel == null) {
            mFullname.setText("-");
            mNameAbbr.setText("-");
            mCO2PointLbl.setText(R.string.co2_point_lbl);
            mCO2PointAmt.setText("-");
        } else {
            mFullname.setText(userModel.getFullName());
            mNameAbbr.setText(userModel.getNameAbbr());
            mCO2PointLbl.setText(userModel.getCO2ReductionLbl());
            mCO2PointAmt.setText(userModel.getCO2ReductionValue());
        }
    }

    private void checkIsFromNotification() {
        // The flag is one-shot: once seen it is reset to false, so only the first state update
        // after it was set finds it true.
        boolean isFromNotification = SolarDPreferences.getBooleanPreferences("fromNotification", false);
        if (isFromNotification) {
            SolarDPreferences.setBooleanPreferences("fromNotification", false);
        }
    }

    @Override
    public <V extends View> void onToolbarLeftButtonClicked(V button) {

    }

    @Override
    public <V extends View> void onToolbarRightButtonClicked(V button) {
        // The login flag is cleared before the action is sent, and this path skips the
        // confirmation dialog that the menu entry uses.
        SolarDPreferences.setLogin(false);
        sendAction("logout();");
    }

    @Override
    public void onToolbarImageButtonClicked(ImageButton button) {

    }


    @OnClick(R.id.account_plant_menu)
    protected void onPlantMenuClicked() {
        // Each menu card swaps the sub-content for a new fragment created with null arguments.
        replaceSubContent(AccountPlantFragment.newInstance(null), AccountPlantFragment.TAG);
    }

    @OnClick(R.id.account_gen_sum_menu)
    protected void onSummaryMenuClicked() {
        replaceSubContent(SummaryFragment.newInstance(null), SummaryFragment.TAG);
    }

    @OnClick(R.id.account_noti_menu)
    protected void onNotificationMenuClicked() {
        replaceSubContent(NotificationFragment.newInstance(null), NotificationFragment.TAG);
    }

    @OnClick(R.id.account_report_menu)
    protected void onReportMenuClicked() {
        replaceSubContent(ReportFragment.newInstance(null), ReportFragment.TAG);
    }

    @OnClick(R.id.account_support_menu)
    protected void onSupportMenuClicked() {
        replaceSubContent(ContactUsFragment.newInstance(null), ContactUsFragment.TAG);
    }

    @OnClick(R.id.account_logout_menu)
    protected void onLogoutMenuClicked() {

        // mAlertDialog comes from the base class. Its title, message and both buttons are set
        // again on every tap, and each set replaces the previous listener.
        mAlertDialog.setTitle("Confirm Logout");
        mAlertDialog.setMessage("Are you sure you want to logout?");

        mAlertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                "OK",
                (dialog, which) -> {
                    // The token is read only when OK is pressed, not when the dialog opens.
                    String token = FirebaseInstanceId.getInstance().getToken();
                    // A missing token becomes empty, giving "logout('', 'android');" rather than
                    // embedding null.
                    if (TextUtils.isEmpty(token)) token = "";
                    String action = String.format("logout('%s', 'android');", token);
                    sendAction(action, true, -1, R.string.logging_out_);
                });

        mAlertDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                "Cancel",
                (dialog, which) -> dialog.dismiss());

        mAlertDialog.show();
    }
}
