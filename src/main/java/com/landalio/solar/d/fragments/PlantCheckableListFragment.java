/*
 * Shows a searchable list of plants, lets the user pick one, asks the app state to select it, and
 * then applies the result. onCreate reads the plant list and preselected index from the fragment
 * arguments, onViewCreated feeds them to the adapter, and the search field filters that adapter as
 * the text changes. Pressing done either warns that nothing is selected or sends a selectPlant
 * action and sets isHandleAction. The next handleAction call then stores the new customer, plant
 * and plant name in preferences, clears the saved graph filters and closes the fragment. Every
 * handleAction call resets the flag, so only the first state after a selection is applied.
 */
package com.landalio.solar.d.fragments;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.adapters.PlantCheckableListAdapter;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.customs.IcomoonButton;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.models.AppModel;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.PlantModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;

public class PlantCheckableListFragment extends BaseFragment {

    /**
     * Used as the fragment tag when the fragment removes itself through removeSelf.
     */
    public static String TAG = PlantCheckableListFragment.class.getSimpleName();

    /**
     * The bundle is read in onCreate: a wrapped plant list under "plant_list" and an optional
     * index under "current_plant".
     */
    public static PlantCheckableListFragment newInstance(Bundle bundle) {
        PlantCheckableListFragment plantsFragment = new PlantCheckableListFragment();
        plantsFragment.setArguments(bundle);
        return plantsFragment;
    }

    private PlantCheckableListAdapter mAdapter;
    private List<PlantModel> mPlantDatas;
    /**
     * Index of the preselected plant, where -1 means none; onDoneBtnClicked uses the same -1
     * convention for the adapter's selection.
     */
    private int currentPlant;
    private AlertDialog mAlertDialog;

    private Tracker mTracker;
    private Subscription mSubscription;

    // Views
    @BindView(R.id.fragment_list_title) TextView mTitle;
    @BindView(R.id.fragment_list_search_icon) IcomoonTextView mSearchIcon;
    @BindView(R.id.fragment_list_search_et) EditText mSearchEt;
    @BindView(R.id.fragment_list_cancel_btn) Button mCancelBtn;
    @BindView(R.id.fragment_list_search_wrapper) LinearLayout mSearchWrapper;
    @BindView(R.id.fragment_list_list) ListView mListView;
    @BindView(R.id.fragment_list_close_btn) IcomoonButton mCloseBtn;
    private Unbinder unbinder;

