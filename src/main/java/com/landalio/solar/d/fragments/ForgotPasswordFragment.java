/*
 * Screen where a user enters an email to request a password reset. onCreateView inflates the
 * layout and binds its views, onViewCreated fetches the analytics tracker, onResume logs the
 * screen view and subscribes to the state stream, and onPause drops that subscription. Send builds
 * a forgotPassword script call from the email. A later state carrying a successful alert reveals
 * the completion panel, while a shown failed alert becomes an error dialog through haveAlert. The
 * send button stays enabled only while the email field is non-empty.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDUtils;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.models.AlertModel;
import com.landalio.solar.d.models.AppModel;
import com.landalio.solar.d.models.AppStateModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import rx.Subscription;

public class ForgotPasswordFragment extends BaseFragment {

    public static String TAG = ForgotPasswordFragment.class.getSimpleName();

    //region ButterKnife bind
    private Unbinder unbinder;

    @BindView(R.id.forgot_layout) RelativeLayout mLayout;
    @BindView(R.id.forgot_send_btn) Button mSendBtn;
    @BindView(R.id.forgot_email_et) AppCompatEditText mEmailEt;
    @BindView(R.id.forgot_complete) RelativeLayout mCompleteLayout;
    //endregion

    // Analytics
    private Tracker mTracker;
    // Subscription
    private Subscription mSubscription;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes but its views do not, so views are rebound
        // in onCreateView and released in onDestroyView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        unbinder = ButterKnife.bind(this, view);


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
        // Because the retained fragment outlives its view, the bound view fields stay null from
        // here until onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mTracker is set in onViewCreated, which runs before onResume, so it is not null here.
        mTracker.setScreenName("Forgot Password");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The first value emitted is skipped, and each later one is turned into a String before
        // reaching this fragment. A new subscription is made on every resume and released in
        // onPause.
        mSubscription = createSubscription()
                .skip(1)
                .map(json -> String.valueOf(json))
                .subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribe(mSubscription);
    }

    @Override
    public void handleAction(AppStateModel appStateModel) {
            dismissProgressDialog();

        AlertModel alert = appStateModel.getApp().getAlert();
        // Only a successful alert switches to the completion panel; failed alerts are handled by
        // haveAlert instead.
        if (alert.isSuccess()) {
            sendAction("hideAlert();");
            mCompleteLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected boolean haveAlert(AppModel appModel) {
        AlertModel alert = appModel.getAlert();
        // This returns true only when the alert is shown and not successful, in which case
        // handleAlert has already shown the error dialog. A shown successful alert returns false.
        return  alert.isShow() && handleAlert(alert);
    }

    private boolean handleAlert(AlertModel alert) {
        if (alert.isSuccess()) {
            return false;
        } else {
            dismissProgressDialog();
            showAlertDialog(R.string.alert_title, alert.getMessage(), "hideAlert();");
            return true;
        }
    }

    @Override
    @OnClick({R.id.forgot_back_btn, R.id.forgot_complete_ok_btn})
    protected void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.forgot_send_btn) protected void doSend() {
        SolarDUtils.hideSoftKeyboard(getActivity());
        CharSequence email = mEmailEt.getText();
        // TextUtils.isEmpty treats both null and zero-length text as empty.
        if (TextUtils.isEmpty(email)) {
            showAlertDialog("Warning!", "Email empty.");
        } else {
            // Escape the input so it cannot break out of the quoted script argument
            String escapedEmail = email.toString().replace("\\", "\\\\").replace("'", "\\'");
            // Backslashes are doubled before quotes are escaped, so the backslashes added for
            // quotes are not doubled again. For example, the input a'b\c becomes a\'b\\c, giving
            // the call forgotPassword('a\'b\\c').
            sendAction(String.format("forgotPassword('%s')", escapedEmail), true, -1, R.string.loading_);
        }
    }

    @OnClick(R.id.forgot_fragment_layout) protected void onLayoutClicked() {
        // A tap anywhere on the background dismisses the soft keyboard.
        SolarDUtils.hideSoftKeyboard(getActivity());
    }

    @OnTextChanged(R.id.forgot_email_et) protected void setFieldStateChanged() {
        CharSequence email = mEmailEt.getText();
        // The binder's watcher calls this on every text change, so an empty field disables
        // sending. doSend still checks for empty input itself.
        mSendBtn.setEnabled(!TextUtils.isEmpty(email));
    }
}
