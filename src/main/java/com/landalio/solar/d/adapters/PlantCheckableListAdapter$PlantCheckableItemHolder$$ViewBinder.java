/*
 * Binds the five view fields of a plant row holder to the views found by resource id in the given
 * source, and clears them again on unbind. bind hands the work to an InnerUnbinder, whose
 * constructor does every lookup and keeps the holder so that a single later unbind call can null
 * those same fields.
 */
package com.landalio.solar.d.adapters;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

public class PlantCheckableListAdapter$PlantCheckableItemHolder$$ViewBinder<T extends PlantCheckableListAdapter.PlantCheckableItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run in the unbinder's constructor, so the holder's fields are already filled
    // when bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PlantCheckableListAdapter.PlantCheckableItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup needs a view of the given class under that id, and the quoted text names the
      // field in the finder's error when it fails.
      target.layout = finder.findRequiredViewAsType(source, R.id.plant_checkable_item_layout, "field 'layout'", LinearLayout.class);
      target.radioButton = finder.findRequiredViewAsType(source, R.id.plant_checkable_item_btn, "field 'radioButton'", RadioButton.class);
      target.plantName = finder.findRequiredViewAsType(source, R.id.plant_checkable_item_plant_name, "field 'plantName'", TextView.class);
      target.desc = finder.findRequiredViewAsType(source, R.id.plant_checkable_item_desc, "field 'desc'", TextView.class);
      target.warranty = finder.findRequiredViewAsType(source, R.id.plant_checkable_item_warranty, "field 'warranty'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each bind pairs with exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout = null;
      target.radioButton = null;
      target.plantName = null;
      target.desc = null;
      target.warranty = null;

      // Dropping the reference marks this unbinder as used, so a repeat call hits the check above.
      this.target = null;
    }
  }
}
