/*
 * Binds GraphZoomFragment's layout views into its fields, hooks the share and marker-zoom buttons
 * to the fragment's methods, and undoes all of it on unbind. bind only creates an InnerUnbinder,
 * and its constructor does every lookup against source through the Finder. Each lookup uses a
 * findRequired call, so a view missing from the layout ends binding with an error that quotes the
 * description string instead of leaving a field null. The unbinder keeps the target and the two
 * clickable views so that unbind can null every field, detach both listeners and refuse a second
 * call.
 */
package com.landalio.solar.d.fragments;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonButton;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.github.mikephil.charting.charts.CombinedChart;

public class GraphZoomFragment$$ViewBinder<T extends GraphZoomFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The argument order differs from bind's own: the constructor takes target first, then finder
    // and source.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the link from the binding to the fragment, and the only references to the views that
   * carry listeners; one instance serves one bind call.
   */
  protected static class InnerUnbinder<T extends GraphZoomFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the share button's click listener.
     */
    private View view2131689745;

    /**
     * Kept only so unbind can remove the marker-zoom button's click listener.
     */
    private View view2131689758;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for the two views that need both a field and a listener, so each view is looked up
      // once.
      View view;
      target.mLayout = finder.findRequiredViewAsType(source, R.id.graph_zoom_layout, "field 'mLayout'", PercentRelativeLayout.class);
      target.mCloseBtn = finder.findRequiredViewAsType(source, R.id.graph_zoom_close_btn, "field 'mCloseBtn'", IcomoonButton.class);
      // The description names both the field and the method, so the failure message points at both
      // if the id is absent from the layout.
      view = finder.findRequiredView(source, R.id.graph_zoom_share_btn, "field 'mShareBtn' and method 'shareGraph'");
      // castView checks the type, and its message names only the field.
      target.mShareBtn = (ImageButton) finder.castView(view, R.id.graph_zoom_share_btn, "field 'mShareBtn'");
      this.view2131689745 = view;
      // The library's debouncing listener drops repeated taps that come in quick succession, so
      // one burst of taps calls shareGraph once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Uses the final constructor parameter, not this.target, so it still reaches the
          // fragment after unbind has cleared that field; unbind removes the listener first.
          target.shareGraph();
        }
      });
      target.mDate = finder.findRequiredViewAsType(source, R.id.graph_zoom_date, "field 'mDate'", TextView.class);
      target.mTemp = finder.findRequiredViewAsType(source, R.id.graph_zoom_temp, "field 'mTemp'", TextView.class);
      target.mPlantName = finder.findRequiredViewAsType(source, R.id.graph_zoom_plant_name, "field 'mPlantName'", TextView.class);
      target.mMarkerWrapper = finder.findRequiredViewAsType(source, R.id.graph_zoom_marker, "field 'mMarkerWrapper'", RelativeLayout.class);
      target.mMarkerAmt = finder.findRequiredViewAsType(source, R.id.graph_zoom_marker_amt, "field 'mMarkerAmt'", TextView.class);
      target.mMarkerUnit = finder.findRequiredViewAsType(source, R.id.graph_zoom_marker_unit, "field 'mMarkerUnit'", TextView.class);
      target.mMarkerWeatherImg = finder.findRequiredViewAsType(source, R.id.graph_zoom_marker_weather_ic, "field 'mMarkerWeatherImg'", ImageView.class);
      target.mMarkerTemp = finder.findRequiredViewAsType(source, R.id.graph_zoom_marker_temp, "field 'mMarkerTemp'", TextView.class);
      target.mMarkerGenPercentAmt = finder.findRequiredViewAsType(source, R.id.graph_zoom_gen_percent_amt, "field 'mMarkerGenPercentAmt'", TextView.class);
      target.mMarkerDesc = finder.findRequiredViewAsType(source, R.id.graph_zoom_marker_desc, "field 'mMarkerDesc'", TextView.class);
      view = finder.findRequiredView(source, R.id.marker_zoom_btn, "field 'mGraphDetailBtn' and method 'opentNextFilterGraph'");
      target.mGraphDetailBtn = (IcomoonTextView) finder.castView(view, R.id.marker_zoom_btn, "field 'mGraphDetailBtn'");
      this.view2131689758 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.opentNextFilterGraph();
        }
      });
      target.mMarkerLineWrapper = finder.findRequiredViewAsType(source, R.id.graph_zoom_marker_line_wrapper, "field 'mMarkerLineWrapper'", RelativeLayout.class);
      // Bound as plain View with no cast, because the fragment only reads their layout params and
      // background.
      target.mMarkerPointer = finder.findRequiredView(source, R.id.graph_zoom_marker_pointer, "field 'mMarkerPointer'");
      target.mMarkerJoint = finder.findRequiredView(source, R.id.graph_zoom_marker_joint, "field 'mMarkerJoint'");
      target.mMarkerBottomLine = finder.findRequiredView(source, R.id.graph_zoom_marker_line, "field 'mMarkerBottomLine'");
      target.mChart = finder.findRequiredViewAsType(source, R.id.graph_zoom_chart, "field 'mChart'", CombinedChart.class);
      target.mGenerationAmt = finder.findRequiredViewAsType(source, R.id.graph_zoom_gen_amt, "field 'mGenerationAmt'", TextView.class);
      target.mGenerationUnit = finder.findRequiredViewAsType(source, R.id.graph_zoom_gen_unit, "field 'mGenerationUnit'", TextView.class);
      target.mConsumptionAmt = finder.findRequiredViewAsType(source, R.id.graph_zoom_con_amt, "field 'mConsumptionAmt'", TextView.class);
      target.mConsumptionUnit = finder.findRequiredViewAsType(source, R.id.graph_zoom_con_unit, "field 'mConsumptionUnit'", TextView.class);
      target.mProfitAmt = finder.findRequiredViewAsType(source, R.id.graph_zoom_profit_amt, "field 'mProfitAmt'", TextView.class);
      target.mProfitUnit = finder.findRequiredViewAsType(source, R.id.graph_zoom_profit_unit, "field 'mProfitUnit'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the last step below nulls this.target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every field the constructor set, in the same order, so the fragment keeps no views
      // after its view is gone.
      target.mLayout = null;
      target.mCloseBtn = null;
      target.mShareBtn = null;
      target.mDate = null;
      target.mTemp = null;
      target.mPlantName = null;
      target.mMarkerWrapper = null;
      target.mMarkerAmt = null;
      target.mMarkerUnit = null;
      target.mMarkerWeatherImg = null;
      target.mMarkerTemp = null;
      target.mMarkerGenPercentAmt = null;
      target.mMarkerDesc = null;
      target.mGraphDetailBtn = null;
      target.mMarkerLineWrapper = null;
      target.mMarkerPointer = null;
      target.mMarkerJoint = null;
      target.mMarkerBottomLine = null;
      target.mChart = null;
      target.mGenerationAmt = null;
      target.mGenerationUnit = null;
      target.mConsumptionAmt = null;
      target.mConsumptionUnit = null;
      target.mProfitAmt = null;
      target.mProfitUnit = null;

      // Removing the listeners drops the views' hold on the anonymous classes, which reference the
      // fragment.
      this.view2131689745.setOnClickListener(null);
      this.view2131689745 = null;
      this.view2131689758.setOnClickListener(null);
      this.view2131689758 = null;

      // Done last, so that a failure earlier in unbind leaves a later call able to retry.
      this.target = null;
    }
  }
}
