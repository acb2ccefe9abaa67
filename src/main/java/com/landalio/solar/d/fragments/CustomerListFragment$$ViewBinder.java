/*
 * Binds CustomerListFragment's views to its fields and handlers. bind builds an InnerUnbinder,
 * whose constructor looks up each required view in the source, casts it to the field's type, and
 * attaches debounced click listeners to the close, cancel and done buttons plus a text watcher on
 * the search field, each calling back into the fragment. Each view that gets a listener is also
 * kept in a field of its own, so unbind can detach that same listener later. unbind clears the
 * fragment's fields and those listeners, and may run only once per binding.
 */
package com.landalio.solar.d.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonButton;
import com.landalio.solar.d.customs.IcomoonTextView;

public class CustomerListFragment$$ViewBinder<T extends CustomerListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen in the constructor, so a missing required view fails at bind time rather
    // than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and every view carrying a listener between bind and unbind; a null target
   * marks the binding as already cleared.
   */
  protected static class InnerUnbinder<T extends CustomerListFragment> implements Unbinder {
    protected T target;

    private View view2131689790;

    private View view2131689795;

    /**
     * Kept because removeTextChangedListener needs the very instance that was added.
     */
    private TextWatcher view2131689795TextWatcher;

    private View view2131689796;

    private View view2131689791;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the handler, and it goes into the error raised if
      // the view is absent from the layout.
      view = finder.findRequiredView(source, R.id.fragment_list_close_btn, "field 'mCloseBtn' and method 'onCloseBtnClicked'");
      target.mCloseBtn = finder.castView(view, R.id.fragment_list_close_btn, "field 'mCloseBtn'");
      view2131689790 = view;
      // Debounced, so a quick double tap triggers onCloseBtnClicked once instead of twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseBtnClicked();
        }
      });
      target.mTitle = finder.findRequiredViewAsType(source, R.id.fragment_list_title, "field 'mTitle'", TextView.class);
      target.mSearchIcon = finder.findRequiredViewAsType(source, R.id.fragment_list_search_icon, "field 'mSearchIcon'", IcomoonTextView.class);
      view = finder.findRequiredView(source, R.id.fragment_list_search_et, "field 'mSearchEt' and method 'onSearchFieldTextChanged'");
      target.mSearchEt = finder.castView(view, R.id.fragment_list_search_et, "field 'mSearchEt'");
      view2131689795 = view;
      // Only onTextChanged forwards, and without its arguments, because the fragment reads the
      // current text from mSearchEt itself.
      view2131689795TextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.onSearchFieldTextChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
      };
      ((TextView) view).addTextChangedListener(view2131689795TextWatcher);
      view = finder.findRequiredView(source, R.id.fragment_list_cancel_btn, "field 'mCancelBtn' and method 'onCancelBtnClicked'");
      target.mCancelBtn = finder.castView(view, R.id.fragment_list_cancel_btn, "field 'mCancelBtn'");
      view2131689796 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCancelBtnClicked();
        }
      });
      target.mListView = finder.findRequiredViewAsType(source, R.id.fragment_list_list, "field 'mListView'", ListView.class);
      // The done button has no field on the fragment, only a handler, so this listener field is
      // its sole reference here.
      view = finder.findRequiredView(source, R.id.fragment_list_done_btn, "method 'onDoneBtnClicked'");
      view2131689791 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDoneBtnClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently returning.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the fragment's references to the old view hierarchy; the fragment
      // must not touch them again until the next bind.
      target.mCloseBtn = null;
      target.mTitle = null;
      target.mSearchIcon = null;
      target.mSearchEt = null;
      target.mCancelBtn = null;
      target.mListView = null;

      // The listeners capture target, so they are removed to stop the views from keeping the
      // fragment reachable.
      view2131689790.setOnClickListener(null);
      view2131689790 = null;
      ((TextView) view2131689795).removeTextChangedListener(view2131689795TextWatcher);
      view2131689795TextWatcher = null;
      view2131689795 = null;
      view2131689796.setOnClickListener(null);
      view2131689796 = null;
      view2131689791.setOnClickListener(null);
      view2131689791 = null;

      // Cleared last, so the null check above catches any repeated call.
      this.target = null;
    }
  }
}
