/*
 * Row holder for a reward list. It binds the card, title, price and image views at construction,
 * and its setters fill them. The image comes from either a drawable resource or a path loaded
 * through Glide, and clicks go to the whole card.
 */
package com.landalio.solar.d.viewholders;

import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalio.solar.d.R;
import com.landalio.solar.d.customs.IcomoonTextView;
import com.bumptech.glide.Glide;

public class RewardListViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.reward_item_title) TextView vTitle;
    @BindView(R.id.reward_item_price) IcomoonTextView vPrice;
    @BindView(R.id.reward_item_card) CardView vCardView;
    @BindView(R.id.reward_item_image) ImageView vImage;


    public RewardListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(CharSequence title) {
        vTitle.setText(title);
    }


    public void setPrice(CharSequence price) {
        // Appends the fixed private-use character U+E903 after the price, so the input "120"
        // becomes "120" followed by that glyph in the icon-font view.
        vPrice.setText(String.format("%s\ue903", price));
    }

    /**
     * Shows a bundled drawable directly, with no loading step.
     */
    public void setImage(@DrawableRes int resId) {
        vImage.setImageResource(resId);
    }

    public void setImage(Fragment fragment, String imagePath) {
        // Glide.with(fragment) ties the load to that fragment's lifecycle. The image then arrives
        // asynchronously into vImage.
        Glide.with(fragment)
        .load(imagePath)
        .into(vImage);
    }

    /**
     * Clicks anywhere on the card reach this listener.
     */
    public void setOnClickListener(View.OnClickListener v) {
        vCardView.setOnClickListener(v);
    }


}
