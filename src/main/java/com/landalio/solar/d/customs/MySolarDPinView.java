/*
 * Chart marker that draws a fixed pin layout at the highlight and reports the pin's position to an
 * optional listener after each draw.
 */
package com.landalio.solar.d.customs;

import android.content.Context;
import android.graphics.Canvas;

import com.landalio.solar.d.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MySolarDPinView extends MarkerView {

  final String TAG = MySolarDPinView.class.getSimpleName();
  OnPinDrawListener mDrawListener;

  public MySolarDPinView(Context context) {
    super(context, R.layout.graph_pin);
  }

  /**
   * The pin looks the same for every entry, so nothing here depends on the entry.
   */
  @Override
  public void refreshContent(Entry e, Highlight highlight) {

  }

  @Override
  public int getXOffset(float xpos) {
    return getWidth() / 2;
  }

  @Override
  public int getYOffset(float ypos) {
    return getHeight() / 2;
  }

  @Override
  public void draw(Canvas canvas, float posX, float posY) {
    super.draw(canvas, posX, posY);
    if (mDrawListener != null) {
      // Only y is shifted. With height 40 and posY 100 the listener gets y 120, while x is passed
      // through as posX.
      float pinY = posY + getYOffset(posY);
      mDrawListener.onPinDraw(posX, pinY);
    }
  }

  public void setOnPinDrawListener(OnPinDrawListener listener) {
    mDrawListener = listener;
  }

  public interface OnPinDrawListener {

    void onPinDraw(float x, float y);
  }
}
