/*
 * Shows the landing screen, where a user can open the credential form or log in at once with a
 * fixed demo account. It then reacts to app-state updates from BaseFragment's subscription, but
 * only while the stored login flag is false. handleAction routes each state by login status. A
 * logged-in state with customers and an app that is not ready opens the customer list. A ready app
 * stores the current customer and plant in preferences and switches to the main screen. Failures
 * show an alert. Views are bound in onCreateView and released in onDestroyView.
 */
package com.landalio.solar.d.fragments;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.bases.BaseFragment;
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

public class LoginFragment extends BaseFragment {

    public static String TAG = LoginFragment.class.getSimpleName();
    private Unbinder unbinder;
    private Subscription mSubscription;
    private Tracker mTracker;

    @BindView(R.id.login_logo) ImageView mLogo;
    @BindView(R.id.demo_btn) Button mDemoBtn;
    @BindView(R.id.login_btn) Button mLoginBtn;

    public static LoginFragment newInstance(Bundle args) {
        LoginFragment instance = new LoginFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so fields such as mTracker survive while the view
        // is rebuilt, and the view fields are bound again on each onCreateView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // onDestroyView unbinds this, clearing the view fields and listeners tied to this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get tracker.
        SolarD application = (SolarD) getActivity().getApplication();
        // onResume reads mTracker, so it must be set first, and onViewCreated runs before
        // onResume.
        mTracker = application.getDefaultTracker();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MySolarDAlertDialog)
                .setCancelable(false)
                .setPositiveButton("OK", null);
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
        mTracker.setScreenName("Landing");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        dismissProgressDialog();

        // Once preferences say the user is logged in, no subscription is made here. skip(1) drops
        // the first emitted state, so only later states reach this fragment.
        if (!SolarDPreferences.isLogin()) {
            mSubscription = createSubscription().skip(1).subscribe(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mSubscription is still null here if the first onResume found the user already logged in.
        unsubscribe(mSubscription);
    }

    @OnClick(R.id.login_btn)
    protected void openLoginDialog() {
        LoginSubFragment loginSub = LoginSubFragment.newInstance(null);
        // Shared-element transitions exist from Lollipop on, so there the logo is passed as the
        // shared view named sub_logo and animates into the sub-screen. Older versions just swap
        // the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = TransitionInflater.from(getContext())
                    .inflateTransition(R.transition.change_image_transform);
            loginSub.setSharedElementEnterTransition(transition);
            loginSub.setSharedElementReturnTransition(transition);
            replaceSubContentWithTransaction(loginSub, LoginSubFragment.TAG, mLogo, "sub_logo");
        } else {
            replaceSubContent(loginSub, LoginSubFragment.TAG);
        }
    }

    @OnClick(R.id.demo_btn)
    protected void loginWithDemoUser() {
        String email = "demo.user@mail.example";
        String password = "DEMO_PASSWORD";
        // Uses the same action format and progress text as LoginSubFragment.doLogin.
        String action = String.format("login('%s','%s')", email, password);
        sendAction(action, true, -1, R.string.logging_in_);
    }

    @Override
    public void handleAction(AppStateModel appStateModel) {
        checkLoginStatus(appStateModel);
    }

    public void checkLoginStatus(AppStateModel appStateModel) {
        LoginModel loginModel = appStateModel.getApp().getLogin();
        // Statuses other than LOGGED_IN, FAILED and ERROR fall through with no effect.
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
        // For example, three customers and an app that is not ready open the list. A ready app
        // goes to checkResumeApp whatever the customer count. Zero customers and an app that is
        // not ready only log the app model.
        if (appStateModel.getCustomers().size() != 0 && !appStateModel.getApp().isReady()) {
            showCustomerList(appStateModel.getCustomers());
        } else if (appStateModel.getApp().isReady()) {
            checkResumeApp(appStateModel);
        } else {
            Timber.i(appStateModel.getApp().toString());
        }
    }

    private void showCustomerList(List<CustomerModel> customers) {
        dismissProgressDialog();
        // Unsubscribing before leaving keeps later state updates from reaching this fragment while
        // another screen is shown.
        unsubscribe(mSubscription);
        Bundle bundle = new Bundle();
        bundle.putParcelable("customer_list", Parcels.wrap(customers));
        bundle.putBoolean("closable", false);
        changeContent(CustomerListFragment.newInstance(bundle), CustomerListFragment.TAG);
    }

    private void checkResumeApp(AppStateModel appStateModel) {
        dismissProgressDialog();
        AppModel appModel = appStateModel.getApp();
        // With login now true, later onResume calls skip subscribing.
        SolarDPreferences.setLogin(true);
        SolarDPreferences.setCurrentCustomer(appModel.getCurrentCustomer());
        SolarDPreferences.setCurrentPlant(appModel.getCurrentPlant());
        SolarDPreferences.setCurrentPlantInMap(appModel.getCurrentPlantInMap());

        unsubscribe(mSubscription);
        changeContent(SolarDFragment.newInstance(null), null);
    }
}
