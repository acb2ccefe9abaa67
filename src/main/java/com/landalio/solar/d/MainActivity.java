package com.landalio.solar.d;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.CookieManager;

import com.landalio.solar.d.bases.BaseFragment;
import com.landalio.solar.d.fragments.SolarDFragment;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;

/**
 * Runs the page that holds the app state in an embedded Cordova web view and shows the native
 * screens: main_content holds the current screen, sub_content the screens opened over it. Views are
 * looked up by id, so a subclass with its own layout (SolarDActivity) works too.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Taken once in onCreate; every screen change below goes through it.
     */
    private FragmentManager mFragmentManager;
    private CordovaWebView mWebView;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mFragmentManager = getSupportFragmentManager();

        // The web view starts before any fragment: its onload plugin replaces SolarD.subject, which
        // the fragments subscribe to.
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        mWebView = new CordovaWebViewImpl();
        mWebView.init(new CordovaInterfaceImpl(this), parser.getPluginEntries());
        mWebView.loadUrl(BuildConfig.SERVER_URL);

        // SolarDActivity sets its own layout and content. After a recreation the fragment manager
        // restores the content itself.
        if (getClass() == MainActivity.class && savedInstanceState == null) {
            // Arguments come from the launching intent's extras, which may be null.
            changeContent(SolarDFragment.newInstance(getIntent().getExtras()), SolarDFragment.TAG);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // singleTop: a notification tapped while the app runs reaches the current screen.
        Fragment fragment = mFragmentManager.findFragmentById(R.id.main_content);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment activity pops the sub content first, and finishes only when there is none.
        super.onBackPressed();
        // Recomputed from the fragments left after the pop, so sub_content hides once its last
        // screen is gone.
        updateSubContentVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed while the activity still exists, so the dialog window does not outlive it.
        dismissProgressDialog();
        // Lets the Cordova web view and its plugins shut down with the activity.
        mWebView.handleDestroy();
    }

    /**
     * Drops the sub content and its back stack, then shows the fragment as the main content.
     */
    public void changeContent(BaseFragment fragment, String tag) {
        // Sub content is cleared first, so screens of the old main content do not stay over the
        // new one.
        removeAllFragmentBackStack();
        mFragmentManager.beginTransaction().replace(R.id.main_content, fragment, tag).commit();
    }

    public void addSubContent(BaseFragment fragment, String tag) {
        showSubContent(mFragmentManager.beginTransaction().add(R.id.sub_content, fragment, tag), tag);
    }

    public void replaceSubContent(BaseFragment fragment, String tag) {
        showSubContent(mFragmentManager.beginTransaction().replace(R.id.sub_content, fragment, tag), tag);
    }

    public void replaceSubContentWithTransaction(BaseFragment fragment, String tag, View sharedView, String transitionName) {
        showSubContent(mFragmentManager.beginTransaction()
                .addSharedElement(sharedView, transitionName)
                .replace(R.id.sub_content, fragment, tag), tag);
    }

    /**
     * Pops the back stack entry named tag. A fragment that was added under another tag is removed
     * directly.
     */
    public void removeSubContent(BaseFragment fragment, String tag) {
        // Pops the entry named tag and every entry above it. If no entry has that name, nothing is
        // popped.
        mFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Still added after the pop means it was not on the back stack under tag. commitNow
        // removes it before the visibility check below.
        if (fragment.isAdded()) {
            mFragmentManager.beginTransaction().remove(fragment).commitNow();
        }
        updateSubContentVisibility();
    }

    /**
     * Every sub content is on the back stack, so popping it all empties sub_content.
     */
    public void removeAllFragmentBackStack() {
        // popBackStack runs later, so sub_content is hidden directly rather than recomputed from
        // fragments still attached.
        mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        findViewById(R.id.sub_content).setVisibility(View.GONE);
    }

    public void sendAction(String action) {
        // The action runs as JavaScript in the loaded page, e.g. "foo()" loads "javascript:foo()".
        mWebView.loadUrl("javascript:" + action);
    }

    public void sendAction(String action, boolean showProgressDialog, String title, String message) {
        if (showProgressDialog) {
            // Shown before the action is sent. The screens dismiss it when a state update arrives.
            showProgressDialog(title, message);
        }
        sendAction(action);
    }

    /**
     * A text id of -1 means no text.
     */
    public void sendAction(String action, boolean showProgressDialog, int progressTitleId, int progressMessageId) {
        // For example, (-1, R.string.x) gives a dialog with no title and that message.
        sendAction(action, showProgressDialog,
                (progressTitleId == -1 ? null : getString(progressTitleId)),
                (progressMessageId == -1 ? null : getString(progressMessageId)));
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void clearCookie() {
        // Cookies of the platform web view store, as opposed to clearCordovaCookie below.
        CookieManager.getInstance().removeAllCookie();
    }

    public void clearCordovaCookie() {
        mWebView.getCookieManager().clearCookies();
    }

    public void clearWebView() {
        mWebView.clearCache();
        mWebView.clearHistory();
    }

    /**
     * The tag is also the back stack name, which removeSubContent pops.
     */
    private void showSubContent(FragmentTransaction transaction, String tag) {
        // The commit runs later, but sub_content is shown at once so the new screen appears in a
        // visible container.
        transaction.addToBackStack(tag).commit();
        findViewById(R.id.sub_content).setVisibility(View.VISIBLE);
    }

    /**
     * sub_content is shown only while it holds a fragment.
     */
    private void updateSubContentVisibility() {
        boolean hasSubContent = false;
        for (Fragment fragment : mFragmentManager.getFragments()) {
            // getFragments also holds the main content, so only fragments in sub_content count.
            hasSubContent |= (fragment.getId() == R.id.sub_content);
        }
        findViewById(R.id.sub_content).setVisibility(hasSubContent ? View.VISIBLE : View.GONE);
    }

    private void showProgressDialog(String title, String message) {
        // A new dialog each time, so a missing title leaves no empty title bar behind.
        dismissProgressDialog();
        // Themed with the app's dialog style.
        mProgressDialog = new ProgressDialog(this, R.style.MySolarDAlertDialog);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.show();
    }
}
