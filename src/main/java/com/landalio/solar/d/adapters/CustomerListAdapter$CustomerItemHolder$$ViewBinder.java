/*
 * Fills the five view fields of a customer row holder from the row's inflated view and clears them
 * again. bind returns an InnerUnbinder whose constructor looks up each view by id and type, and
 * whose unbind nulls the same five fields.
 */
package com.landalio.solar.d.adapters;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

public class CustomerListAdapter$CustomerItemHolder$$ViewBinder<T extends CustomerListAdapter.CustomerItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CustomerListAdapter.CustomerItemHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required, so a row layout that lacks one of these ids, or holds a view of
     * another type there, fails here with the quoted field name in the error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.layout = finder.findRequiredViewAsType(source, R.id.customers_item_layout, "field 'layout'", LinearLayout.class);
      target.radioButton = finder.findRequiredViewAsType(source, R.id.customers_item_btn, "field 'radioButton'", RadioButton.class);
      target.title = finder.findRequiredViewAsType(source, R.id.customers_item_title, "field 'title'", TextView.class);
      target.subTitle = finder.findRequiredViewAsType(source, R.id.customers_item_sub_title, "field 'subTitle'", TextView.class);
      target.active = finder.findRequiredViewAsType(source, R.id.customers_item_active, "field 'active'", TextView.class);
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws, so each binder can be unbound only
      // once.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout = null;
      target.radioButton = null;
      target.title = null;
      target.subTitle = null;
      target.active = null;

      this.target = null;
    }
  }
}
