/*
 * Button that draws its text in the icomoon font loaded from the app assets, and every constructor
 * runs the same setup after super, so this font replaces any typeface set by XML attributes or
 * style.
 */
package com.landalio.solar.d.customs;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class IcomoonButton extends Button {

  public IcomoonButton(Context context) {
    super(context);
    setCustom(context);
  }

  public IcomoonButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setCustom(context);
  }

  public IcomoonButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setCustom(context);
  }

  private void setCustom(Context context) {
    Typeface icomoonFont = Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf");
    // OR keeps the flags already on the paint and only adds subpixel positioning.
    setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    setTypeface(icomoonFont, Typeface.NORMAL);
  }
}
