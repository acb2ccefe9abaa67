/*
 * Connects the views of a ReportFragment's layout to its fields and click handlers, and later
 * removes those connections. bind creates an InnerUnbinder, and its constructor does all the work.
 * For each id, the constructor finds the view through the Finder and casts it into the matching
 * field on the target, if there is one. It then attaches a DebouncingOnClickListener that calls
 * the target's handler method. The unbinder keeps its own reference to every clicked view, so
 * unbind can still remove the listeners after the target's fields are nulled.
 */
package com.landalio.solar.d.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

public class ReportFragment$$ViewBinder<T extends ReportFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new unbinder, and every lookup and listener is set up inside its
    // constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReportFragment> implements Unbinder {
    protected T target;

    /**
     * These view fields are held apart from the target's fields so unbind can remove each
     * listener; view2131689826 has no matching field on the target.
     */
    private View view2131689829;

    private View view2131689830;

    private View view2131689831;

    private View view2131689832;

    private View view2131689826;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the bound field and method for the Finder to use when a
      // lookup or cast fails.
      view = finder.findRequiredView(source, R.id.daily_report_cb, "field 'mDailyReportCb' and method 'toggleDailyEmail'");
      target.mDailyReportCb = finder.castView(view, R.id.daily_report_cb, "field 'mDailyReportCb'");
      view2131689829 = view;
      // The listener ignores the clicked view passed to doClick and only forwards the click to the
      // target's toggleDailyEmail.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toggleDailyEmail();
        }
      });
      view = finder.findRequiredView(source, R.id.monthly_report_cb, "field 'mMonthlyReportCb' and method 'toggleMonthlyEmail'");
      target.mMonthlyReportCb = finder.castView(view, R.id.monthly_report_cb, "field 'mMonthlyReportCb'");
      view2131689830 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toggleMonthlyEmail();
        }
      });
      view = finder.findRequiredView(source, R.id.yearly_report_cb, "field 'mYearlyReportCb' and method 'toggleYearlyEmail'");
      target.mYearlyReportCb = finder.castView(view, R.id.yearly_report_cb, "field 'mYearlyReportCb'");
      view2131689831 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toggleYearlyEmail();
        }
      });
      view = finder.findRequiredView(source, R.id.report_save_btn, "field 'mSaveBtn' and method 'onSave'");
      target.mSaveBtn = finder.castView(view, R.id.report_save_btn, "field 'mSaveBtn'");
      view2131689832 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSave();
        }
      });
      // Only a click handler is bound for this view; no field on the target receives it.
      view = finder.findRequiredView(source, R.id.fragment_report_back_btn, "method 'onBackPressed'");
      view2131689826 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind, this.target is null, so a second call throws here and never
      // touches the views, which are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDailyReportCb = null;
      target.mMonthlyReportCb = null;
      target.mYearlyReportCb = null;
      target.mSaveBtn = null;

      // The listeners are removed through the views stored in this unbinder, not through the
      // target's fields, which are null by this point.
      view2131689829.setOnClickListener(null);
      view2131689829 = null;
      view2131689830.setOnClickListener(null);
      view2131689830 = null;
      view2131689831.setOnClickListener(null);
      view2131689831 = null;
      view2131689832.setOnClickListener(null);
      view2131689832 = null;
      view2131689826.setOnClickListener(null);
      view2131689826 = null;

      // Clearing target last releases the fragment and makes this unbinder single-use.
      this.target = null;
    }
  }
}
