/*
 * Binds the views of a GraphFilterFragment layout to the fragment's fields and wires two click
 * handlers to its methods. The outer binder only creates an InnerUnbinder, whose constructor does
 * all the lookups and casts. The unbinder keeps the target and the two clickable views, so unbind
 * can null every field, detach both listeners, and then mark itself used. Bind must run before the
 * fragment touches any bound field, and unbind may run only once.
 */
package com.landalio.solar.d.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonButton;
import com.github.mikephil.charting.charts.CombinedChart;

public class GraphFilterFragment$$ViewBinder<T extends GraphFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the two views that got listeners; unbind needs all three after the
   * constructor returns.
   */
  protected static class InnerUnbinder<T extends GraphFilterFragment> implements Unbinder {
    protected T target;

    /**
     * The toggle button view, kept so unbind can remove its click listener.
     */
    private View view2131689719;

    /**
     * The clickable chart-overlay view, kept so unbind can remove its click listener.
     */
    private View view2131689722;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails with an exception if the id is absent from the layout or the
      // view is not of the requested type, so the layout must contain every id bound here.
      target.mProgressWrapper = finder.findRequiredViewAsType(source, R.id.graph_filter_progress_wrapper, "field 'mProgressWrapper'", LinearLayout.class);
      target.mCloseBtn = finder.findRequiredViewAsType(source, R.id.graph_filter_back_btn, "field 'mCloseBtn'", IcomoonButton.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.graph_filter_title, "field 'mTitle'", TextView.class);
      // The toggle view is looked up once and then used three ways: cast into the typed field,
      // stored for unbind, and given the click handler.
      view = finder.findRequiredView(source, R.id.graph_filer_toggle_btn, "field 'mToggleBtn' and method 'toggleGraphConsumption'");
      target.mToggleBtn = finder.castView(view, R.id.graph_filer_toggle_btn, "field 'mToggleBtn'");
      view2131689719 = view;
      // The debouncing listener drops a repeat click that arrives before the previous one has been
      // handled, so one quick double tap sends one toggle action, not two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toggleGraphConsumption();
        }
      });
      target.mPlantName = finder.findRequiredViewAsType(source, R.id.graph_filter_plant_name, "field 'mPlantName'", TextView.class);
      target.mWeatherImg = finder.findRequiredViewAsType(source, R.id.graph_filter_weather_img, "field 'mWeatherImg'", ImageView.class);
      target.mWeatherDesc = finder.findRequiredViewAsType(source, R.id.graph_filter_weather_desc, "field 'mWeatherDesc'", TextView.class);
      target.mChart = finder.findRequiredViewAsType(source, R.id.graph_filter_chart, "field 'mChart'", CombinedChart.class);
      // The overlay is stored as a plain View, so no cast is needed, unlike the toggle button.
      view = finder.findRequiredView(source, R.id.graph_filter_clickable_view, "field 'mClickableView' and method 'onClickableViewClicked'");
      target.mClickableView = view;
      view2131689722 = view;
      // The anonymous listener captures the target; that reference is why unbind must clear the
      // listener as well as the field.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickableViewClicked();
        }
      });
      target.mGenerationAmt = finder.findRequiredViewAsType(source, R.id.graph_filter_gen_amt, "field 'mGenerationAmt'", TextView.class);
      target.mGenerationUnit = finder.findRequiredViewAsType(source, R.id.graph_filter_gen_unit, "field 'mGenerationUnit'", TextView.class);
      target.mProfitAmt = finder.findRequiredViewAsType(source, R.id.graph_filter_profit_amt, "field 'mProfitAmt'", TextView.class);
      target.mProfitUnit = finder.findRequiredViewAsType(source, R.id.graph_filter_profit_unit, "field 'mProfitUnit'", TextView.class);
      target.mConsumptionAmt = finder.findRequiredViewAsType(source, R.id.graph_filter_con_amt, "field 'mConsumptionAmt'", TextView.class);
      target.mConsumptionUnit = finder.findRequiredViewAsType(source, R.id.graph_filter_con_unit, "field 'mConsumptionUnit'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of
      // dereferencing the cleared view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mProgressWrapper = null;
      target.mCloseBtn = null;
      target.mTitle = null;
      target.mToggleBtn = null;
      target.mPlantName = null;
      target.mWeatherImg = null;
      target.mWeatherDesc = null;
      target.mChart = null;
      target.mClickableView = null;
      target.mGenerationAmt = null;
      target.mGenerationUnit = null;
      target.mProfitAmt = null;
      target.mProfitUnit = null;
      target.mConsumptionAmt = null;
      target.mConsumptionUnit = null;

      // The listeners are detached before the view references are dropped, so the views no longer
      // hold the fragment through the captured target.
      view2131689719.setOnClickListener(null);
      view2131689719 = null;
      view2131689722.setOnClickListener(null);
      view2131689722 = null;

      this.target = null;
    }
  }
}
