/*
 * Looks up the plant name, checkbox and separator views of one summary row and assigns them to a
 * SummaryViewHolder; the returned Unbinder nulls all three fields and throws if it runs again.
 */
package com.landalio.solar.d.viewholders;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

/**
 * Assigns the views of a SummaryViewHolder by id and clears them again on unbind.
 */
public class SummaryViewHolder$$ViewBinder<T extends SummaryViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
      return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SummaryViewHolder> implements Unbinder {
      protected T target;

      protected InnerUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.vPlantName = finder.findRequiredViewAsType(source, R.id.summary_item_plant_name, "field 'vPlantName'", TextView.class);
        target.vCheckBox = finder.findRequiredViewAsType(source, R.id.summary_item_checkbox, "field 'vCheckBox'", CheckBox.class);
        // The separator is looked up as a plain View with no type check, since the holder only
        // changes its visibility.
        target.vSeperator = finder.findRequiredView(source, R.id.summary_item_separator, "field 'vSeperator'");
      }

      @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vPlantName = null;
        target.vCheckBox = null;
        target.vSeperator = null;

        // Clearing target is what makes a second unbind throw at the check above.
        this.target = null;
      }
    }
}
