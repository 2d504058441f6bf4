/*
 * Turns scanned QR text into a location id string, as a map step of
 * QrScannerPresenter.onQrCodeScanned.
 */
package com.garvovex.android.treats.presenter;

import android.net.Uri;

import rx.functions.Func1;

class LocationIdExtractor implements Func1<String, String> {
  final QrScannerPresenter presenter;

  LocationIdExtractor(QrScannerPresenter presenter) {
    this.presenter = presenter;
  }

  public String extractLocationId(String scanned) {
    // Example: "1234" is returned unchanged; a URI with locationid=56 gives "56"; a URI without
    // that parameter gives null.
    if (!scanned.matches("\\d+")) {
      Uri qrUri = Uri.parse(scanned);
      scanned = qrUri.getQueryParameter("locationid");
    }

    return scanned;
  }

  @Override public String call(String value) {
    return this.extractLocationId(value);
  }
}
