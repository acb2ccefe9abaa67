/*
 * Associates each tutorial constant with a drawable resource id, which getImageId returns
 * unchanged.
 */
package com.landalio.solar.d.enums;

import com.landalio.solar.d.R;

public enum Tutorial {

  TUTORIAL_DASHBOARD(R.drawable.tutorial_dashboard),
  TUTORIAL_GRAPH(R.drawable.tutorial_graph),
  TUTORIAL_GRAPH_ZOOM(R.drawable.tutorial_graph_zoom),
  TUTORIAL_NEAR_ME(R.drawable.tutorial_near_me),
  TUTORIAL_REPORT(R.drawable.tutorial_report),
  TUTORIAL_SUMMARY(R.drawable.tutorial_summary);

  int mImageId;

  Tutorial(final int imageId) {
    mImageId = imageId;
  }

  public int getImageId() {
    return mImageId;
  }
}
