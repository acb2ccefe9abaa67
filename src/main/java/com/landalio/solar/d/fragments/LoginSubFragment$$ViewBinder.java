/*
 * Wires LoginSubFragment's form. The constructor finds the email and password fields, the forgot
 * and submit buttons, two icons, the back button and the root layout, and stores the fields on the
 * target. Both text fields share one focus handler, and each gets its own TextWatcher that reports
 * changes only through onTextChanged. Clicks go through debounced listeners to forgotPassword,
 * doLogin and onBackPressed, and touches on the layout go to onLayoutClicked. The unbinder keeps
 * each listened view and watcher so that unbind removes exactly what was added.
 */
package com.landalio.solar.d.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonTextView;

public class LoginSubFragment$$ViewBinder<T extends LoginSubFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginSubFragment> implements Unbinder {
    protected T target;

    private View emailEtView;

    private TextWatcher emailTextWatcher;

    private View passwordEtView;

    private TextWatcher passwordTextWatcher;

    private View forgotBtnView;

    private View loginSubmitBtnView;

    private View backBtnView;

    private View layoutView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The view is cast to TextView to attach listeners, which holds because AppCompatEditText is
      // a TextView subclass.
      view = finder.findRequiredView(source, R.id.login_user_et, "field 'mEmailEt', method 'onEditTextFocusChange', and method 'setFieldStateChanged'");
      target.mEmailEt = finder.castView(view, R.id.login_user_et, "field 'mEmailEt'");
      emailEtView = view;
      ((TextView) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onEditTextFocusChange(p0, p1);
        }
      });
      // The watcher is kept in a field because removeTextChangedListener needs the same instance.
      // The before and after callbacks do nothing, so setFieldStateChanged runs once per edit.
      emailTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.setFieldStateChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
      };
      ((TextView) view).addTextChangedListener(emailTextWatcher);
      // Follows the same pattern as the email field, with a separate watcher instance so that each
      // can be removed from its own view.
      view = finder.findRequiredView(source, R.id.login_pass_et, "field 'mPasswordEt', method 'onEditTextFocusChange', and method 'setFieldStateChanged'");
      target.mPasswordEt = finder.castView(view, R.id.login_pass_et, "field 'mPasswordEt'");
      passwordEtView = view;
      ((TextView) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onEditTextFocusChange(p0, p1);
        }
      });
      passwordTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.setFieldStateChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
      };
      ((TextView) view).addTextChangedListener(passwordTextWatcher);
      view = finder.findRequiredView(source, R.id.login_forgot_btn, "field 'mLoginForgotBtn' and method 'forgotPassword'");
      target.mLoginForgotBtn = finder.castView(view, R.id.login_forgot_btn, "field 'mLoginForgotBtn'");
      forgotBtnView = view;
      // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
      // thread, so a rapid double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.forgotPassword();
        }
      });
      view = finder.findRequiredView(source, R.id.login_login_btn, "field 'mLoginSubmitBtn' and method 'doLogin'");
      target.mLoginSubmitBtn = finder.castView(view, R.id.login_login_btn, "field 'mLoginSubmitBtn'");
      loginSubmitBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doLogin();
        }
      });
      // The icons get no listeners, so unbind needs no view reference for them.
      target.mLoginIcon = finder.findRequiredViewAsType(source, R.id.login_user_icon, "field 'mLoginIcon'", IcomoonTextView.class);
      target.mPasswordIcon = finder.findRequiredViewAsType(source, R.id.login_pass_icon, "field 'mPasswordIcon'", IcomoonTextView.class);
      // The back button and the layout are looked up only for their listeners and have no target
      // field.
      view = finder.findRequiredView(source, R.id.login_back_btn, "method 'onBackPressed'");
      backBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
      view = finder.findRequiredView(source, R.id.login_sub, "method 'onLayoutClicked'");
      layoutView = view;
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p0, MotionEvent p1) {
          // The handler's result is returned as the listener's result, and onLayoutClicked returns
          // true, so the layout consumes the touch.
          return target.onLayoutClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, because target is set to null at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEmailEt = null;
      target.mPasswordEt = null;
      target.mLoginForgotBtn = null;
      target.mLoginSubmitBtn = null;
      target.mLoginIcon = null;
      target.mPasswordIcon = null;

      ((TextView) emailEtView).setOnFocusChangeListener(null);
      ((TextView) emailEtView).removeTextChangedListener(emailTextWatcher);
      emailTextWatcher = null;
      emailEtView = null;
      ((TextView) passwordEtView).setOnFocusChangeListener(null);
      ((TextView) passwordEtView).removeTextChangedListener(passwordTextWatcher);
      passwordTextWatcher = null;
      passwordEtView = null;
      forgotBtnView.setOnClickListener(null);
      forgotBtnView = null;
      loginSubmitBtnView.setOnClickListener(null);
      loginSubmitBtnView = null;
      backBtnView.setOnClickListener(null);
      backBtnView = null;
      layoutView.setOnTouchListener(null);
      layoutView = null;

      this.target = null;
    }
  }
}
