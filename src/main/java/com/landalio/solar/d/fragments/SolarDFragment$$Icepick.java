/*
 * Copies the fragment's two saved fields, the current tab position and the spinner position, into
 * a Bundle on save and back out on restore, reading and writing both through a helper that keys
 * each value by field name under this class's prefix.
 */
package com.landalio.solar.d.fragments;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SolarDFragment$$Icepick<T extends SolarDFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H =
            new Injector.Helper("com.landalio.solar.d.fragments.SolarDFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null Bundle leaves both fields at their initial values, -1 for the tab and 0 for the
        // spinner.
        if (state == null) {
            return;
        }
        target.mCurrentTabPosition = H.getInt(state, "mCurrentTabPosition");
        target.mSpinnerPosition = H.getInt(state, "mSpinnerPosition");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putInt(state, "mCurrentTabPosition", target.mCurrentTabPosition);
        H.putInt(state, "mSpinnerPosition", target.mSpinnerPosition);
    }
}
