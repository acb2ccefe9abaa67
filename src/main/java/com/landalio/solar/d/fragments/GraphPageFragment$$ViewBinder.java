/*
 * Binds a GraphPageFragment's progress wrapper, chart and clickable view to views found in the
 * inflated layout by id, and sends clicks on the clickable view to onClickableViewClicked through
 * a debouncing ButterKnife listener. The returned unbinder undoes all of this once: it nulls the
 * three fields, removes the click listener and then refuses a second call.
 */
package com.landalio.solar.d.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class GraphPageFragment$$ViewBinder<T extends GraphPageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GraphPageFragment> implements Unbinder {
    protected T target;

    /**
     * Kept separately from target.mClickableView so that unbind can still remove the listener
     * after the target field has been nulled.
     */
    private View clickableView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mProgressWrapper = finder.findRequiredViewAsType(source, R.id.chart_progress_wrapper, "field 'mProgressWrapper'", LinearLayout.class);
      target.mChart = finder.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", CombinedChart.class);
      // The description names both the field and the click method, so a missing view is reported
      // against both bindings.
      View view = finder.findRequiredView(source, R.id.chart_clickable_view, "field 'mClickableView' and method 'onClickableViewClicked'");
      target.mClickableView = view;
      clickableView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickableViewClicked();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A cleared target marks the unbinder as used, so a second unbind fails here instead of
      // touching null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mProgressWrapper = null;
      target.mChart = null;
      target.mClickableView = null;

      // Removing the listener drops the anonymous listener's reference to the target fragment.
      clickableView.setOnClickListener(null);
      clickableView = null;

      this.target = null;
    }
  }
}
