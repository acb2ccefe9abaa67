/*
 * Looks up the RecyclerView for RewardFragment's mRewardList field in the inflated layout and
 * assigns it when bind is called; the returned Unbinder sets the field back to null, and a second
 * call to unbind throws.
 */
package com.landalio.solar.d.fragments;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

/**
 * Binds the reward list of RewardFragment and clears it again on unbind.
 */
public class RewardFragment$$ViewBinder<T extends RewardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RewardFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails during bind when the layout has no view with this id or that
      // view is not a RecyclerView, so a bind that succeeds always leaves mRewardList set.
      target.mRewardList = finder.findRequiredViewAsType(source, R.id.fragment_reward_list, "field 'mRewardList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRewardList = null;

      // Clearing target is what makes a second unbind throw at the check above.
      this.target = null;
    }
  }
}
