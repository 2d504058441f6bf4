/*
 * Resets the redemption panel group's background when run, which lets the reset be posted or
 * scheduled as a Runnable.
 */
package com.garvovex.android.treats.view;

class RedemptionPanelRefresher implements Runnable {
  final RedemptionPanelBackgroundViewGroup group; 
  
  RedemptionPanelRefresher(RedemptionPanelBackgroundViewGroup group) {
    this.group = group;
  }
  
  @Override
  public void run() {
    group.resetBackground();
  }
}
