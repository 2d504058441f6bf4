/*
 * Lists the redemption states NONE, ACTIVATED and USED; nothing here orders or restricts moves
 * between them.
 */
package com.garvovex.android.treats.view;

public enum RedemptionState {
  NONE, ACTIVATED, USED
}
