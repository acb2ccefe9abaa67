/*
 * Shows a scrollable list of notifications drawn from the app state and requests more by sending
 * action strings. Scrolling near the end sends getNotification(), and a swipe refresh sends
 * clearNotification(). Each new state that reaches handleAction fills the list, stops the spinner
 * and clears the flags that block repeat requests. The subscription made on resume passes only
 * states whose notification part changed, and pause removes it. Once the state's stop flag is set,
 * scrolling sends no more fetches and a refresh only ends its spinner.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.adapters.NotificationAdapter;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.NotificationItemModel;
import com.landalio.solar.d.models.NotificationModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import rx.Subscription;

public class NotificationFragment extends BaseFragment {
	/*
	* @ Static Variables
	* */
	public static String TAG = NotificationFragment.class.getSimpleName();


	/*
	* @ Private Variables
	* */
	private Tracker mTracker;

	/*
	* @ View Binding
	* */
	@BindView(R.id.fragment_noti_list)
	RecyclerView mNotificationList;

	@BindView(R.id.fragment_noti_swipe_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;


	/*
	* @ Variables
	* */
	private NotificationAdapter mNotificationListAdapter;
	private LinearLayoutManager mLayoutManager;

	private Subscription mSubscription;
	private Unbinder unbinder;
	/**
	 * isStop mirrors the state's stop flag. isRefreshing and isAutoFetch are set when a request is
	 * sent and cleared in handleAction, and the scroll listener checks both so it waits while any
	 * request is pending.
	 */
	private boolean isStop = false;
	private boolean isRefreshing = false;
	private boolean isAutoFetch = false;

	/*
	* @ Methods
	* */
	public static NotificationFragment newInstance(Bundle args) {
		NotificationFragment notificationFragment = new NotificationFragment();
		notificationFragment.setArguments(args);
		return notificationFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_notification, container, false);
		// The unbinder is kept so onDestroyView can clear the bound views, because a retained
		// instance outlives its view.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		SolarD application = (SolarD) getActivity().getApplication();
		mTracker = application.getDefaultTracker();
		// Init list layout
		mLayoutManager = new LinearLayoutManager(getActivity());
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		// Init list
		mNotificationList.setLayoutManager(mLayoutManager);
		mNotificationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			int lastVisiblesItems, totalItemCount, autoFetchIndex;

			@Override
			public void onScrolled(RecyclerView recycler, int dx, int dy) {
				// A fetch starts only on a downward scroll with no request pending. The threshold
				// is the last fifth of the list: with 50 items, autoFetchIndex is 50 - 10 = 40, so
				// a fetch starts once position 40 or later is visible.
				boolean isCanAutoFetch = !isAutoFetch && !isRefreshing;
				if (dy > 0 && isCanAutoFetch) {
					totalItemCount = mLayoutManager.getItemCount();
					lastVisiblesItems = mLayoutManager.findLastVisibleItemPosition();
					autoFetchIndex = totalItemCount - totalItemCount / 5;
					if (lastVisiblesItems >= autoFetchIndex && !isStop) {
						isAutoFetch = true;
						sendAction("getNotification()");
					}
				}
			}
		});

		mNotificationListAdapter = new NotificationAdapter(getActivity());
		mNotificationList.setAdapter(mNotificationListAdapter);
		// When the state says to stop, the refresh ends at once. Otherwise clearNotification() is
		// sent, and if the next state's list is empty, setNotificationList fetches again.
		mSwipeRefreshLayout.setOnRefreshListener(() -> {
			if (isStop) {
				mSwipeRefreshLayout.setRefreshing(false);
			} else {
				isRefreshing = true;
				sendAction("clearNotification()");
			}
		});
		mSwipeRefreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light
		);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onResume() {
		super.onResume();
		mTracker.setScreenName("Notification");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		// With checkObserveModel as its key, distinctUntilChanged passes a state only when its
		// notification part serializes differently from the last state passed.
		mSubscription = createSubscription()
				.distinctUntilChanged(this::checkObserveModel)
				.subscribe(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		unsubscribe(mSubscription);
	}

	@Override
	public void onDetach() {
		// Clears the notification state before the fragment detaches.
		sendAction("clearNotification()");
		super.onDetach();
	}

	@Override
	public void handleAction(AppStateModel appStateModel) {
		// The flags are reset after the list is set, so the scroll and refresh listeners can start
		// new requests.
		dismissProgressDialog();
		setNotificationList(appStateModel.getNotification());
		mSwipeRefreshLayout.setNestedScrollingEnabled(true);
		mSwipeRefreshLayout.setRefreshing(false);
		isAutoFetch = false;
		isRefreshing = false;
	}

	/*
	* @ View Binding
	* */
	@OnClick(R.id.fragment_noti_back_btn)
	@Override
	protected void onBackPressed() {
		removeSelf(this, TAG);
	}

	/*
	* @ Private Methods
	* */
	private void setNotificationList(NotificationModel notification) {
		this.isStop = notification.isStop();
		List<NotificationItemModel> notifications = notification.getList();
		// An empty list that is not stopped triggers a fetch instead of showing nothing.
		// !isRefreshing is passed along, so a fetch that follows a swipe refresh is sent with that
		// flag off.
		if (notifications.size() == 0 && !isStop) {
			sendAction("getNotification()", !isRefreshing, -1, R.string.loading_);
		} else {
			mNotificationListAdapter.setNotificationList(notifications);
		}
	}

	/**
	 * This is the key for distinctUntilChanged: the notification part re-serialized to JSON, so
	 * changes elsewhere in the state do not pass through.
	 */
	final String checkObserveModel(String modelStr) {
		AppStateModel appStateModel = SolarD.GSON.fromJson(modelStr, AppStateModel.class);
		return SolarD.GSON.toJson(appStateModel.getNotification());
	}
}
