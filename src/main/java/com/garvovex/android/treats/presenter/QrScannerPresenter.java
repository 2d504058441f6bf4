/*
 * Drives the QR scan screen for one treat. The constructor loads the treat by id, onResume
 * restores any redemption state and starts the camera, and onPause stops it. Each scan runs a
 * chain of this package's helper functions that redeems the treat only when the scan names the
 * treat's venue. RedeemTreatObserver then either marks the treat redeemed or shows a location
 * error.
 */
package com.garvovex.android.treats.presenter;

import android.support.annotation.NonNull;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.analytics.TreatRedeemer;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.DialogActionView;
import com.garvovex.treats.model.Treat;

import rx.Observable;

public class QrScannerPresenter extends BasePresenter<DialogActionView> {
  TreatRepository treatRepository;
  TreatRedeemer treatRedeemer;
  ErrorMapper errorMapper;

  Treat treat;

  public QrScannerPresenter(@NonNull DialogActionView view, @NonNull AppComponent core, int treatId) {
    super(view, core, "QR scanner");
    core.inject(this);

    // treatRepository is set only by the core.inject call above. A missing treat aborts
    // construction with IllegalStateException.
    treat = treatRepository.findTreat(treatId);
    if (treat == null) {
      throw new IllegalStateException("No treat found for id: " + treatId);
    }
  }

  final void showLocationError(Throwable e) {
    // The errorMapper gets the INVALID_LOCATION key and a bundled default string along with the
    // error.
    final String message = errorMapper.getMessage(e, "INVALID_LOCATION",
        getContext().getString(R.string.default_message_invalid_location));
    getView().showError(message);
  }

  public void onQrCodeScanned(String locationId) {
    // Example: a scan whose locationid is 12 parses to 12; if the treat's venue id is 12 the treat
    // is redeemed, otherwise the empty chain becomes the "No valid location id" error.
    getView().showProgress();

    // the scanned text is either a plain location id or a URI carrying it
    Observable<Treat> actionObservable = Observable.just(locationId)
        .filter(new NonNullFilter(this))
        .map(new LocationIdExtractor(this))
        .map(new LocationIdParser(this))
        .filter(new LocationMatchFilter(this))
        .switchIfEmpty(Observable.<Integer>error(new RuntimeException("No valid location id")))
        .flatMap(new TreatByIdFunc(this));

    // Errors from any step reach the observer's onFailure, including the switchIfEmpty error and a
    // NumberFormatException from parsing.
    subscribeScoped(actionObservable, new RedeemTreatObserver(this));
  }

  public void cancel() {
    treatRedeemer.reset();
    getView().cancel();
  }

  @Override public void onPause() {
    getView().stopCamera();
  }

  @Override public void onResume() {
    // Only a treat with a status has a redemption code to restore.
    if (treat.getStatus() != null) {
      treatRedeemer.restore(treat.getId(), treat.getStatus().getRedemptionCode());
    }

    getView().startCamera();
  }
}
