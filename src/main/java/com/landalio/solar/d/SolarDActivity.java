/*
 * Hosts the main screen: a five-tab bar picks which fragment fills the main content area, and the
 * toolbar's buttons, logo and graph-mode dropdown are shown or hidden to match the tab. Toolbar
 * clicks are forwarded to the fragment most recently placed by changeContent. A subscription to
 * SolarD.subject feeds app-state JSON to call(), which stores a preference and labels the left
 * button with the current plant's name. Fragments stacked in the sub-content area through
 * addSubContent and removeSubContent control that area's visibility, as does the back key.
 */
package com.landalio.solar.d;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalio.solar.d.adapters.GraphDropdownAdapter;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.customs.SolarDSpinner;
import com.landalio.solar.d.fragments.AccountFragment;
import com.landalio.solar.d.fragments.DailyGraphFragment;
import com.landalio.solar.d.fragments.HomeFragment;
import com.landalio.solar.d.fragments.MonthlyGraphFragment;
import com.landalio.solar.d.fragments.NearMeFragment;
import com.landalio.solar.d.fragments.RewardFragment;
import com.landalio.solar.d.fragments.YearlyGraphFragment;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.PlantModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SolarDActivity extends MainActivity implements Action1<String>, TabLayout.OnTabSelectedListener {

    @BindView(R.id.toolbar)                  FrameLayout    mToolbar;
    @BindView(R.id.toolbar_dropdown_markup)  LinearLayout   mDropdownMarkup;
    @BindView(R.id.toolbar_dropdown_icon)    IcomoonTextView mDropdownIcon;
    @BindView(R.id.toolbar_logo)             ImageView      mLogo;
    @BindView(R.id.toolbar_left_btn)         FrameLayout    mLeftButton;
    @BindView(R.id.toolbar_left_btn_text)    IcomoonTextView    mLeftBtnText;
    @BindView(R.id.toolbar_right_btn)        FrameLayout    mRightButton;
    @BindView(R.id.toolbar_right_btn_text)   IcomoonTextView    mRightBtnText;
    @BindView(R.id.toolbar_right_img_btn)    ImageButton    mRightImageButton;
    @BindView(R.id.toolbar_spinner)          SolarDSpinner  mSpinner;
    @BindView(R.id.main_content)             FrameLayout    mContentLayout;
    @BindView(R.id.sub_content)              FrameLayout    mSubContentLayout;
    @BindView(R.id.tab_layout)               TabLayout      mTabLayout;

    FragmentManager                 mFragmentManager;
    GraphDropdownAdapter            mSpinnerAdapter;
    /**
     * Kept in a field so onTabSelected can detach it while resetting the spinner and reattach it
     * only on the graph tab.
     */
    AdapterView.OnItemSelectedListener mSpinnerSelectedListener;
    /**
     * Set only by changeContent; null until the first tab is selected, in which case the toolbar
     * click handlers do nothing.
     */
    BaseFragment                    mCurrentFragment;
    /**
     * Null until the first selection; onStart uses that to tell a first start from a later one.
     */
    TabLayout.Tab                   mCurrentTab;
    /**
     * Created in onCreate and ended in onDestroy, so it is non-null whenever onDestroy runs.
     */
    Subscription                    mSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_d);
        ButterKnife.bind(this);

        mFragmentManager = getSupportFragmentManager();

        // INVISIBLE keeps their space in the toolbar until onTabSelected sets the real visibility
        // for the chosen tab.
        mLeftButton.setVisibility(View.INVISIBLE);
        mRightButton.setVisibility(View.INVISIBLE);

        final String[] graphMode = getResources().getStringArray(R.array.graph_mode);
        mSpinnerAdapter = new GraphDropdownAdapter(this, graphMode);
        mSpinner.setAdapter(mSpinnerAdapter);

        // The dropdown label shows the adapter's selected item followed by one of two glyph
        // characters, one used while the list is open and the other once it is closed.
        mSpinner.setSpinnerEventsListener(new SolarDSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened() {
                mDropdownIcon.setText(String.format("%s \ue917", mSpinnerAdapter.getSelectedItem()));
            }

            @Override
            public void onSpinnerClosed() {
                mDropdownIcon.setText(String.format("%s \ue906", mSpinnerAdapter.getSelectedItem()));
            }
        });

        mSpinnerSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored in the adapter first, so later open and close events
                // label the dropdown with this item rather than the old one.
                mSpinnerAdapter.setSelectedPosition(position);
                mDropdownIcon.setText(String.format("%s \ue906", mSpinnerAdapter.getItem(position)));

                // Positions 0, 1 and 2 map to the daily, monthly and yearly graph fragments; any
                // other position only updates the label.
                switch (position) {
                    case 0:
                        changeContent(DailyGraphFragment.newInstance(null));
                        break;
                    case 1:
                        changeContent(MonthlyGraphFragment.newInstance(null));
                        break;
                    case 2:
                        changeContent(YearlyGraphFragment.newInstance(null));
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection the label falls back to the adapter's first item.
                mDropdownIcon.setText(String.format("%s \ue906", mSpinnerAdapter.getItem(0)));
            }
        };
        mSpinner.setOnItemSelectedListener(mSpinnerSelectedListener);

        // Tab order fixes the positions that onTabSelected switches on: 0 home, 1 graph, 2 reward,
        // 3 nearby, 4 account.
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_home));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_graph));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_reward));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_nearby));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_account));
        // Registered after all tabs are added, so adding them does not call onTabSelected; the
        // first fragment is placed in onStart instead.
        mTabLayout.setOnTabSelectedListener(this);

        // State updates are mapped to strings, and distinctUntilChanged drops a string equal to
        // the one before it, so call() runs only when the state text changes. Results are handled
        // on the main thread because call() updates views. It ends in onDestroy.
        mSubscription = SolarD.subject.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(json -> {
                    return String.valueOf(json);
                })
                .distinctUntilChanged()
                .subscribe(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription here stops call() from touching views after the activity is
        // gone.
        mSubscription.unsubscribe();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only on the first start is tab 0 selected by hand; later starts keep the tab and
        // fragment already showing.
        if (mCurrentTab == null) {
            onTabSelected(mTabLayout.getTabAt(0));
            mSpinner.setVisibility(View.GONE);
            mDropdownMarkup.setVisibility(View.GONE);
        }
        // Refreshes the dropdown label with the closed-state glyph on every start, using whatever
        // item the adapter holds as selected.
        mDropdownIcon.setText(String.format("%s \ue906", mSpinnerAdapter.getSelectedItem()));
    }

    @Override
    public void call(String jsonString) {
        // Each distinct state string is logged at warning level before parsing.
        Log.w("call", jsonString);
        // The JSON is parsed with the shared Gson instance into an AppStateModel; the consumption
        // flag is saved to preferences whether or not any plants are present.
        final AppStateModel appStateModel = SolarD.GSON.fromJson(jsonString, AppStateModel.class);
        SolarDPreferences.setHideConsumption(appStateModel.getApp().isHideConsumption());
        final int currentPlantIdx = appStateModel.getApp().getCurrentPlant();
        // With an empty plant list the left button text stays as it was. Otherwise currentPlant is
        // used as an index, e.g. 1 with two plants picks the second plant, whose name follows a
        // glyph in the button text.
        if (appStateModel.getPlants().size() > 0) {
            final PlantModel currentPlant = appStateModel.getPlants().get(currentPlantIdx);
            mLeftBtnText.setText(String.format("\ue904 %s", currentPlant.getName().getValue()));
        }
    }

    @Override
    public void onBackPressed() {
        // This count comes from getFragmentManager(), a different manager from mFragmentManager,
        // so it is that manager's back stack that decides between popping and the default back
        // behaviour.
        final android.app.FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            super.onBackPressed();
        }

        // Checked after the pop, so the sub-content area is hidden as soon as the last stacked
        // entry is gone.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            mSubContentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Recording the fragment before the transaction lets the toolbar buttons reach it immediately.
     * replace removes whatever was in the main content area, and commit only schedules the change.
     */
    private void changeContent(BaseFragment fragment) {
        mCurrentFragment = fragment;
        mFragmentManager.beginTransaction().replace(R.id.main_content, fragment).commit();
    }

    /**
     * The tag is used both as the fragment tag and as the back stack entry name; removeSubContent
     * later looks the entry up by the fragment's simple class name, so the two match only when
     * that name is passed as the tag.
     */
    public void addSubContent(BaseFragment fragment, String tag) {
        mFragmentManager.beginTransaction().add(R.id.sub_content, fragment, tag).addToBackStack(tag).commit();
        mSubContentLayout.setVisibility(View.VISIBLE);
    }

    public void removeSubContent(BaseFragment fragment) {
        // POP_BACK_STACK_INCLUSIVE also pops the entry with that name, not only the entries above
        // it. The pop runs at once, so the count below is already the new one.
        mFragmentManager.popBackStackImmediate(fragment.getClass().getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The fragment is also removed in its own transaction, which covers the case where no back
        // stack entry with that name was found.
        mFragmentManager.beginTransaction().remove(fragment).commit();

        if (mFragmentManager.getBackStackEntryCount() == 0) {
            mSubContentLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.toolbar_dropdown_icon)
    protected void onDropdownMarkupClicked() {
        // Tapping the label icon opens the hidden-looking spinner's list as if the spinner itself
        // were tapped.
        mSpinner.performClick();
    }

    @OnClick(R.id.toolbar_left_btn)
    protected void onLeftButtonClicked() {
        if (mCurrentFragment != null) {
            // The text view is passed so the fragment can change the button's label itself.
            mCurrentFragment.onToolbarLeftButtonClicked(mLeftBtnText);
        }
    }

    @OnClick(R.id.toolbar_right_btn)
    protected void onRightButtonClicked() {
        if (mCurrentFragment != null) {
            mCurrentFragment.onToolbarRightButtonClicked(mRightBtnText);
        }
    }

    @OnClick(R.id.toolbar_right_img_btn)
    protected void onRightImageButtonClicked() {
        if (mCurrentFragment != null) {
            // The image button itself is passed, unlike the two text buttons, whose inner text
            // views are passed.
            mCurrentFragment.onToolbarImageButtonClicked(mRightImageButton);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final int newTabPosition = tab.getPosition();
        // -1 stands for "no tab yet", so the first call always passes the check below; selecting
        // the tab already shown does nothing.
        int currentTabPosition = (mCurrentTab == null ? -1 : mCurrentTab.getPosition());
        if (newTabPosition != currentTabPosition) {
            mCurrentTab = tab;

            // Visibility per position: 0 shows the left and right buttons; 1 shows the image
            // button, dropdown and spinner; 2 and 3 show only the logo; 4 shows the right button
            // and the logo.
            mLeftButton.setVisibility((newTabPosition == 0 ? View.VISIBLE : View.GONE));
            mRightButton.setVisibility(((newTabPosition == 4 || newTabPosition == 0) ? View.VISIBLE : View.GONE));
            mRightImageButton.setVisibility((newTabPosition == 1 ? View.VISIBLE : View.GONE));
            mLogo.setVisibility((newTabPosition == 1 || newTabPosition == 0) ? View.GONE : View.VISIBLE);
            mDropdownMarkup.setVisibility((newTabPosition == 1 ? View.VISIBLE : View.GONE));
            mSpinner.setVisibility((newTabPosition == 1 ? View.VISIBLE : View.GONE));
            // The listener is detached before the selection is reset to item 0, so the reset does
            // not fire onItemSelected and replace the fragment chosen below.
            mSpinner.setOnItemSelectedListener(null);
            mSpinner.setSelection(0, false);

            switch (newTabPosition) {
                case 0:
                    // Position 0 and position 4 share the right button but give it different text
                    // and size: 30sp for the list glyph, 20sp for the logout text.
                    mRightBtnText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    mRightBtnText.setText(R.string.icomoon_user_list);
                    changeContent(HomeFragment.newInstance(null));
                    break;
                case 1:
                    changeContent(DailyGraphFragment.newInstance(null));
                    // The spinner listener is reattached only here, after the daily graph is
                    // placed, so spinner choices change content only while the graph tab is shown.
                    mSpinner.setOnItemSelectedListener(mSpinnerSelectedListener);
                    break;
                case 2:
                    changeContent(RewardFragment.newInstance(null));
                    break;
                case 3:
                    changeContent(NearMeFragment.newInstance(null));
                    break;
                case 4:
                    mRightBtnText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    mRightBtnText.setText(R.string.logout);
                    changeContent(AccountFragment.newInstance(null));
                    break;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // A spinner that was opened and lost focus to its list is told to send its closed event
        // once the window regains focus, so the dropdown label can switch back to the closed
        // glyph.
        if (mSpinner.hasBeenOpened() && hasFocus) {
            mSpinner.performClosedEvent();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
