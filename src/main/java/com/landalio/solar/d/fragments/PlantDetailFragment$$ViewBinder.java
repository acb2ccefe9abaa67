/*
 * Binds the plant detail layout's toolbar, collapsing toolbar, image, back button and list to a
 * PlantDetailFragment, and sends back-button clicks to its onBackPressed. bind returns an
 * InnerUnbinder, whose constructor does the lookups and attaches the click listener. unbind nulls
 * those fields, detaches the listener and clears the target, and it throws if called a second
 * time.
 */
package com.landalio.solar.d.fragments;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;

public class PlantDetailFragment$$ViewBinder<T extends com.landalio.solar.d.fragments.PlantDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.landalio.solar.d.fragments.PlantDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Only the back button gets a listener, so it is the only view kept for unbind.
     */
    private View view2131689824;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.plant_detail_toolbar, "field 'mToolbar'", Toolbar.class);
      target.mCollapsingToolbar = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
      target.mPlantImage = finder.findRequiredViewAsType(source, R.id.plant_detail_image, "field 'mPlantImage'", ImageView.class);
      // One lookup serves both the mBackBtn field and the click listener, so the error message
      // names both.
      view = finder.findRequiredView(source, R.id.plant_detail_toolbar_back_btn, "field 'mBackBtn' and method 'onBackPressed'");
      target.mBackBtn = finder.castView(view, R.id.plant_detail_toolbar_back_btn, "field 'mBackBtn'");
      view2131689824 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.plant_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mCollapsingToolbar = null;
      target.mPlantImage = null;
      target.mBackBtn = null;
      target.mRecyclerView = null;

      // The listener is removed before the reference is dropped, so the view no longer calls into
      // a fragment whose bindings are gone.
      view2131689824.setOnClickListener(null);
      view2131689824 = null;

      this.target = null;
    }
  }
}
