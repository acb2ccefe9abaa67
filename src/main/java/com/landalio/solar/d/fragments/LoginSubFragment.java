/*
 * Shows the credential form for logging in and reacts to app-state updates while resumed. Typing
 * in either field updates the submit button and icon colours. Focus hides the forgot-password
 * button, and touching the layout hides the keyboard and clears focus. Submitting escapes both
 * values into a login action sent through BaseFragment. Unlike the landing screen, this fragment
 * subscribes on every resume whatever the stored login flag. handleAction routes a logged-in state
 * to the customer list or, once the app is ready, saves the current selection to preferences and
 * opens the main screen. Failures show an alert.
 */
package com.landalio.solar.d.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.apps.SolarDUtils;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.models.AppModel;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.CustomerModel;
import com.landalio.solar.d.models.LoginModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;

import timber.log.Timber;

public class LoginSubFragment extends BaseFragment {

    public static String TAG = LoginSubFragment.class.getSimpleName();
    private Unbinder unbinder;
    private Subscription mSubscription;
    private Tracker mTracker;

    @BindView(R.id.login_user_et) AppCompatEditText mEmailEt;
    @BindView(R.id.login_pass_et) AppCompatEditText mPasswordEt;
    @BindView(R.id.login_forgot_btn) Button mLoginForgotBtn;
    @BindView(R.id.login_login_btn) Button mLoginSubmitBtn;

    @BindView(R.id.login_user_icon) IcomoonTextView mLoginIcon;
    @BindView(R.id.login_pass_icon) IcomoonTextView mPasswordIcon;

    public static LoginSubFragment newInstance(Bundle args) {
        LoginSubFragment instance = new LoginSubFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained so that fields survive configuration changes, while the views are bound again
        // in each onCreateView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_sub, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get tracker.
        SolarD application = (SolarD) getActivity().getApplication();
        // This must be set before onResume sends the screen view, which the lifecycle order
        // ensures.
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

        // Google Analytics: Screen View
        mTracker.setScreenName("Login");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // skip(1) drops the first emitted state, so only updates after resuming drive
        // handleAction.
        mSubscription = createSubscription().skip(1).subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause");
        // Paired with the subscribe in onResume.
        unsubscribe(mSubscription);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Timber.i("onViewStateRestored");
    }

    @Override
    public void handleAction(AppStateModel appStateModel) {
        checkLoginStatus(appStateModel);
    }

    private void checkLoginStatus(AppStateModel appStateModel) {
        AppModel appModel = appStateModel.getApp();
        LoginModel loginModel = appModel.getLogin();
        Timber.i("LoginModel: %s", loginModel.getStatus());
        switch (loginModel.getStatus()) {
            case "LOGGED_IN":
                checkCustomers(appStateModel);
                break;

            case "FAILED":
            case "ERROR":
                dismissProgressDialog();
                showAlertDialog(loginModel.getStatus(), loginModel.getMessage());
                break;
        }
    }

    public void checkCustomers(AppStateModel appStateModel) {
        Timber.i("Customers size: %d", appStateModel.getCustomers().size());
        // For example, two customers with an app that is not ready open the customer list. A ready
        // app saves preferences and opens the main screen. No customers and an app that is not
        // ready only log.
        if (appStateModel.getCustomers().size() != 0 && !appStateModel.getApp().isReady()) {
            openCustomerListFragment(appStateModel.getCustomers());
        } else if (appStateModel.getApp().isReady()) {
            checkHandleAction(appStateModel);
        } else {
            Timber.i(appStateModel.getApp().toString());
        }
    }

    private void openCustomerListFragment(List<CustomerModel> customers) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("customer_list", Parcels.wrap(customers));
        bundle.putBoolean("closable", false);
        changeContent(CustomerListFragment.newInstance(bundle), CustomerListFragment.TAG);
    }

    private void checkHandleAction(AppStateModel appStateModel) {
        AppModel appModel = appStateModel.getApp();
        // This repeats the caller's condition, so nothing happens if it is called with an app that
        // is not ready.
        if (appModel.isReady()) {
            SolarDPreferences.setLogin(true);
            SolarDPreferences.setCurrentCustomer(appModel.getCurrentCustomer());
            SolarDPreferences.setCurrentPlant(appModel.getCurrentPlant());
            SolarDPreferences.setCurrentPlantInMap(appModel.getCurrentPlantInMap());
            changeContent(SolarDFragment.newInstance(null), SolarDFragment.TAG);
        }
    }

    @Override
    @OnClick(R.id.login_back_btn)
    protected void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.login_login_btn)
    protected void doLogin() {
        // Hides the keyboard and clears focus first, and the cleared focus brings the forgot
        // button back through the focus handler.
        onLayoutClicked();
        CharSequence email = mEmailEt.getText();
        CharSequence password = mPasswordEt.getText();
        // For example, a filled email and an empty password show the warning and send nothing, and
        // setFieldStateChanged also keeps the submit button disabled in that case.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            // Escaping keeps a quote inside a value from ending its quoted argument in the action
            // string.
            String action = String.format("login('%s','%s')", escapeArgument(email), escapeArgument(password));
            sendAction(action, true, -1, R.string.logging_in_);
        } else {
            showAlertDialog("Warning!", "Email or Password is empty.");
        }
    }

    // Escapes backslashes and single quotes so the values stay inside the quoted action arguments.
    private static String escapeArgument(CharSequence value) {
        // Backslashes are doubled before quotes are escaped. In the other order, the backslash
        // added for a quote would itself be doubled, so a single quote would end up with two
        // backslashes instead of one.
        return value.toString().replace("\\", "\\\\").replace("'", "\\'");
    }

    @OnClick(R.id.login_forgot_btn)
    protected void forgotPassword() {
        SolarDUtils.hideSoftKeyboard(getActivity());
        replaceSubContent(ForgotPasswordFragment.newInstance(), ForgotPasswordFragment.TAG);
    }

    @OnTouch(R.id.login_sub)
    protected boolean onLayoutClicked() {
        SolarDUtils.hideSoftKeyboard(getActivity());
        mEmailEt.clearFocus();
        mPasswordEt.clearFocus();
        // Returning true consumes the touch, so the layout's own handling stops here.
        return true;
    }

    @OnTextChanged({R.id.login_user_et, R.id.login_pass_et})
    protected void setFieldStateChanged() {
        CharSequence email = mEmailEt.getText();
        CharSequence password = mPasswordEt.getText();
        // The button is enabled only when both fields are non-empty. Each icon turns the primary
        // dark colour when its own field has text and dark gray otherwise.
        mLoginSubmitBtn.setEnabled(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password));
        mLoginIcon.setTextColor(!TextUtils.isEmpty(email) ? SolarD.COLOR_PRIMARY_DARK : Color.DKGRAY);
        mPasswordIcon.setTextColor(!TextUtils.isEmpty(password) ? SolarD.COLOR_PRIMARY_DARK : Color.DKGRAY);
    }

    @OnFocusChange({R.id.login_user_et, R.id.login_pass_et})
    protected void onEditTextFocusChange(View editText, boolean hasFocus) {
        // Either field losing focus shows the forgot button, and either field gaining focus hides
        // it.
        mLoginForgotBtn.setVisibility(!hasFocus ? View.VISIBLE : View.GONE);
    }
}
