/*
 * Widens the header bar's text container margins so its text clears the bag button and a visible
 * back button. The margins come from the bar's laid-out positions, so this must run after layout.
 */
package com.garvovex.android.treats.view;

import android.view.View;
import android.widget.RelativeLayout;

class HeaderLayoutAdjuster implements Runnable {
  final DetailsHeaderBarView headerBar;

  HeaderLayoutAdjuster(DetailsHeaderBarView headerBar) {
    this.headerBar = headerBar;
  }

  @Override
  public void run() {
    // Adjust margins on the textContainer
    RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) headerBar.textContainer.getLayoutParams();

    // Margins are added to, not replaced, so they grow with each run. A 1080 px bar with the bag
    // button's left edge at 960 adds 2 × 120 = 240 px to the right margin.
    containerLayoutParams.rightMargin += 2 * (headerBar.getWidth() - headerBar.treatsBagButton.getLeft());
    if (headerBar.backButton.getVisibility() == View.VISIBLE) {
      containerLayoutParams.leftMargin += headerBar.backButton.getRight();
    }
    headerBar.textContainer.setLayoutParams(containerLayoutParams);
  }
}
