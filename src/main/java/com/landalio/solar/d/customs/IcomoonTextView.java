/*
 * TextView that draws text in the icomoon asset font and keeps the loaded Typeface, so text can
 * later be set together with a style of that same font.
 */
package com.landalio.solar.d.customs;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.IntRange;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.TextView;

public class IcomoonTextView extends TextView {

  /**
   * Loaded once per instance in setCustom, and both setTextWithStyle overloads reuse it instead of
   * reading the asset again.
   */
  private Typeface icomoonFont;

  public IcomoonTextView(Context context) {
    super(context);
    setCustom(context);
  }

  public IcomoonTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setCustom(context);
  }

  public IcomoonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setCustom(context);
  }

  private void setCustom(Context context) {
    icomoonFont = Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf");
    setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    setTypeface(icomoonFont, Typeface.NORMAL);
  }

  /**
   * Styles 0 to 3 are Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC. The typeface is set before
   * the text, and where the font lacks a requested style, TextView fakes bold or italic on the
   * paint.
   */
  public void setTextWithStyle(CharSequence text, @IntRange(from = 0, to = 3) int style) {
    setTypeface(icomoonFont, style);
    setText(text);
  }

  public void setTextWithStyle(@StringRes int resid, @IntRange(from = 0, to = 3) int style) {
    setTypeface(icomoonFont, style);
    setText(resid);
  }
}
