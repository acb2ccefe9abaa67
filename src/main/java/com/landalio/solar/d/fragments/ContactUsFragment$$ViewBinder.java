/*
 * Wires ContactUsFragment's back button. bind creates an InnerUnbinder that finds the required
 * button in source and sends its debounced clicks to onBackPressed. unbind detaches the listener
 * and clears both references.
 */
package com.landalio.solar.d.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

/**
 * Binds the back button click of ContactUsFragment and undoes it in unbind.
 */
public class ContactUsFragment$$ViewBinder<T extends ContactUsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ContactUsFragment> implements Unbinder {
    protected T target;

    private View view2131689808;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A layout without this button fails here, and the quoted text names the bound method in the
      // error.
      view2131689808 = finder.findRequiredView(source, R.id.fragment_contact_us_back_btn, "method 'onBackPressed'");
      view2131689808.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The listener is detached first, so the button stops calling into the fragment.
      view2131689808.setOnClickListener(null);
      view2131689808 = null;

      this.target = null;
    }
  }
}
