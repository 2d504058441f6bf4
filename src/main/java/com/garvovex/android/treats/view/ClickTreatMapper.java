/*
 * Maps each click event to the treat held by the item view at click time, so a view rebound to
 * another treat yields the new one.
 */
package com.garvovex.android.treats.view;

import rx.android.view.OnClickEvent;
import rx.functions.Func1;

import com.garvovex.treats.model.Treat;

class ClickTreatMapper implements Func1<OnClickEvent, Treat> {
  final SavedTreatListItemView view;

  ClickTreatMapper(SavedTreatListItemView view) {
    this.view = view;
  }

  @Override public Treat call(OnClickEvent onClickEvent) {
    return view.treat;
  }
}
