/*
 * On the scanner container's first pre-draw, creates a ZXing scanner view limited to QR codes. It
 * starts the view's camera and puts the view in the container in place of any existing children.
 */
package com.garvovex.android.treats.activity;

import android.view.ViewTreeObserver;

import java.util.Collections;

class ScannerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ScannerActivity activity;

    ScannerPreDrawListener(ScannerActivity activity) {
        this.activity = activity;
    }

    // Called on the first draw of the view
    @Override
    public boolean onPreDraw() {
        // Unregistering first means this setup runs once, although pre-draw fires before every
        // frame.
        activity.scannerFl.getViewTreeObserver().removeOnPreDrawListener(this);

        activity.scannerView = new me.dm7.barcodescanner.zxing.ZXingScannerView(activity);
        activity.scannerView.setResultHandler(activity);
        activity.scannerView.setFormats(Collections.singletonList(
                com.google.zxing.BarcodeFormat.QR_CODE));
        activity.scannerView.startCamera();
        activity.scannerFl.removeAllViews();
        activity.scannerFl.addView(activity.scannerView);
        // Returning true lets the current frame proceed.
        return true;
    }
}
