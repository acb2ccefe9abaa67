/*
 * Connects SolarDActivity's toolbar, content and tab views to its fields and wires four toolbar
 * views to its click methods, then undoes all of it on request. bind creates an InnerUnbinder,
 * whose constructor does every lookup against the given source and keeps each clicked view so its
 * listener can later be removed. unbind clears the thirteen fields, detaches the four listeners
 * and drops the target, and it can succeed only once per binding.
 */
package com.landalio.solar.d;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.customs.SolarDSpinner;

/**
 * The type bound T is SolarDActivity or a subclass, so every field written below must exist on
 * that activity with a matching view type.
 */
public class SolarDActivity$$ViewBinder<T extends SolarDActivity> implements ViewBinder<T> {
  /**
   * All binding work happens in the InnerUnbinder constructor; the returned object is the only
   * handle for undoing it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target plus the four views that received click listeners, because unbind needs those
   * views after the target's fields have been nulled.
   */
  protected static class InnerUnbinder<T extends SolarDActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these four fields holds one view that got a click listener in the constructor, so
     * unbind can detach exactly those listeners.
     */
    private View view2131689887;

    private View view2131689890;

    private View view2131689892;

    private View view2131689888;

    /**
     * Lookups run in a fixed order against source, and each found view is assigned straight into
     * the target's field, so after this returns every annotated field of the activity is set.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", FrameLayout.class);
      target.mDropdownMarkup = finder.findRequiredViewAsType(source, R.id.toolbar_dropdown_markup, "field 'mDropdownMarkup'", LinearLayout.class);
      // A view that needs both a field and a click method is fetched as a plain View first, then
      // cast for the field, so the same instance can also be kept for the listener.
      view = finder.findRequiredView(source, R.id.toolbar_dropdown_icon, "field 'mDropdownIcon' and method 'onDropdownMarkupClicked'");
      target.mDropdownIcon = (IcomoonTextView) finder.castView(view, R.id.toolbar_dropdown_icon, "field 'mDropdownIcon'");
      view2131689887 = view;
      // The debounced listener forwards to the target method; target is captured from the final
      // constructor parameter, so the listener keeps the activity reachable until unbind removes
      // it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onDropdownMarkupClicked();
        }
      });
      target.mLogo = finder.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'mLogo'", ImageView.class);
      view = finder.findRequiredView(source, R.id.toolbar_left_btn, "field 'mLeftButton' and method 'onLeftButtonClicked'");
      target.mLeftButton = (FrameLayout) finder.castView(view, R.id.toolbar_left_btn, "field 'mLeftButton'");
      view2131689890 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLeftButtonClicked();
        }
      });
      target.mLeftBtnText = finder.findRequiredViewAsType(source, R.id.toolbar_left_btn_text, "field 'mLeftBtnText'", IcomoonTextView.class);
      view = finder.findRequiredView(source, R.id.toolbar_right_img_btn, "field 'mRightImageButton' and method 'onRightImageButtonClicked'");
      target.mRightImageButton = (ImageButton) finder.castView(view, R.id.toolbar_right_img_btn, "field 'mRightImageButton'");
      view2131689892 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onRightImageButtonClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mRightButton' and method 'onRightButtonClicked'");
      target.mRightButton = (FrameLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'mRightButton'");
      view2131689888 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onRightButtonClicked();
        }
      });
      target.mRightBtnText = finder.findRequiredViewAsType(source, R.id.toolbar_right_btn_text, "field 'mRightBtnText'", IcomoonTextView.class);
      target.mSpinner = finder.findRequiredViewAsType(source, R.id.toolbar_spinner, "field 'mSpinner'", SolarDSpinner.class);
      target.mContentLayout = finder.findRequiredViewAsType(source, R.id.main_content, "field 'mContentLayout'", FrameLayout.class);
      target.mSubContentLayout = finder.findRequiredViewAsType(source, R.id.sub_content, "field 'mSubContentLayout'", FrameLayout.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    /**
     * Reading target once and checking it for null makes a second unbind throw instead of silently
     * doing nothing.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mDropdownMarkup = null;
      target.mDropdownIcon = null;
      target.mLogo = null;
      target.mLeftButton = null;
      target.mLeftBtnText = null;
      target.mRightImageButton = null;
      target.mRightButton = null;
      target.mRightBtnText = null;
      target.mSpinner = null;
      target.mContentLayout = null;
      target.mSubContentLayout = null;
      target.mTabLayout = null;

      // Listeners are removed before the view references are dropped, because each anonymous
      // listener holds the activity and would otherwise stay attached to the view.
      view2131689887.setOnClickListener(null);
      view2131689887 = null;
      view2131689890.setOnClickListener(null);
      view2131689890 = null;
      view2131689892.setOnClickListener(null);
      view2131689892 = null;
      view2131689888.setOnClickListener(null);
      view2131689888 = null;

      // Nulling target is what marks this binding as cleared for the check at the top.
      this.target = null;
    }
  }
}
