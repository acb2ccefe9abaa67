/*
 * Looks up the label and value TextViews of one plant detail row and assigns them to a
 * PlantDetailViewHolder; the returned Unbinder nulls both fields and throws if it runs a second
 * time.
 */
package com.landalio.solar.d.viewholders;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

/**
 * Assigns the views of a PlantDetailViewHolder by id and clears them again on unbind.
 */
public class PlantDetailViewHolder$$ViewBinder<T extends PlantDetailViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
      return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PlantDetailViewHolder> implements Unbinder {
      protected T target;

      protected InnerUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails during bind if the row layout lacks the id or the view there is not a
        // TextView, so a bind that succeeds leaves both fields set for setLabel and setValue.
        target.vLabel = finder.findRequiredViewAsType(source, R.id.plant_detail_item_label, "field 'vLabel'", TextView.class);
        target.vValue = finder.findRequiredViewAsType(source, R.id.plant_detail_item_value, "field 'vValue'", TextView.class);
      }

      @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vLabel = null;
        target.vValue = null;

        this.target = null;
      }
    }
}
