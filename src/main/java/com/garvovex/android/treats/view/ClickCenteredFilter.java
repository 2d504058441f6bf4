/*
 * Filters click events on a saved treat item: a click on an item that is not CENTERED only centers
 * it and is dropped, while a click on a centered item passes through.
 */
package com.garvovex.android.treats.view;

import rx.android.view.OnClickEvent;
import rx.functions.Func1;

class ClickCenteredFilter implements Func1<OnClickEvent, Boolean> {
  final SavedTreatListItemView view;

  ClickCenteredFilter(SavedTreatListItemView view) {
    this.view = view;
  }

  @Override
  public Boolean call(OnClickEvent onClickEvent) {
    if (view.getViewState() != ItemViewState.CENTERED) { // center the view and don't do anything else
      view.centerView();
      return false;
    } else {
      return true;
    }
  }
}
