/*
 * Enumerates the graph series kinds, each carrying a highlight color, a drawable resource id and a
 * caption template that is filled with a label.
 */
package com.landalio.solar.d.enums;

import android.graphics.Color;
import android.support.annotation.DrawableRes;

import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarD;

public enum GraphType {

  CONSUMTION(SolarD.COLOR_CONSUMPTION, R.drawable.circle_consumtion, "Consumption at %s"),
  GENERATION(SolarD.COLOR_GENERATION, R.drawable.circle_generation, "Generation at %s"),
  GUARANTEE(Color.WHITE, R.drawable.circle_white_primary_dark, "%s");

  int mHighlightColor;

  @DrawableRes
  int mJointColor;

  String mFormat;

  GraphType(int highlightColor, final int jointColor, String format) {
    mHighlightColor = highlightColor;
    mJointColor = jointColor;
    mFormat = format;
  }

  public int getHighlightColor() {
    return mHighlightColor;
  }

  public int getJointColor() {
    return mJointColor;
  }

  /**
   * Example: GENERATION.getFormat("X") gives "Generation at X", while GUARANTEE returns the label
   * unchanged.
   */
  public String getFormat(String date) {
    return String.format(mFormat, date);
  }
}
