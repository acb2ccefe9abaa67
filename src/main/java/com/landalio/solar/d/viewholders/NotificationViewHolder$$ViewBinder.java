/*
 * Finds the six views of a notification row and stores them in the holder's fields. It returns an
 * Unbinder that later nulls those fields. Binding runs inside the Unbinder's constructor, so a
 * bind call that returns has either filled every field or thrown.
 */
package com.landalio.solar.d.viewholders;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

public class NotificationViewHolder$$ViewBinder<T extends NotificationViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
      return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends NotificationViewHolder> implements Unbinder {
      protected T target;

      protected InnerUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type; the quoted
        // field name goes into that error.
        target.vCode = finder.findRequiredViewAsType(source, R.id.noti_code, "field 'vCode'", TextView.class);
        target.vDate = finder.findRequiredViewAsType(source, R.id.noti_date, "field 'vDate'", TextView.class);
        target.vMessage = finder.findRequiredViewAsType(source, R.id.noti_msg, "field 'vMessage'", TextView.class);
        target.vSysId = finder.findRequiredViewAsType(source, R.id.noti_sys_id, "field 'vSysId'", TextView.class);
        target.vPlantName = finder.findRequiredViewAsType(source, R.id.noti_plant_name, "field 'vPlantName'", TextView.class);
        // The separator is kept as a plain View, so no type check is needed.
        target.vSeperator = finder.findRequiredView(source, R.id.noti_seperator, "field 'vSeperator'");
      }

      @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vCode = null;
        target.vDate = null;
        target.vMessage = null;
        target.vSysId = null;
        target.vPlantName = null;
        target.vSeperator = null;

        // Clearing target drops the reference to the holder and marks this unbinder as used.
        this.target = null;
      }
    }
}
