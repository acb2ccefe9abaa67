/*
 * Butter Knife binder for AccountFragment. bind creates an InnerUnbinder whose constructor assigns
 * every bound field from the source view and gives the six menu cards click listeners that call
 * the fragment's handlers. The fragment keeps the returned Unbinder and calls unbind when its view
 * is destroyed, which nulls those fields and detaches the listeners. unbind can succeed only once
 * per bind.
 */
package com.landalio.solar.d.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonTextView;

public class AccountFragment$$ViewBinder<T extends com.landalio.solar.d.fragments.AccountFragment> implements ViewBinder<T> {
  /**
   * source is the inflated root that the views are looked up in, and the finder carries out the
   * lookup.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.landalio.solar.d.fragments.AccountFragment> implements Unbinder {
    protected T target;

    /**
     * The six view fields keep the clickable cards so that unbind can remove their listeners after
     * the fragment's own fields are cleared.
     */
    private View plantMenuView;

    private View summaryMenuView;

    private View notificationMenuView;

    private View reportMenuView;

    private View supportMenuView;

    private View logoutMenuView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is absent or the view has another type, and the
      // quoted text only names the field in that error.
      target.mFullname = finder.findRequiredViewAsType(source, R.id.account_username, "field 'mFullname'", TextView.class);
      target.mNameAbbr = finder.findRequiredViewAsType(source, R.id.account_user_img_holder, "field 'mNameAbbr'", TextView.class);
      target.mCO2PointLbl = finder.findRequiredViewAsType(source, R.id.account_co2_point_lbl, "field 'mCO2PointLbl'", TextView.class);
      target.mCO2PointAmt = finder.findRequiredViewAsType(source, R.id.account_co2_point_amt, "field 'mCO2PointAmt'", TextView.class);
      // Each clickable view is looked up once, cast to the field type, remembered for unbind and
      // given a listener. The one view variable is reused for every card.
      view = finder.findRequiredView(source, R.id.account_plant_menu, "field 'mPlantBtn' and method 'onPlantMenuClicked'");
      target.mPlantBtn = finder.castView(view, R.id.account_plant_menu, "field 'mPlantBtn'");
      plantMenuView = view;
      // DebouncingOnClickListener ignores a further click posted before the main thread has
      // handled the first, so a double tap opens one screen. The anonymous listener holds the
      // target until unbind removes it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onPlantMenuClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.account_gen_sum_menu, "field 'mSummaryBtn' and method 'onSummaryMenuClicked'");
      target.mSummaryBtn = finder.castView(view, R.id.account_gen_sum_menu, "field 'mSummaryBtn'");
      summaryMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSummaryMenuClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.account_noti_menu, "field 'mNotificationBtn' and method 'onNotificationMenuClicked'");
      target.mNotificationBtn = finder.castView(view, R.id.account_noti_menu, "field 'mNotificationBtn'");
      notificationMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNotificationMenuClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.account_report_menu, "field 'mReportBtn' and method 'onReportMenuClicked'");
      target.mReportBtn = finder.castView(view, R.id.account_report_menu, "field 'mReportBtn'");
      reportMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onReportMenuClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.account_support_menu, "field 'mSupportBtn' and method 'onSupportMenuClicked'");
      target.mSupportBtn = finder.castView(view, R.id.account_support_menu, "field 'mSupportBtn'");
      supportMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSupportMenuClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.account_logout_menu, "field 'mLogoutBtn' and method 'onLogoutMenuClicked'");
      target.mLogoutBtn = finder.castView(view, R.id.account_logout_menu, "field 'mLogoutBtn'");
      logoutMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLogoutMenuClicked();
        }
      });
      // The report card's icon and label are bound separately so the fragment can disable them
      // along with the card.
      target.mReportIcon = finder.findRequiredViewAsType(source, R.id.account_report_menu_icon, "field 'mReportIcon'", IcomoonTextView.class);
      target.mReportLabel = finder.findRequiredViewAsType(source, R.id.account_report_menu_label, "field 'mReportLabel'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of running into null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mFullname = null;
      target.mNameAbbr = null;
      target.mCO2PointLbl = null;
      target.mCO2PointAmt = null;
      target.mPlantBtn = null;
      target.mSummaryBtn = null;
      target.mNotificationBtn = null;
      target.mReportBtn = null;
      target.mSupportBtn = null;
      target.mLogoutBtn = null;
      target.mReportIcon = null;
      target.mReportLabel = null;

      // Removing the listeners drops the anonymous classes' hold on the fragment, and nulling the
      // views releases the layout.
      plantMenuView.setOnClickListener(null);
      plantMenuView = null;
      summaryMenuView.setOnClickListener(null);
      summaryMenuView = null;
      notificationMenuView.setOnClickListener(null);
      notificationMenuView = null;
      reportMenuView.setOnClickListener(null);
      reportMenuView = null;
      supportMenuView.setOnClickListener(null);
      supportMenuView = null;
      logoutMenuView.setOnClickListener(null);
      logoutMenuView = null;

      // Cleared last, which makes any later unbind throw at the check above.
      this.target = null;
    }
  }
}
