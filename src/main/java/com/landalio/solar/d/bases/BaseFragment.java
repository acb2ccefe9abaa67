/*
 * Supplies default toolbar-button and new-intent handlers for fragments built on TabMenuFragment;
 * each one only writes an info log through Timber, so subclasses override just the handlers they
 * need.
 */
package com.landalio.solar.d.bases;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import timber.log.Timber;

public abstract class BaseFragment extends TabMenuFragment {

    @Override
    public <V extends View> void onToolbarLeftButtonClicked(V btnImage) {
        Timber.i("onToolbarLeftButtonClicked");
    }

    @Override
    public <V extends View> void onToolbarRightButtonClicked(V btnText) {
        Timber.i("onToolbarRightButtonClicked");
    }

    @Override
    public void onToolbarImageButtonClicked(ImageButton imgBtn) {
        Timber.i("onToolbarImageButtonClicked");
    }

    public void onNewIntent(Intent intent) {
        // String.valueOf logs a null intent as the text null.
        Timber.i("onNewIntent %s", String.valueOf(intent));
    }
}
