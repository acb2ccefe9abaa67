/*
 * Binds the fifteen layout views that BaseGraphFragment declares into its fields, and clears them
 * again. bind returns an InnerUnbinder whose constructor looks up each view by resource id in the
 * source through the Finder and assigns it to the target. unbind sets every one of those fields
 * back to null and then drops its own target reference, so the binder can clear a fragment only
 * once.
 */
package com.landalio.solar.d.bases;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.wefika.horizontalpicker.HorizontalPicker;

public class BaseGraphFragment$$ViewBinder<T extends BaseGraphFragment>
      implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Holds the target only between binding and unbinding; a null target means the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends BaseGraphFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. The string names the field when the view is missing from the
      // layout, and the class is the type the found view is cast to.
      target.mGraphTitle = finder.findRequiredViewAsType(source, R.id.graph_title, "field 'mGraphTitle'", TextView.class);
      target.mPlantName = finder.findRequiredViewAsType(source, R.id.plant_name, "field 'mPlantName'", TextView.class);
      target.mWeatherDesc = finder.findRequiredViewAsType(source, R.id.weather_desc, "field 'mWeatherDesc'", TextView.class);
      target.mGenerationAmt = finder.findRequiredViewAsType(source, R.id.gen_amt, "field 'mGenerationAmt'", TextView.class);
      target.mGenerationUnit = finder.findRequiredViewAsType(source, R.id.gen_unit, "field 'mGenerationUnit'", TextView.class);
      target.mConsumptionAmt = finder.findRequiredViewAsType(source, R.id.con_amt, "field 'mConsumptionAmt'", TextView.class);
      target.mConsumptionUnit = finder.findRequiredViewAsType(source, R.id.con_unit, "field 'mConsumptionUnit'", TextView.class);
      target.mProfitAmt = finder.findRequiredViewAsType(source, R.id.profit_amt, "field 'mProfitAmt'", TextView.class);
      target.mProfitUnit = finder.findRequiredViewAsType(source, R.id.profit_unit, "field 'mProfitUnit'", TextView.class);
      target.mTempWrapper = finder.findRequiredViewAsType(source, R.id.temp_wrapper, "field 'mTempWrapper'", RelativeLayout.class);
      target.mTempAmt = finder.findRequiredViewAsType(source, R.id.temp_amt, "field 'mTempAmt'", TextView.class);
      target.mWeatherIcon = finder.findRequiredViewAsType(source, R.id.weather_img, "field 'mWeatherIcon'", ImageView.class);
      // mDateSelected is declared as a plain View, so it uses findRequiredView and needs no cast.
      target.mDateSelected = finder.findRequiredView(source, R.id.date_selected, "field 'mDateSelected'");
      target.mHorizontalPicker = finder.findRequiredViewAsType(source, R.id.horizontal_picker, "field 'mHorizontalPicker'", HorizontalPicker.class);
      target.mChartPager = finder.findRequiredViewAsType(source, R.id.chart_pager, "field 'mChartPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mGraphTitle = null;
      target.mPlantName = null;
      target.mWeatherDesc = null;
      target.mGenerationAmt = null;
      target.mGenerationUnit = null;
      target.mConsumptionAmt = null;
      target.mConsumptionUnit = null;
      target.mProfitAmt = null;
      target.mProfitUnit = null;
      target.mTempWrapper = null;
      target.mTempAmt = null;
      target.mWeatherIcon = null;
      target.mDateSelected = null;
      target.mHorizontalPicker = null;
      target.mChartPager = null;

      // Dropping the reference makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
