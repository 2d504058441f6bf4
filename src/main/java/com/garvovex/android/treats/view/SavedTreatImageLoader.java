/*
 * Builds the saved treat item's placeholder offer bitmap at the offer ImageView's current size and
 * stores it as a BitmapDrawable on the item view.
 */
package com.garvovex.android.treats.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class SavedTreatImageLoader implements Runnable {
  final SavedTreatListItemView view;

  SavedTreatImageLoader(SavedTreatListItemView view) {
    this.view = view;
  }

  @Override public void run() {
    // Uses the offer view's measured width and height, so it must run after layout.
    final Bitmap placeholderBitmap = view.createOfferBitmap(view.offerIv.getWidth(), view.offerIv.getHeight());
    view.offerDrawable = new BitmapDrawable(view.getResources(), placeholderBitmap);
  }
}