    /**
     * Starts with an empty list and no selection for the case where the fragment has no arguments.
     */
    public PlantCheckableListFragment() {
        mPlantDatas = new ArrayList<>();
        currentPlant = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mPlantDatas and currentPlant across configuration changes,
        // since a retained fragment does not run onCreate again.
        setRetainInstance(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mPlantDatas = Parcels.unwrap(bundle.getParcelable("plant_list"));
            // A missing "current_plant" key falls back to -1, so nothing is preselected.
            currentPlant = bundle.getInt("current_plant", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_with_search, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The dialog is built once per view and cannot be cancelled, so only its OK button closes
        // it; onDoneBtnClicked sets its title, message and button before showing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MySolarDAlertDialog);
        builder.setCancelable(false);
        mAlertDialog = builder.create();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        mAdapter = new PlantCheckableListAdapter(getActivity(), mPlantDatas);
        mListView.setAdapter(mAdapter);
        // The selection is applied after setAdapter so the new adapter holds the incoming index;
        // -1 leaves nothing selected.
        mAdapter.setSelectedPosition(currentPlant);

        // The title counts the adapter's items, so 12 plants gives "Plants(12)".
        mTitle.setText(String.format("Plants(%d)", mAdapter.getCount()));
        mCloseBtn.setVisibility(View.VISIBLE);
        // The search bar starts hidden, and no code in this class makes it visible again.
        mSearchWrapper.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes their listeners, so no view-based code may run
        // after this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Plant Selection List");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        dismissProgressDialog();
        // Clears any pending selection so that a state update arriving on resume is not taken as
        // the answer to an earlier done press.
        isHandleAction = false;

        // Each emitted value is turned into a string and delivered to this fragment as subscriber;
        // onPause unsubscribes, so values arrive only while the fragment is resumed.
        mSubscription = createSubscription()
                .map(o -> String.valueOf(o))
                .subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribe(mSubscription);
    }

    @Override
    public void onDestroy() {
        // The list and adapter are released on destroy, not on detach: the retained instance is
        // detached on a configuration change, and onCreate does not read the list again. Any
        // callback after this point would hit a null adapter.
        mPlantDatas.clear();
        mPlantDatas = null;
        mAdapter.clear();
        mAdapter = null;
        super.onDestroy();
    }

    @OnTextChanged(value = R.id.fragment_list_search_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onSearchFieldTextChanged() {

        // The raw text goes to the adapter's Filter, which filters asynchronously, so the list may
        // update after this method returns.
        CharSequence search = mSearchEt.getText();
        mAdapter.getFilter().filter(search);

        // Empty text restores the dark primary icon colour and hides the cancel button; any text
        // turns the icon white and shows cancel.
        if (TextUtils.isEmpty(search)) {
            mSearchIcon.setTextColor(SolarD.COLOR_PRIMARY_DARK);
            mCancelBtn.setVisibility(View.GONE);
        } else {
            mSearchIcon.setTextColor(Color.WHITE);
            mCancelBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.fragment_list_close_btn)
    protected void onCloseBtnClicked() {
        removeSelf(this, TAG);
    }

    @OnClick(R.id.fragment_list_done_btn)
    protected void onDoneBtnClicked() {

        // -1 means no plant is picked, and in that case the dialog warns instead of sending an
        // action.
        int position = mAdapter.getSelectedPosition();
        if(position == -1) {
            mAlertDialog.setTitle("Warning!");
            mAlertDialog.setMessage("Please select one plant.");
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialog, which) -> {
                dialog.dismiss();
            });
            mAlertDialog.show();
        } else {
            // The flag is set before sending so that the state update this action produces is
            // applied in handleAction.
            isHandleAction = true;
            // If the adapter reports position 3, this sends "selectPlant(3)" and shows the loading
            // string while the action runs.
            sendAction(String.format("selectPlant(%d)", mAdapter.getSelectedPosition()),
                    true, -1, R.string.loading_);
        }
    }

    @OnClick(R.id.fragment_list_cancel_btn)
    protected void onCancelBtnClicked() {
        // Clearing the text fires onSearchFieldTextChanged, which resets the filter and hides this
        // button again.
        mSearchEt.setText("");
    }

    /**
     * True only between a done press that sent an action and the next handleAction call.
     */
    private boolean isHandleAction = false;

    @Override
    public void handleAction(AppStateModel appStateModel) {

        // Updates that arrive with no selection pending change nothing.
        if(isHandleAction) {

            AppModel app = appStateModel.getApp();

            SolarDPreferences.setCurrentCustomer(app.getCurrentCustomer());
            SolarDPreferences.setCurrentPlantInMap(app.getCurrentPlantInMap());

            // Clear the saved graph filter selections
            SolarDPreferences.removePreference(GraphFilter.GRAPH_DAILY.name(),
                    GraphFilter.GRAPH_MONTHLY.name(), GraphFilter.GRAPH_YEARLY.name());

            // The plant index comes from the returned state, not from the adapter, so preferences
            // follow what the state reports.
            int currentPlantIdx = app.getCurrentPlant();
            SolarDPreferences.setCurrentPlant(currentPlantIdx);

            List<PlantModel> plantList = appStateModel.getPlants();

            // An empty list stores no plant name; otherwise currentPlantIdx must be a valid index
            // into plantList.
            if(plantList.size() > 0) {
                PlantModel plant = plantList.get(currentPlantIdx);
                SolarDPreferences.setCurrentPlantName(plant.getName().getValue());
            }

            // The fragment closes only after all preferences are written, and then the loading
            // dialog is dismissed.
            removeSelf(this, TAG);
            dismissProgressDialog();
        }

        isHandleAction = false;
    }
}
