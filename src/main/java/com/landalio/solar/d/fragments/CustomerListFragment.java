/*
 * Shows a searchable list of customers passed in through the arguments, lets the user pick one,
 * and asks the app to switch to it. onCreate reads the list, the preselected index and the
 * closable flag; onCreateView binds the views and prepares a non-cancelable alert dialog;
 * onViewCreated fills the adapter and appends the item count to the title. Pressing Done sends a
 * selectCustomer action and raises isHandleAction, and handleAction then either removes this
 * screen or moves on to SolarDFragment once it receives a state whose app is ready. Text typed in
 * the search field filters the adapter.
 */
package com.landalio.solar.d.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.adapters.CustomerListAdapter;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDUtils;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.customs.IcomoonButton;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.CustomerModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;
import rx.functions.Func1;

public class CustomerListFragment extends BaseFragment {

    /**
     * Used as the tag when this fragment removes itself.
     */
    public static String TAG = CustomerListFragment.class.getSimpleName();

    private Unbinder unbinder;
    private Tracker mTracker;
    private CustomerListAdapter mAdapter;
    private AlertDialog mAlertDialog;
    private Subscription mSubscription;
    @BindView(R.id.fragment_list_close_btn) IcomoonButton mCloseBtn;
    @BindView(R.id.fragment_list_title) TextView mTitle;
    @BindView(R.id.fragment_list_search_icon)
    IcomoonTextView mSearchIcon;
    @BindView(R.id.fragment_list_search_et) EditText mSearchEt;
    @BindView(R.id.fragment_list_cancel_btn) Button mCancelBtn;
    @BindView(R.id.fragment_list_list) ListView mListView;

    private List<CustomerModel> mCustomerDatas = new ArrayList<>();
    /**
     * -1 means no preselection, the same value onDoneBtnClicked treats as nothing selected.
     */
    private int currentCustomer = -1;
    /**
     * When false, the close button is hidden and finishing opens SolarDFragment instead of just
     * removing this screen.
     */
    private boolean closable = true;
    /**
     * Set only by Done, so handleAction acts on state that follows a customer change the user
     * asked for.
     */
    private boolean isHandleAction = false;

    public static CustomerListFragment newInstance(Bundle bundle) {
        CustomerListFragment customerListFragment = new CustomerListFragment();
        customerListFragment.setArguments(bundle);

        return customerListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Parcelable customerList = bundle.getParcelable("customer_list");
            // The list must have been wrapped with Parcels under the key customer_list.
            mCustomerDatas = Parcels.unwrap(customerList);
            currentCustomer = bundle.getInt("current_customer", -1);
            closable = bundle.getBoolean("closable", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container
            , Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list_with_search, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),
                R.style.MySolarDAlertDialog);
        // Not cancelable, so the warning can only be closed with its OK button.
        alertDialogBuilder.setCancelable(false);
        mAlertDialog = alertDialogBuilder.create();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SolarD application = (SolarD) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        mAdapter = new CustomerListAdapter(getActivity(), mCustomerDatas);
        mListView.setAdapter(mAdapter);
        // Applied after setAdapter so the adapter can mark the preselected row.
        mAdapter.setSelectedPosition(currentCustomer);
        // The layout is inflated fresh for each view, so the count is appended once per view; with
        // 12 customers the title gains "(12)".
        mTitle.append(String.format("(%d)", mAdapter.getCount()));

        mCloseBtn.setVisibility(!closable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        mTracker.setScreenName("Customer List");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Clears any progress dialog still showing from an action sent before the pause.
        dismissProgressDialog();

        // A Done action sent before a pause no longer closes the screen after resuming.
        isHandleAction = false;

        // A new subscription opens on every resume, with this fragment as its subscriber, and
        // onPause ends it.
        mSubscription = createSubscription()
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String param) {
                        return String.valueOf(param);
                    }
                })
                .subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribe(mSubscription);
    }

    @Override
    public void onDestroy() {
        // The list is cleared and nulled here rather than in onDestroyView or onDetach because the
        // instance is retained across view recreation, and onCreate does not read it again.
        mCustomerDatas.clear();
        mCustomerDatas = null;

        mAdapter.clear();
        mAdapter = null;

        super.onDestroy();
    }

    @Override
    public void handleAction(AppStateModel stateModel) {

        // Any state clears the flag, even one whose app is not ready yet, so only the first state
        // after Done can close the screen.
        if (isHandleAction && stateModel.getApp().isReady()) checkClosable();

        dismissProgressDialog();
        isHandleAction = false;

    }

    /**
     * Closes this screen, or opens SolarDFragment when it is not closable.
     */
    private void checkClosable() {
        if (closable) {
            removeSelf(this, TAG);
        } else {
            changeContent(SolarDFragment.newInstance(null), null);
        }
    }

    @OnTextChanged(R.id.fragment_list_search_et)
    protected void onSearchFieldTextChanged() {

        CharSequence search = mSearchEt.getText();
        // The adapter's Filter runs asynchronously, so the list updates after this method returns.
        mAdapter.getFilter().filter(search);

        // An empty search shows the icon in the dark primary color and hides the cancel button;
        // any text turns the icon white and shows it.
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

        SolarDUtils.hideSoftKeyboard(mActivity);

        int position = mAdapter.getSelectedPosition();
        // -1 from the adapter means no row is selected, so a warning is shown instead of sending
        // anything.
        if (position == -1) {
            mAlertDialog.setTitle("Warning!");
            mAlertDialog.setMessage("Please select one customer.");
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK"
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            mAlertDialog.show();
        } else {

            // Raised before sending, so the handleAction that follows the action sees it.
            isHandleAction = true;

            // Position 3, for example, sends the action "selectCustomer(3)" with the given
            // progress message.
            sendAction(SolarDUtils.stringFormat("selectCustomer(%d)"
                    , mAdapter.getSelectedPosition()), true, null, "Changing customer...");
        }
    }

    @OnClick(R.id.fragment_list_cancel_btn)
    protected void onCancelBtnClicked() {
        // Clearing the text fires onSearchFieldTextChanged through the watcher, which resets the
        // filter and hides this button.
        mSearchEt.setText("");
    }

}
