/*
 * Provides the shared base for tab screens whose state arrives as JSON strings. Each fragment is
 * an Action1<String>: call parses the JSON into an AppStateModel, shows a server alert when one is
 * flagged, and otherwise hands the state to the subclass through handleAction. Navigation,
 * progress, cookie and action requests are forwarded to the hosting MainActivity, so the fragment
 * must live in that activity. One AlertDialog, built in onCreate, is reused for every message.
 * onActivityCreated starts a push-token upload that the sendToken preference limits to one send.
 */
package com.landalio.solar.d.bases;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.landalio.solar.d.MainActivity;
import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.apps.SolarDUtils;
import com.landalio.solar.d.enums.Tutorial;
import com.landalio.solar.d.fragments.TutorialFragment;
import com.landalio.solar.d.models.AlertModel;
import com.landalio.solar.d.models.AppModel;
import com.landalio.solar.d.models.AppStateModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonSyntaxException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class TabMenuFragment extends Fragment implements Action1<String> {
    /**
     * Created once in onCreate and reused by every showAlertDialog call, which overwrites its
     * title, message and OK button each time.
     */
    protected AlertDialog mAlertDialog;
    /**
     * Set in onViewCreated. Every forwarding helper casts it to MainActivity, so those helpers
     * need the view to exist first and throw ClassCastException under any other host.
     */
    protected Activity mActivity;
    protected Resources mRes;
    protected int colorHoloPurple, colorGuarantee;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onViewCreated in the fragment lifecycle, so mActivity is
        // already set when this check may call sendAction.
        checkSendTokenToServer();
        mRes = getResources();
        colorGuarantee = mRes.getColor(R.color.graph_guarantee);
        colorHoloPurple = mRes.getColor(android.R.color.holo_purple);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MySolarDAlertDialog);
        mAlertDialog = builder.create();
    }

    public abstract <V extends View> void onToolbarLeftButtonClicked(V view);

    public abstract <V extends View> void onToolbarRightButtonClicked(V view);

    public abstract void onToolbarImageButtonClicked(ImageButton button);

    /**
     * Receives the parsed state from call, but only when its app carries no alert to show.
     */
    public abstract void handleAction(AppStateModel appState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // checkSendTokenToServer may have registered it; onActivityCreated, which follows every new
        // view, registers it again if the token is still missing.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * @param json response된 값을 처리한다.
     */
    @Override
    public void call(String json) {
        try {
            // A JSON error, a null result, a null app or alert (NullPointerException in haveAlert)
            // or an IllegalStateException from Gson all go to the catch below instead of reaching
            // handleAction.
            AppStateModel appState = SolarD.GSON.fromJson(json, AppStateModel.class);
            // haveAlert가 true를 return할 경우에는 처리하지 않는다.
            if (!haveAlert(appState.getApp())) {
                handleAction(appState);
            }
        } catch (JsonSyntaxException | NullPointerException | IllegalStateException e) {
            // The progress dialog is closed first so it does not stay up while the error is shown,
            // and the exception message becomes the dialog text.
            dismissProgressDialog();
            showAlertDialog(R.string.error_title, e.getMessage());
        }
    }

    /**
     * Accepts null, so callers can pass a subscription that was never created.
     */
    protected void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * fragment back stack을 remove 한다.
     */
    protected void removeAllFragmentBackStack() {
        ((MainActivity) mActivity).removeAllFragmentBackStack();
    }

    protected void changeContent(BaseFragment contentFragment, String tag) {
        ((MainActivity) mActivity).changeContent(contentFragment, tag);
    }

    protected void addSubContent(BaseFragment contentFragment, String tag) {
        ((MainActivity) mActivity).addSubContent(contentFragment, tag);
    }

    protected void replaceSubContent(BaseFragment contentFragment, String tag) {
        ((MainActivity) mActivity).replaceSubContent(contentFragment, tag);
    }

    protected void replaceSubContentWithTransaction(BaseFragment contentFragment, String tag, View view, String transitionName) {
        ((MainActivity) mActivity).replaceSubContentWithTransaction(contentFragment, tag, view, transitionName);
    }

    protected void removeSelf(BaseFragment contentFragment, String tag) {
        SolarDUtils.hideSoftKeyboard(mActivity);
        ((MainActivity) mActivity).removeSubContent(contentFragment, tag);
    }

    protected void sendAction(String action, boolean showProgressDialog, String title, String message) {
        ((MainActivity) mActivity).sendAction(action, showProgressDialog, title, message);
    }

    protected void sendAction(String action, boolean showProgressDialog, int progressTitleId, int progressMessageId) {
        ((MainActivity) mActivity).sendAction(action, showProgressDialog, progressTitleId, progressMessageId);
    }

    protected void sendAction(String action) {
        ((MainActivity) mActivity).sendAction(action);
    }

    protected void clearCookie() {
        ((MainActivity) mActivity).clearCookie();
    }

    protected void clearCordovaCookie() {
        ((MainActivity) mActivity).clearCordovaCookie();
    }

    protected void clearWebView() {
        ((MainActivity) mActivity).clearWebView();
    }

    protected void dismissProgressDialog() {
        ((MainActivity) mActivity).dismissProgressDialog();
    }


    protected void onBackPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Returns true only when the alert's show flag is set. It then closes the progress dialog and
     * shows the message with the action hideAlert();, so pressing OK sends that action back
     * through sendAction. A null app or alert throws NullPointerException, which call catches.
     */
    protected boolean haveAlert(AppModel app) {
        boolean hasAlert = false;
        AlertModel alert = app.getAlert();
        if (alert.isShow()) {
            hasAlert = true;
            dismissProgressDialog();
            showAlertDialog(R.string.alert_title, alert.getMessage(), "hideAlert();");
        }
        return hasAlert;
    }

    protected void showTutorial(Tutorial tutorial) {
        // The tutorial's enum name is the preference key, so each Tutorial value is tracked
        // separately.
        if (SolarDPreferences.isShowTutorial(tutorial.name())) {
            addSubContent(TutorialFragment.newInstance(tutorial), TutorialFragment.TAG);
        }
    }

    protected void showAlertDialog(int titleId, CharSequence message, String action) {
        showAlertDialog(getString(titleId), message, action);
    }

    protected void showAlertDialog(int titleId, CharSequence message) {
        showAlertDialog(getString(titleId), message, null);
    }

    protected void showAlertDialog(CharSequence title, CharSequence message) {
        showAlertDialog(title, message, null);
    }

    protected void showAlertDialog(CharSequence title, CharSequence message, String action) {
        mAlertDialog.setTitle(title);
        mAlertDialog.setMessage(message);
        // Back and outside taps cannot close the dialog. Only the OK button dismisses it, after
        // running the callback below.
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        // The lambda captures this call's action and replaces the previous listener on the shared
        // dialog. A null or empty action means OK just closes the dialog.
        mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialogInterface, i) -> {
            if (!TextUtils.isEmpty(action)) {
                sendAction(action);
            }
        });
        mAlertDialog.show();
    }

    /**
     * checkSendTokenToServer registers this receiver only while no token is available yet. It
     * listens for the local tokenReceiver broadcast.
     */
    protected BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String token = intent.getStringExtra("token");
            // The flag is checked again so that a token already sent since registration is not
            // sent twice, and it is set before sending. For example, token abc123 yields the
            // action sendToken('abc123', 'android');.
            if (token != null && !SolarDPreferences.getBooleanPreferences("sendToken", false)) {
                SolarDPreferences.setBooleanPreferences("sendToken", true);
                sendAction(String.format("sendToken('%s', 'android');", token));
            }
        }

    };

    protected void checkSendTokenToServer() {
        // Nothing happens unless the user is logged in and no token has been sent. Both flags live
        // in preferences, so the upload is skipped on later launches while sendToken stays true.
        boolean isLogin = SolarDPreferences.getBooleanPreferences("isLogin", false);
        boolean sendToken = SolarDPreferences.getBooleanPreferences("sendToken", false);
        if (isLogin && !sendToken) {
            String token = FirebaseInstanceId.getInstance().getToken();
            // With no token yet, the upload waits for the receiver. Otherwise the flag is set and
            // the token is sent at once.
            if (TextUtils.isEmpty(token)) {
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter("tokenReceiver"));
            } else {
                SolarDPreferences.setBooleanPreferences("sendToken", true);
                sendAction(String.format("sendToken('%s', 'android');", token));
            }
        }
    }

    protected Observable<String> createSubscription() {
        // Work on the shared subject is subscribed on a new thread and delivered on the main
        // thread, so subscribing this fragment lets call update views.
        return SolarD.subject.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
