/*
 * Binds NotificationFragment's list and swipe layout to their views and sends back-button clicks
 * to its onBackPressed, then undoes all of this on unbind. The binding happens in the unbinder's
 * constructor, which keeps the target and the button so that unbind can clear them.
 */
package com.landalio.solar.d.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NotificationFragment> implements Unbinder {
    protected T target;

    private View view2131689816;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mNotificationList = finder.findRequiredViewAsType(source, R.id.fragment_noti_list, "field 'mNotificationList'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_noti_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
      // The button is kept in a field so unbind can remove its click listener later.
      view2131689816 = finder.findRequiredView(source, R.id.fragment_noti_back_btn, "method 'onBackPressed'");
      // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a burst
      // of taps calls onBackPressed once.
      view2131689816.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets the target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mNotificationList = null;
      target.mSwipeRefreshLayout = null;

      view2131689816.setOnClickListener(null);
      view2131689816 = null;

      this.target = null;
    }
  }
}
