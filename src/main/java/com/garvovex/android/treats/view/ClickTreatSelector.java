package com.garvovex.android.treats.view;

import rx.android.view.OnClickEvent;
import rx.functions.Func1;

import com.garvovex.treats.model.Treat;

/**
 * Maps a click to the treat the view holds when the click arrives.
 */
class ClickTreatSelector implements Func1<OnClickEvent, Treat> {
  final SavedTreatListItemView view;

  ClickTreatSelector(SavedTreatListItemView view) {
    this.view = view;
  }

  @Override
  public Treat call(OnClickEvent event) {
    return view.treat;
  }
}
