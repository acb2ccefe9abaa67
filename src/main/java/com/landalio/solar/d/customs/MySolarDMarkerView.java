/*
 * Chart marker that shows the highlighted entry's value and a colored caption. refreshContent
 * fills the text from the entry before the chart draws, and draw places the marker at a clamped
 * horizontal position and a fixed height.
 */
package com.landalio.solar.d.customs;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.landalio.solar.d.R;
import com.landalio.solar.d.enums.GraphType;
import com.landalio.solar.d.models.GraphEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MySolarDMarkerView extends MarkerView implements View.OnClickListener {

  TextView mPowerAmt;
  TextView mPowerUnit;
  ImageButton descBtn;

  public MySolarDMarkerView(Context context) {
    super(context, R.layout.graph_marker);
    mPowerAmt = (TextView) findViewById(R.id.marker_power_amt);
    mPowerUnit = (TextView) findViewById(R.id.marker_power_unit);
    descBtn = (ImageButton) findViewById(R.id.marker_detail_btn);
    descBtn.setOnClickListener(this);
  }

  @Override
  public void refreshContent(Entry e, Highlight highlight) {

    Object data;
    // Entries without GraphEntry data leave the previous text and colors unchanged, and instanceof
    // already excludes null.
    if ((data = e.getData()) != null && data instanceof GraphEntry) {
      GraphEntry graphEntry = (GraphEntry) data;
      GraphType graphType = graphEntry.getType();

      int color = graphType.getHighlightColor();
      mPowerAmt.setTextColor(color);
      // The value is always shown with three decimals, so 1.23456 becomes "1.235 kW", and the
      // decimal separator follows the default locale.
      mPowerAmt.setText(String.format("%.3f kW", e.getVal()));

      mPowerUnit.setTextColor(color);
      mPowerUnit.setText(graphType.getFormat(graphEntry.getX().getLabel()));
    }
  }

  @Override
  public int getXOffset(float xpos) {
    // this will center the marker-view horizontally
    return -(getWidth() / 2);
  }

  @Override
  public int getYOffset(float ypos) {
    return 0;
  }

  @Override
  public void draw(Canvas canvas, float posx, float posy) {
    // keep the marker within a fixed horizontal range at a fixed height
    float translatedPos = posx + getXOffset(posx);
    // Example: with width 100, posx 20 gives 20 - 50 = -30, which is clamped to 35, and posx 400
    // gives 350, which is clamped to 300. The bounds are raw pixels and don't depend on screen
    // density.
    if (translatedPos < 35) {
      translatedPos = 35;
    }
    if (translatedPos > 300) {
      translatedPos = 300;
    }
    canvas.translate(translatedPos, 20);
    draw(canvas);
    // The translation is undone so later chart drawing on the same canvas isn't shifted.
    canvas.translate(-translatedPos, -20);
  }

  @Override
  public void onClick(View v) {
  }
}
