/*
 * Binds TutorialFragment's mImage to the tutorial image view and makes a tap on that view call
 * onTutorialClicked. The view is kept in a field so unbind can remove the click listener as well
 * as clear mImage; unbind may run only once.
 */
package com.landalio.solar.d.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

/**
 * Binds the tutorial image, which is also the click target that closes the tutorial.
 */
public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TutorialFragment> implements Unbinder {
    protected T target;

    private View view2131689898;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.tutorial_image, "field 'mImage' and method 'onTutorialClicked'");
      target.mImage = finder.castView(view, R.id.tutorial_image, "field 'mImage'");
      view2131689898 = view;
      // DebouncingOnClickListener drops clicks that follow one too closely, so a double tap does
      // not run onTutorialClicked, and with it removeSelf, twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTutorialClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mImage = null;

      // Removing the listener drops the view's reference to the fragment, which the listener holds
      // through target.
      view2131689898.setOnClickListener(null);
      view2131689898 = null;

      this.target = null;
    }
  }
}
