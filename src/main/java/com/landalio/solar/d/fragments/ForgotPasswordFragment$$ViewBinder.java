/*
 * Wires the forgot-password fragment to its inflated layout: bind creates an InnerUnbinder whose
 * constructor looks up each view by ID in the source, stores the typed views in the fragment's
 * fields and attaches the click and text listeners. unbind later undoes all of it. The unbinder
 * keeps its own references to every view that got a listener, so it can detach them even after the
 * fragment's fields are nulled. Construction must come before unbind, and unbind may run only
 * once.
 */
package com.landalio.solar.d.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

/**
 * Binds the views and listeners of the forgot password fragment.
 */
public class ForgotPasswordFragment$$ViewBinder<T extends ForgotPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call gets a new unbinder, so each inflated view hierarchy has its own set of listeners
    // and references to release.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ForgotPasswordFragment> implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already released.
     */
    protected T target;

    /**
     * Views that carry listeners are kept here rather than read back from the target, because
     * unbind nulls the target's fields first and some of these views have no target field at all.
     */
    private View sendBtnView;

    private View emailEtView;

    private TextWatcher emailEtTextWatcher;

    private View backBtnView;

    private View completeOkBtnView;

    private View layoutView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mLayout = finder.findRequiredViewAsType(source, R.id.forgot_layout, "field 'mLayout'", RelativeLayout.class);
      // The send button is both stored in mSendBtn and given a debounced click that calls doSend.
      View view = finder.findRequiredView(source, R.id.forgot_send_btn, "field 'mSendBtn' and method 'doSend'");
      target.mSendBtn = (Button) finder.castView(view, R.id.forgot_send_btn, "field 'mSendBtn'");
      sendBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doSend();
        }
      });
      view = finder.findRequiredView(source, R.id.forgot_email_et, "field 'mEmailEt' and method 'setFieldStateChanged'");
      target.mEmailEt = (AppCompatEditText) finder.castView(view, R.id.forgot_email_et, "field 'mEmailEt'");
      emailEtView = view;
      // Only onTextChanged forwards to the fragment, so every edit of the email field re-runs
      // setFieldStateChanged; the other two callbacks do nothing.
      emailEtTextWatcher = new TextWatcher() {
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
      ((TextView) view).addTextChangedListener(emailEtTextWatcher);
      target.mCompleteLayout = finder.findRequiredViewAsType(source, R.id.forgot_complete, "field 'mCompleteLayout'", RelativeLayout.class);
      View view1;
      // The back and completion OK buttons get only a click handler and no field on the target,
      // and both route to the same onBackPressed.
      view1 = finder.findRequiredView(source, R.id.forgot_back_btn, "method 'onBackPressed'");
      backBtnView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
      view1 = finder.findRequiredView(source, R.id.forgot_complete_ok_btn, "method 'onBackPressed'");
      completeOkBtnView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
      // A click on the whole fragment layout calls onLayoutClicked.
      view1 = finder.findRequiredView(source, R.id.forgot_fragment_layout, "method 'onLayoutClicked'");
      layoutView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLayoutClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails fast here instead of failing on the already-null view references
      // below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLayout = null;
      target.mSendBtn = null;
      target.mEmailEt = null;
      target.mCompleteLayout = null;

      sendBtnView.setOnClickListener(null);
      sendBtnView = null;
      ((TextView) emailEtView).removeTextChangedListener(emailEtTextWatcher);
      emailEtTextWatcher = null;
      emailEtView = null;
      backBtnView.setOnClickListener(null);
      backBtnView = null;
      completeOkBtnView.setOnClickListener(null);
      completeOkBtnView = null;
      layoutView.setOnClickListener(null);
      layoutView = null;

      this.target = null;
    }
  }
}
