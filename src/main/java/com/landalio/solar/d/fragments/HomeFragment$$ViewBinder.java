/*
 * Binds HomeFragment's thirteen dashboard views, date, seek arc, its start and end labels, current
 * power amount, unit and time, and daily generation, CO2 and consumption amounts and units, to
 * views found by id in the inflated layout. findRequiredViewAsType checks both presence and type,
 * reporting the failing field by the name in its description. No listeners are set, so unbinding
 * only nulls the same thirteen fields and then clears the target so that a second unbind throws.
 */
package com.landalio.solar.d.fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.customs.SeekArc;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target from construction until unbind, and that reference is the only state the
   * unbinder uses.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mDate = finder.findRequiredViewAsType(source, R.id.home_date, "field 'mDate'", TextView.class);
      target.mSeekArc = finder.findRequiredViewAsType(source, R.id.home_seek_arc, "field 'mSeekArc'", SeekArc.class);
      target.mSeekStart = finder.findRequiredViewAsType(source, R.id.home_seek_start, "field 'mSeekStart'", TextView.class);
      target.mSeekEnd = finder.findRequiredViewAsType(source, R.id.home_seek_end, "field 'mSeekEnd'", TextView.class);
      // The power amount must be an IcomoonTextView, not a plain TextView, for the type check to
      // pass.
      target.mPowerAmt = finder.findRequiredViewAsType(source, R.id.home_seek_power_amt, "field 'mPowerAmt'", IcomoonTextView.class);
      target.mPowerUnit = finder.findRequiredViewAsType(source, R.id.home_seek_power_unit, "field 'mPowerUnit'", TextView.class);
      target.mPowerTime = finder.findRequiredViewAsType(source, R.id.home_seek_power_time, "field 'mPowerTime'", TextView.class);
      target.mDailyGenAmt = finder.findRequiredViewAsType(source, R.id.home_dairy_gen_amt, "field 'mDailyGenAmt'", TextView.class);
      target.mDailyGenUnit = finder.findRequiredViewAsType(source, R.id.home_dairy_gen_unit, "field 'mDailyGenUnit'", TextView.class);
      target.mCO2Amt = finder.findRequiredViewAsType(source, R.id.home_co2_point_amt, "field 'mCO2Amt'", TextView.class);
      target.mCO2Unit = finder.findRequiredViewAsType(source, R.id.home_co2_point_unit, "field 'mCO2Unit'", TextView.class);
      target.mDailyConAmt = finder.findRequiredViewAsType(source, R.id.home_daily_con, "field 'mDailyConAmt'", TextView.class);
      target.mDailyConUnit = finder.findRequiredViewAsType(source, R.id.home_daily_con_unit, "field 'mDailyConUnit'", TextView.class);
    }

    /**
     * Nulls every field set in the constructor so the fragment keeps no views after its view is
     * destroyed.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call fails here because the first one cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDate = null;
      target.mSeekArc = null;
      target.mSeekStart = null;
      target.mSeekEnd = null;
      target.mPowerAmt = null;
      target.mPowerUnit = null;
      target.mPowerTime = null;
      target.mDailyGenAmt = null;
      target.mDailyGenUnit = null;
      target.mCO2Amt = null;
      target.mCO2Unit = null;
      target.mDailyConAmt = null;
      target.mDailyConUnit = null;

      this.target = null;
    }
  }
}
