/*
 * Starts barcode generation sized from an ImageView and delivers the bitmap to that view. run()
 * builds the barcode Observable and binds it to the view, then does the encoding on a computation
 * thread and hands the result to a BarcodeBitmapSubscriber on the main thread.
 */
package com.garvovex.android.treats.view;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.zxing.BarcodeFormat;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.view.ViewObservable;
import rx.schedulers.Schedulers;

final class BarcodeLoadTask implements Runnable {
  final String barcodeData;
  final BarcodeFormat barcodeFormat;
  final ImageView imageView;
  final ProgressBar progressBar;

  BarcodeLoadTask(String barcodeData, BarcodeFormat barcodeFormat, ImageView imageView, ProgressBar progressBar) {
    this.barcodeData = barcodeData;
    this.barcodeFormat = barcodeFormat;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  public void run() {
    // The barcode is encoded at half the ImageView's current size, so a 600x400 view yields a
    // 300x200 bitmap; the view must already be measured when run() is called.
    final Observable<Bitmap> barcode = BarcodeObservables.generateBarcode(barcodeData, barcodeFormat, imageView.getWidth() / 2, imageView.getHeight() / 2);
    final Observable<Bitmap> boundView = ViewObservable.bindView(imageView, barcode);
    // Encoding runs on the computation scheduler, while the subscriber touches views and so
    // observes on the Android main thread.
    boundView.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BarcodeBitmapSubscriber(this));
  }
}
