/*
 * Binds the summary fragment's views. bind creates an InnerUnbinder whose constructor finds the
 * list and four amount text views in source by resource id and stores them in the target's fields.
 * It also routes clicks on the back button to onBackPressed. unbind reverses all of this by
 * nulling those fields, detaching the click listener and clearing the target, so it can run only
 * once per binding.
 */
package com.landalio.solar.d.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

public class SummaryFragment$$ViewBinder<T extends SummaryFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SummaryFragment> implements Unbinder {
    protected T target;

    private View view;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each quoted description names the field or method that needs the view, for the error the
      // finder raises when the view is absent or of the wrong type.
      target.mSummaryList = finder.findRequiredViewAsType(source, R.id.fragment_gen_sum_list, "field 'mSummaryList'", RecyclerView.class);
      target.mYesterdayAmt = finder.findRequiredViewAsType(source, R.id.gen_sum_yesterday_amt, "field 'mYesterdayAmt'", TextView.class);
      target.mMonthlyAmt = finder.findRequiredViewAsType(source, R.id.gen_sum_monthly_amt, "field 'mMonthlyAmt'", TextView.class);
      target.mYearlyAmt = finder.findRequiredViewAsType(source, R.id.gen_sum_yearly_amt, "field 'mYearlyAmt'", TextView.class);
      target.mLifetimeAmt = finder.findRequiredViewAsType(source, R.id.gen_sum_lifetime_amt, "field 'mLifetimeAmt'", TextView.class);
      view = finder.findRequiredView(source, R.id.fragment_gen_sum_back_btn, "method 'onBackPressed'");
      // The button is kept in a field so unbind can later remove its listener.
      this.view = view;
      // The debouncing listener drops clicks that arrive in rapid succession, so one tap does not
      // remove the fragment twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already cleared by the first call and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSummaryList = null;
      target.mYesterdayAmt = null;
      target.mMonthlyAmt = null;
      target.mYearlyAmt = null;
      target.mLifetimeAmt = null;

      view.setOnClickListener(null);
      view = null;

      this.target = null;
    }
  }
}
