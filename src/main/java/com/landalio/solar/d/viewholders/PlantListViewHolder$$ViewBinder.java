/*
 * Looks up the card, three text views and the icon view of a plant list row, and stores them in
 * the holder. It returns an Unbinder that clears them again. The lookups run in the constructor,
 * so a missing or mistyped view fails the bind at once.
 */
package com.landalio.solar.d.viewholders;

import android.support.v7.widget.CardView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonTextView;

public class PlantListViewHolder$$ViewBinder<T extends PlantListViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
      return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PlantListViewHolder> implements Unbinder {
      protected T target;

      protected InnerUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each view is checked against the stated type; a layout with a different widget under
        // this id throws here.
        target.vCardView = finder.findRequiredViewAsType(source, R.id.plant_item_card, "field 'vCardView'", CardView.class);
        target.vName = finder.findRequiredViewAsType(source, R.id.plant_item_name, "field 'vName'", TextView.class);
        target.vDesc = finder.findRequiredViewAsType(source, R.id.plant_item_desc, "field 'vDesc'", TextView.class);
        target.vWarranty = finder.findRequiredViewAsType(source, R.id.plant_item_warranty, "field 'vWarranty'", TextView.class);
        // vBtn must be an IcomoonTextView, not just a TextView, or the bind fails.
        target.vBtn = finder.findRequiredViewAsType(source, R.id.plant_item_icon, "field 'vBtn'",IcomoonTextView.class);
      }

      @Override public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vCardView = null;
        target.vName = null;
        target.vDesc = null;
        target.vWarranty = null;
        target.vBtn = null;

        // Dropping target releases the holder and makes any later unbind throw.
        this.target = null;
      }
    }
}
