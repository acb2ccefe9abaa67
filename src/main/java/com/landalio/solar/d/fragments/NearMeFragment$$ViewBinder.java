package com.landalio.solar.d.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.google.android.gms.maps.MapView;

/**
 * Binds NearMeFragment's map view; it is required, so a layout without it fails at bind time with
 * the quoted field name in the message.
 */
public class NearMeFragment$$ViewBinder<T extends NearMeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NearMeFragment> implements Unbinder {
    protected T target;

    /**
     * Only a field is bound, with no listeners, so unbind just nulls it.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A view with this id but of another type also fails here, not at first use.
      target.mMapView = finder.findRequiredViewAsType(source, R.id.near_me_map, "field 'mMapView'", MapView.class);
    }

    /**
     * Nulls the bound view so the retained fragment does not hold the destroyed view hierarchy; a
     * second call throws because target is already cleared.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMapView = null;

      this.target = null;
    }
  }
}
