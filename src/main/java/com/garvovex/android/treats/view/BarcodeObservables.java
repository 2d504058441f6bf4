package com.garvovex.android.treats.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.garvovex.android.treats.util.ViewUtils;

import rx.Observable;

/**
 * Barcodes of redemption codes, drawn with zxing.
 */
public final class BarcodeObservables {

    private BarcodeObservables() {
    }

    /**
     * Encodes the data when subscribed to; emits null when it cannot be encoded.
     */
    public static Observable<Bitmap> generateBarcode(String data, BarcodeFormat format, int width, int height) {
        // Deferred, so nothing is encoded until subscription, and each subscriber encodes anew.
        return Observable.defer(new BarcodeBitmapFactory(data, format, width, height));
    }

    /**
     * Shows the code under its barcode, which is drawn at half the image view's size once the view
     * is laid out. The format is the zxing name the server gives (QR_CODE, CODE_128, ...). A code
     * already shown keeps its barcode, as the panel binds the treat again each second.
     */
    public static void loadBarcode(ImageView imageView, TextView textView, ProgressBar progressBar, String data, String format) {
        // The text is set before the barcode arrives, so a repeat bind during loading also returns
        // here.
        if (TextUtils.equals(textView.getText(), data)) {
            return;
        }
        textView.setText(data);
        if (progressBar != null) {
            ViewUtils.show(progressBar);
        }
        // An unknown format name throws IllegalArgumentException; a null one throws
        // NullPointerException.
        ViewUtils.runAfterLayout(imageView, new BarcodeLoadTask(data, BarcodeFormat.valueOf(format), imageView, progressBar));
    }
}
