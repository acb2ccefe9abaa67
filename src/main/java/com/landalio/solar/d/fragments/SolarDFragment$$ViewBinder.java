/*
 * Finds the fragment's toolbar, spinner and tab views in the inflated layout and stores them in
 * the fragment's fields. It also wires four of those views to the fragment's click handlers. The
 * returned unbinder reverses both steps. Each bind is meant to be paired with one unbind, because
 * a second unbind throws. Every click goes through a debouncing listener, so taps that come in
 * close succession are collapsed rather than each calling the handler.
 */
package com.landalio.solar.d.fragments;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.landalio.solar.d.customs.SolarDSpinner;

public class SolarDFragment$$ViewBinder<T extends SolarDFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the four clickable views so that unbind can still reach the views after
   * the target's fields are cleared.
   */
  protected static class InnerUnbinder<T extends SolarDFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field because unbind nulls that field before it removes the
     * click listener.
     */
    private View dropdownIconView;

    private View leftButtonView;

    private View rightImageButtonView;

    private View rightButtonView;

    /**
     * A required lookup throws if an id is absent from the layout, and the message names the
     * field. A layout without any one of these ids therefore fails when it is bound, not later
     * when the field is used.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
      target.mDropdownMarkup = finder.findRequiredViewAsType(source, R.id.toolbar_dropdown_markup, "field 'mDropdownMarkup'", LinearLayout.class);
      View view;
      // Views that carry a click handler are fetched as plain Views and then cast. The same
      // reference then serves as both the typed field and the listener owner.
      view = finder.findRequiredView(source, R.id.toolbar_dropdown_icon, "field 'mDropdownIcon' and method 'onDropdownMarkupClicked'");
      target.mDropdownIcon = (IcomoonTextView) finder.castView(view, R.id.toolbar_dropdown_icon, "field 'mDropdownIcon'");
      dropdownIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Runs on the fragment captured as the final constructor argument, so the handler
          // reaches the instance that was bound.
          target.onDropdownMarkupClicked();
        }
      });
      target.mLogo = finder.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'mLogo'", ImageView.class);
      view = finder.findRequiredView(source, R.id.toolbar_left_btn, "field 'mLeftButton' and method 'onLeftButtonClicked'");
      target.mLeftButton = (FrameLayout) finder.castView(view, R.id.toolbar_left_btn, "field 'mLeftButton'");
      leftButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLeftButtonClicked();
        }
      });
      target.mLeftBtnText = finder.findRequiredViewAsType(source, R.id.toolbar_left_btn_text, "field 'mLeftBtnText'", IcomoonTextView.class);
      view = finder.findRequiredView(source, R.id.toolbar_right_img_btn, "field 'mRightImageButton' and method 'onRightImageButtonClicked'");
      target.mRightImageButton = (ImageButton) finder.castView(view, R.id.toolbar_right_img_btn, "field 'mRightImageButton'");
      rightImageButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRightImageButtonClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mRightButton' and method 'onRightButtonClicked'");
      target.mRightButton = (FrameLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'mRightButton'");
      rightButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRightButtonClicked();
        }
      });
      target.mRightBtnText = finder.findRequiredViewAsType(source, R.id.toolbar_right_btn_text, "field 'mRightBtnText'", IcomoonTextView.class);
      target.mSpinner = finder.findRequiredViewAsType(source, R.id.toolbar_spinner, "field 'mSpinner'", SolarDSpinner.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // This guard makes a repeated unbind fail, because the last step of unbind clears target.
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
      target.mTabLayout = null;

      // Listeners are removed through the kept views because the target's matching fields were set
      // to null just above.
      dropdownIconView.setOnClickListener(null);
      dropdownIconView = null;
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;
      rightImageButtonView.setOnClickListener(null);
      rightImageButtonView = null;
      rightButtonView.setOnClickListener(null);
      rightButtonView = null;

      // Clearing the target here is what makes any later unbind throw.
      this.target = null;
    }
  }
}
