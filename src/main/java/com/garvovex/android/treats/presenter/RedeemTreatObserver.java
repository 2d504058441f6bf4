/*
 * Ends a successful scan-and-redeem: if the returned treat has a status, its code is recorded with
 * treatRedeemer, then the view finishes. A failure from any step of the scan chain clears the
 * redemption for the presenter's treat and shows the location error.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import timber.log.Timber;

class RedeemTreatObserver extends PresenterSubscriber<Treat> {
  final QrScannerPresenter presenter;

  RedeemTreatObserver(QrScannerPresenter presenter) {
    super(presenter);
    this.presenter = presenter;
  }

  public void onTreatRedeemed(Treat treat) {
    if (treat.getStatus() != null) {
      presenter.treatRedeemer.markRedeemed(treat.getId(),
          treat.getStatus().getRedemptionCode());
    }

    presenter.getView().finishRedeemed();
  }

  @Override
  public void onFailure(Throwable error) {
    Timber.e(error, "Error redeeming treat");
    // A failed chain delivers no treat, so the presenter's own treat id is used.
    presenter.treatRedeemer.clearRedemption(presenter.treat.getId());
    presenter.showLocationError(error);
  }

  @Override public void onNext(Treat value) {
    this.onTreatRedeemed(value);
  }
}
