/*
 * Connects the views of a PlantCheckableListFragment to its fields and sends clicks and
 * search-text changes to its handler methods. bind creates an InnerUnbinder. Its constructor finds
 * each required view in the source, assigns it to the target's field, and attaches listeners that
 * call the close, cancel, done and search methods on the target. The unbinder keeps each view that
 * received a listener so that unbind can null the target's fields, detach those listeners and drop
 * its own references. unbind works only once: a second call finds the target cleared and throws.
 */
package com.landalio.solar.d.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonTextView;

public class PlantCheckableListFragment$$ViewBinder<T extends com.landalio.solar.d.fragments.PlantCheckableListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call makes a new unbinder, and that returned object is the only way to undo this
    // binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.landalio.solar.d.fragments.PlantCheckableListFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the close button view so that unbind can remove its click listener.
     */
    private View view2131689790;

    private View view2131689795;

    private View view2131689796;

    /**
     * The watcher instance is kept so that unbind can remove this exact watcher from the search
     * field.
     */
    private TextWatcher view2131689795TextWatcher;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.fragment_list_close_btn, "field 'mCloseBtn' and method 'onCloseBtnClicked'");
      target.mCloseBtn = finder.castView(view, R.id.fragment_list_close_btn, "field 'mCloseBtn'");
      view2131689790 = view;
      // The debouncing listener forwards a click to onCloseBtnClicked but ignores rapid repeat
      // clicks.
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
      // Only onTextChanged forwards to the target, because the before and after callbacks are
      // empty, so the search handler runs once per edit.
      view2131689795TextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.onSearchFieldTextChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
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
      target.mSearchWrapper = finder.findRequiredViewAsType(source, R.id.fragment_list_search_wrapper, "field 'mSearchWrapper'", LinearLayout.class);
      target.mListView = finder.findRequiredViewAsType(source, R.id.fragment_list_list, "field 'mListView'", ListView.class);
      // The done button is looked up only for its click method, and no target field receives it,
      // so unbind has no field to null for it.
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
      // Guards against a second unbind, since the first unbind leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCloseBtn = null;
      target.mTitle = null;
      target.mSearchIcon = null;
      target.mSearchEt = null;
      target.mCancelBtn = null;
      target.mSearchWrapper = null;
      target.mListView = null;

      // Each listener is detached before its view reference is dropped, because these fields are
      // the unbinder's only handle to those views.
      view2131689790.setOnClickListener(null);
      view2131689790 = null;
      ((TextView) view2131689795).removeTextChangedListener(view2131689795TextWatcher);
      view2131689795TextWatcher = null;
      view2131689795 = null;
      view2131689796.setOnClickListener(null);
      view2131689796 = null;
      view2131689791.setOnClickListener(null);
      view2131689791 = null;

      this.target = null;
    }

    /**
     * Holds the done button view; like the other view fields, it is set in the constructor and
     * cleared in unbind.
     */
    private View view2131689791;
  }
}
