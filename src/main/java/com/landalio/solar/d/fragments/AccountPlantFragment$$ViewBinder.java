/*
 * Connects AccountPlantFragment to its inflated view. bind builds an InnerUnbinder, whose
 * constructor finds the plant list and the back button in source and sends the button's clicks to
 * the fragment's onBackPressed. unbind undoes these steps and may run only once for each bind.
 */
package com.landalio.solar.d.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

/**
 * Binds the plant list and the back button click of AccountPlantFragment and undoes them in
 * unbind.
 */
public class AccountPlantFragment$$ViewBinder<T extends AccountPlantFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AccountPlantFragment> implements Unbinder {
    protected T target;

    private View view2131689802;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups are required, so a layout without either id fails here, and the quoted text
      // names the field or method in the error.
      target.mPlantList = finder.findRequiredViewAsType(source, R.id.fragment_account_plant_list, "field 'mPlantList'", RecyclerView.class);
      view2131689802 = finder.findRequiredView(source, R.id.fragment_account_plant_back_btn, "method 'onBackPressed'");
      // The debouncing listener ignores a repeated click that comes before the main thread runs
      // again, so a double tap calls onBackPressed once.
      view2131689802.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target field marks whether the bindings are live, so a second unbind throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPlantList = null;

      // The listener is removed before the reference is dropped, so the button no longer calls
      // back into the fragment.
      view2131689802.setOnClickListener(null);
      view2131689802 = null;

      this.target = null;
    }
  }
}
