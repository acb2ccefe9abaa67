/*
 * Wires LoginFragment's views from an inflated layout source. The bind call builds an
 * InnerUnbinder whose constructor finds the logo, demo button and login button and stores them on
 * the target's fields. It also attaches debounced click listeners that call loginWithDemoUser and
 * openLoginDialog. The unbinder keeps its own references to the clicked views so that unbind can
 * detach those listeners, null the target's fields and then refuse any second unbind.
 */
package com.landalio.solar.d.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call returns a fresh unbinder, which the fragment must keep and unbind once for each
    // bind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginFragment> implements Unbinder {
    protected T target;

    private View demoBtnView;

    private View loginBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mLogo = finder.findRequiredViewAsType(source, R.id.login_logo, "field 'mLogo'", ImageView.class);
      View view;
      // findRequiredView fails when the id is absent from the layout, and the description string
      // names the field and method in that failure message.
      view = finder.findRequiredView(source, R.id.demo_btn, "field 'mDemoBtn' and method 'loginWithDemoUser'");
      target.mDemoBtn = finder.castView(view, R.id.demo_btn, "field 'mDemoBtn'");
      demoBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginWithDemoUser();
        }
      });
      view = finder.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'openLoginDialog'");
      target.mLoginBtn = finder.castView(view, R.id.login_btn, "field 'mLoginBtn'");
      loginBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openLoginDialog();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is cleared at the end of unbind, a second call throws instead of silently
      // passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLogo = null;
      target.mDemoBtn = null;
      target.mLoginBtn = null;

      demoBtnView.setOnClickListener(null);
      demoBtnView = null;
      loginBtnView.setOnClickListener(null);
      loginBtnView = null;

      this.target = null;
    }
  }
}
