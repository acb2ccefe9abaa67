/*
 * Binds the card, title, price and image views of a reward row into the holder and hands back an
 * Unbinder that nulls them. All four lookups are required, so a layout missing any of them fails
 * at bind time.
 */
package com.landalio.solar.d.viewholders;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonTextView;

public class RewardListViewHolder$$ViewBinder<T extends RewardListViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
      return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RewardListViewHolder> implements Unbinder {
      protected T target;

      protected InnerUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.vCardView = finder.findRequiredViewAsType(source, R.id.reward_item_card, "field 'vCardView'", CardView.class);
        target.vTitle = finder.findRequiredViewAsType(source, R.id.reward_item_title, "field 'vTitle'", TextView.class);
        // The price view must be an IcomoonTextView, because the holder fills it with text that
        // uses a glyph.
        target.vPrice = finder.findRequiredViewAsType(source, R.id.reward_item_price, "field 'vPrice'", IcomoonTextView.class);
        target.vImage = finder.findRequiredViewAsType(source, R.id.reward_item_image, "field 'vImage'",ImageView.class);
      }

      /**
       * Clears every bound field, and throws if it is called a second time.
       */
      @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vCardView = null;
        target.vTitle = null;
        target.vPrice = null;
        target.vImage = null;

        // With target null, a later unbind call hits the guard above.
        this.target = null;
      }
    }
}
