/*
 * Handles a treat emitted from an item click by calling the item view's onTreatClick; the treat
 * value itself is not read.
 */
package com.garvovex.android.treats.view;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

class ClickTreatAction implements Action1<Treat> {
  final SavedTreatListItemView view;

  ClickTreatAction(SavedTreatListItemView view) {
    this.view = view;
  }

  @Override
  public void call(Treat treat) {
    view.onTreatClick();
  }
}
