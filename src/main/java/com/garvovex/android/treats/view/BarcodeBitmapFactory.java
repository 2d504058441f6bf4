/*
 * Renders barcode data into an RGB_565 bitmap of the requested size by encoding it with the ZXing
 * writer and painting each module black or white. The result is wrapped in a single-item
 * Observable that is built when call() runs.
 */
package com.garvovex.android.treats.view;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import rx.Observable;
import rx.functions.Func0;
import timber.log.Timber;

final class BarcodeBitmapFactory implements Func0<Observable<Bitmap>> {
  final String barcodeData;
  final BarcodeFormat barcodeFormat;
  final int width, height;
  
  BarcodeBitmapFactory(String barcodeData, BarcodeFormat barcodeFormat, int width, int height) {
    this.barcodeData = barcodeData;
    this.barcodeFormat  = barcodeFormat;
    this.width = width;
    this.height = height;
  }
  
  @Override 
  public Observable<Bitmap> call() {
    MultiFormatWriter writer = new MultiFormatWriter();
    Bitmap bitmap = null;
    try {
      BitMatrix bitMatrix = writer.encode(barcodeData, barcodeFormat, width, height);
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
      for (int x = 0; x < width; x++) {
        for (int y = 0; y < height; y++) {
          // Set modules become black pixels and clear ones white, filling every pixel of the
          // width-by-height bitmap column by column.
          bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
      }
      bitMatrix.clear();
    } catch (Exception e) {
      // Any encoding or bitmap failure is only logged, so bitmap stays null and the returned
      // Observable emits null instead of an error.
      Timber.e(e, "Error generating barcode");
    }
    return Observable.just(bitmap);
  }
}
