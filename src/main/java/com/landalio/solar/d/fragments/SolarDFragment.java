/*
 * Hosts the main screen: a toolbar with buttons, a graph-mode spinner and a four-tab bar whose
 * selection swaps a child fragment into R.id.solar_d_content. A tab selection first sets which
 * toolbar controls are shown, then replaces the content through changeSolarDContent, which clears
 * the back stack. While the fragment is resumed, app state arrives in handleAction, which writes
 * preferences and refreshes toolbar text. It then routes on login status to the first tab, to the
 * account tab after a notification, or to the login screen. The tab and spinner positions survive
 * recreation in the saved-state Bundle and are replayed in onViewStateRestored, which relies on
 * the views and adapter built in onViewCreated.
 */
package com.landalio.solar.d.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.adapters.GraphDropdownAdapter;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.customs.SolarDSpinner;
import com.landalio.solar.d.models.AppModel;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.LoginModel;
import com.landalio.solar.d.models.PlantModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import icepick.Icepick;
import icepick.State;

import rx.Subscription;

public class SolarDFragment extends BaseFragment implements
        TabLayout.OnTabSelectedListener {
    /**
     * Also sent as the analytics screen name in onResume.
     */
    public static String TAG = SolarDFragment.class.getSimpleName();

    public static SolarDFragment newInstance(Bundle args) {
        SolarDFragment solarDFragment = new SolarDFragment();
        solarDFragment.setArguments(args);
        return solarDFragment;
    }

    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.toolbar_dropdown_markup)
    LinearLayout mDropdownMarkup;
    @BindView(R.id.toolbar_dropdown_icon)
    IcomoonTextView mDropdownIcon;
    @BindView(R.id.toolbar_logo)
    ImageView mLogo;
    @BindView(R.id.toolbar_left_btn)
    FrameLayout mLeftButton;
    @BindView(R.id.toolbar_left_btn_text)
    IcomoonTextView mLeftBtnText;
    @BindView(R.id.toolbar_right_img_btn)
    ImageButton mRightImageButton;
    @BindView(R.id.toolbar_right_btn)
    FrameLayout mRightButton;
    @BindView(R.id.toolbar_right_btn_text)
    IcomoonTextView mRightBtnText;
    @BindView(R.id.toolbar_spinner)
    SolarDSpinner mSpinner;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * -1 means no tab has been shown yet. checkLoginStatus then opens the home tab, and
     * onViewStateRestored skips its replay.
     */
    @State
    int mCurrentTabPosition = -1;
    /**
     * Index into the graph modes. changeGraphContent maps 0 to daily, 1 to monthly and 2 to
     * yearly.
     */
    @State
    int mSpinnerPosition = 0;
    private GraphDropdownAdapter mSpinnerAdapter;
    /**
     * Kept in a field so it can be detached while the spinner is set from code, then attached
     * again when the graph tab is shown.
     */
    private AdapterView.OnItemSelectedListener mSpinnerSelectedListener;

    /**
     * The content fragment that receives toolbar button clicks. It stays null until the first
     * content is placed.
     */
    private BaseFragment mMainFragment;
    /**
     * The latest state from handleAction. The home tab reads its customer list to decide whether
     * the right button shows.
     */
    private AppStateModel mAppStateModel;
    private FragmentManager mFragmentManager;
    private Subscription mSubscription;
    private Unbinder unbinder;
    private Tracker mTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields "false". Boolean.parseBoolean treats any value other than a
            // case-insensitive "true" as false.
            String sFromNotification = args.getString("fromNotification", "false");
            boolean isFromNotification = Boolean.parseBoolean(sFromNotification);
            boolean isLogin = SolarDPreferences.isLogin();

            // The flag is stored only for a logged-in user. checkLoginStatus consumes it and
            // clears it.
            if (isFromNotification && isLogin) {
                SolarDPreferences.setBooleanPreferences("fromNotification", true);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_solar_d, container, false);
        // The matching unbind runs in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The content fragments are nested under this fragment's child manager, not under the
        // activity's manager.
        mFragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the application object to be a SolarD.
        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        //hide left and right buttons
        mLeftButton.setVisibility(View.INVISIBLE);
        mRightButton.setVisibility(View.INVISIBLE);

        //prepare spinner
        String[] graphModes = getResources().getStringArray(R.array.graph_mode);

        mSpinnerAdapter = new GraphDropdownAdapter(mActivity, graphModes);
        mSpinner.setAdapter(mSpinnerAdapter);

        // Opening and closing the spinner swap only the arrow glyph that follows the selected
        // mode's label.
        mSpinner.setSpinnerEventsListener(new SolarDSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened() {
                mDropdownIcon.setText(String.format("%s %s",
                        mSpinnerAdapter.getSelectedItem(),
                        getString(R.string.icomoon_dropup)));
            }

            @Override
            public void onSpinnerClosed() {
                mDropdownIcon.setText(String.format("%s %s",
                        mSpinnerAdapter.getSelectedItem(),
                        getString(R.string.icomoon_dropdown_3)));
            }
        });

        // Built here but not attached here. onTabSelected attaches it when the graph tab is
        // chosen.
        mSpinnerSelectedListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //change mode
                mSpinnerPosition = position;
                mSpinnerAdapter.setSelectedPosition(position);
                mDropdownIcon.setText(String.format("%s %s",
                        mSpinnerAdapter.getSelectedItem(),
                        getString(R.string.icomoon_dropdown_3)));
                changeGraphContent(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mDropdownIcon.setText(String.format("%s %s",
                        mSpinnerAdapter.getItem(0),
                        getString(R.string.icomoon_dropdown_3)));
            }
        };

        //Add tab
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_home));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_graph));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_nearby));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_account));
        // Tab positions follow the order of the adds above: 0 home, 1 graph, 2 nearby, 3 account.
        // The switch in onTabSelected and each getTabAt(3) rely on this order.
        mTabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. A second unbind without a new bind would
        // throw.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName(TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        dismissProgressDialog();
        // distinctUntilChanged drops a state equal to the previous one, so handleAction runs only
        // on changes. onPause releases the subscription.
        mSubscription = createSubscription().distinctUntilChanged().subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribe(mSubscription);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getStringExtra gives null when the extra is absent, and parseBoolean(null) is false.
        String fromNotification = intent.getStringExtra("fromNotification");
        boolean isFromNotification = Boolean.parseBoolean(fromNotification);
        boolean isLogin = SolarDPreferences.isLogin();

        // Switches to the account tab at once and sets the flag. When the next LOGGED_IN state
        // arrives, checkLoginStatus finds the flag, clears it and selects tab 3 again. Because the
        // position is already 3, that second call only refreshes the toolbar and does not reload
        // the content.
        if (isFromNotification && isLogin) {
            SolarDPreferences.setBooleanPreferences("fromNotification", true);
            onTabSelected(mTabLayout.getTabAt(3));
        }
    }

    @Override
    public void handleAction(AppStateModel stateModel) {
        // save the last AppStateModel
        mAppStateModel = stateModel;
        // update view from the app state, then check the login status
        updateGlobalView(mAppStateModel);
        // getApp() and getLogin() are used without a null check.
        checkLoginStatus(stateModel.getApp().getLogin());
    }

    private void checkLoginStatus(LoginModel loginModel) {
        // Switching on a String throws NullPointerException when the status is null. Any status
        // not listed here does nothing.
        switch (loginModel.getStatus()) {
            case "LOGGED_IN":
                boolean isFromNotification = SolarDPreferences.getBooleanPreferences("fromNotification", false);
                if (isFromNotification) {
                    SolarDPreferences.setBooleanPreferences("fromNotification", false);
                    onTabSelected(mTabLayout.getTabAt(3));
                } else {
                    // Only the first logged-in state opens the home tab. Later states leave the
                    // current tab alone.
                    if (mCurrentTabPosition == -1) onTabSelected(mTabLayout.getTabAt(0));
                }
                break;
            case "NOT_LOGGED_IN":
                // Stops receiving states before the login screen takes over the content area.
                unsubscribe(mSubscription);
                changeContent(LoginFragment.newInstance(null), LoginFragment.TAG);
                break;
            case "ERROR":
            case "FAILED":
                showAlertDialog(loginModel.getStatus(), loginModel.getMessage());
                break;
        }
    }

    private void changeGraphContent(int position) {
        // A position outside 0 to 2 leaves the current content in place.
        switch (position) {
            case 0: //Daily
                changeSolarDContent(DailyGraphFragment.newInstance(null), null);
                break;
            case 1: //Monthly
                changeSolarDContent(MonthlyGraphFragment.newInstance(null), null);
                break;
            case 2: //Yearly
                changeSolarDContent(YearlyGraphFragment.newInstance(null), null);
                break;
        }
    }

    private void changeSolarDContent(BaseFragment fragment, String tag) {
        // Set before the transaction so that toolbar clicks reach the new content right away.
        mMainFragment = fragment;
        removeAllFragmentBackStack();

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.solar_d_content, fragment, tag);

        // Only a non-empty tag adds the transaction to the back stack. Every tab and graph switch
        // passes null here.
        if (!TextUtils.isEmpty(tag)) {
            transaction.addToBackStack(tag);
        }

        transaction.commit();
    }


    @OnClick(R.id.toolbar_dropdown_icon)
    protected void onDropdownMarkupClicked() {
        // A tap on the label opens the spinner's dropdown.
        mSpinner.performClick();
    }

    @OnClick(R.id.toolbar_left_btn)
    protected void onLeftButtonClicked() {
        // Ignored until some content has been placed.
        if (mMainFragment != null)
            mMainFragment.onToolbarLeftButtonClicked(mLeftBtnText);
    }

    @OnClick(R.id.toolbar_right_btn)
    protected void onRightButtonClicked() {
        if (mMainFragment != null)
            mMainFragment.onToolbarRightButtonClicked(mRightBtnText);
    }

    @OnClick(R.id.toolbar_right_img_btn)
    protected void onRightImageButtonClicked() {
        if (mMainFragment != null)
            mMainFragment.onToolbarImageButtonClicked(mRightImageButton);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int newTabPosition = tab.getPosition();
        // The toolbar refresh runs before the position check. Reselecting the same tab, as on
        // restore or after a notification, still updates the toolbar and spinner.
        updateToolbar(newTabPosition);
        // When this method is called directly, select() makes the tab bar highlight follow. If
        // TabLayout then calls back into this method, the position check below keeps the content
        // from loading twice.
        tab.select();

        //Dont reload again when select current tab
        if (newTabPosition != mCurrentTabPosition) {
            mCurrentTabPosition = newTabPosition;

            switch (mCurrentTabPosition) {
                case 0: //Home
                    // The button is hidden while no customers are known. updateGlobalView shows it
                    // again once the state has customers.
                    if (mAppStateModel == null || mAppStateModel.getCustomers().size() == 0) {
                        mRightButton.setVisibility(View.GONE);
                    }
                    changeSolarDContent(HomeFragment.newInstance(null), null);
                    break;

                case 1: //Graph
                    // The listener is attached only after updateToolbar has set the spinner with
                    // the listener detached.
                    changeGraphContent(mSpinnerPosition);
                    mSpinner.setOnItemSelectedListener(mSpinnerSelectedListener);
                    break;

                case 2: //NearBy
                    changeSolarDContent(NearMeFragment.newInstance(null), null);
                    break;

                case 3: //Account
                    changeSolarDContent(AccountFragment.newInstance(null), null);
                    break;
            }
        } else if (mCurrentTabPosition == 1) {
            // updateToolbar detached the spinner listener; the graph tab shown again, e.g. restored
            // after a recreation, takes it back.
            mSpinner.setOnItemSelectedListener(mSpinnerSelectedListener);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void updateToolbar(int newTabPosition) {
        // For example, position 1 shows the right image button, the dropdown markup and the
        // spinner, and hides the logo and both text buttons. Position 2 shows only the logo.
        final boolean isHomeTab = (newTabPosition == 0);
        final boolean isGraphTab = (newTabPosition == 1);
        final boolean isAccountTab = (newTabPosition == 3);

        mLeftButton.setVisibility(isHomeTab ? View.VISIBLE : View.GONE);
        mRightButton.setVisibility(isAccountTab || isHomeTab ? View.VISIBLE : View.GONE);
        mRightImageButton.setVisibility(isGraphTab ? View.VISIBLE : View.GONE);
        mLogo.setVisibility((isGraphTab || isHomeTab) ? View.GONE : View.VISIBLE);
        mDropdownMarkup.setVisibility(isGraphTab ? View.VISIBLE : View.GONE);
        // The right button text changes only for home and account. The other tabs hide that
        // button.
        if (isHomeTab) {
            mRightBtnText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            mRightBtnText.setText(R.string.icomoon_user_list);
        } else if (isAccountTab) {
            mRightBtnText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            mRightBtnText.setText(R.string.logout);
        }

        // mSpinnerPosition must be a valid adapter index, because the label is read from it.
        mDropdownIcon.setText(String.format("%s %s", mSpinnerAdapter.getItem(mSpinnerPosition), getString(R.string.icomoon_dropdown_3)));
        mSpinner.setVisibility(isGraphTab ? View.VISIBLE : View.GONE);

        // Detaching the listener first means syncing the selection from code does not call
        // changeGraphContent.
        mSpinner.setOnItemSelectedListener(null);
        mSpinner.setSelection(mSpinnerPosition, false);
    }

    private void updateGlobalView(AppStateModel appStateModel) {
        final AppModel appModel = appStateModel.getApp();

        SolarDPreferences.setHideConsumption(appModel.isHideConsumption());
        SolarDPreferences.setCurrentCustomer(appModel.getCurrentCustomer());

        SolarDPreferences.setCurrentPlantInMap(appModel.getCurrentPlantInMap());

        int currentPlantIdx = appModel.getCurrentPlant();
        SolarDPreferences.setCurrentPlant(currentPlantIdx);
        // currentPlantIdx is used directly as a list index, so it must be below the plant count.
        // An empty list skips the name update.
        if (appStateModel.getPlants().size() > 0) {
            PlantModel currentPlant = appStateModel.getPlants().get(currentPlantIdx);
            String plantName = currentPlant.getName().getValue();
            SolarDPreferences.setCurrentPlantName(plantName);
            mLeftBtnText.setText(String.format("%s %s", getString(R.string.icomoon_dropdown_1), plantName));
        }

        // Only the home tab ties the right button to the customer count. handleAction stores
        // mAppStateModel before it calls this, so the field matches the argument.
        if (mCurrentTabPosition == 0) {
            if (mAppStateModel != null && mAppStateModel.getCustomers().size() != 0) {
                mRightButton.setVisibility(View.VISIBLE);
            } else {
                mRightButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // A null Bundle leaves the current values in place. The adapter highlight is then set to
        // match the spinner position.
        Icepick.restoreInstanceState(this, savedInstanceState);
        mSpinnerAdapter.setSelectedPosition(mSpinnerPosition);

        // The bounds check skips -1, meaning no tab has been shown yet. With four tabs it replays
        // only positions 0 to 3.
        if (mCurrentTabPosition > -1 && mCurrentTabPosition < mTabLayout.getTabCount()) {
            onTabSelected(mTabLayout.getTabAt(mCurrentTabPosition));
        }
    }

}
