/*
 * Receives the generated barcode bitmap and puts it into the owning load task's ImageView, hiding
 * the task's progress bar when one was given.
 */
package com.garvovex.android.treats.view;

import android.graphics.Bitmap;
import android.view.View;

import com.garvovex.android.treats.util.ViewUtils;

import rx.functions.Action1;

class BarcodeBitmapSubscriber implements Action1<Bitmap> {
  final BarcodeLoadTask owner;

  BarcodeBitmapSubscriber(BarcodeLoadTask owner) {
    this.owner = owner;
  }

  @Override
  public void call(Bitmap bitmap) {
    showBitmap(bitmap);
  }

  public void showBitmap(Bitmap bitmap) {
    // The progress bar is optional, so each hide is guarded by a null check. A null bitmap from a
    // failed encode still reaches setImageBitmap, which clears the image.
    if (owner.progressBar != null) {
      ViewUtils.hide(new View[]{owner.progressBar});
    }

    // Set the bitmap
    owner.imageView.setImageBitmap(bitmap);

    // Hide the progress bar
    if (owner.progressBar != null) {
      ViewUtils.hide(new View[]{owner.progressBar});
    }
  }
}
