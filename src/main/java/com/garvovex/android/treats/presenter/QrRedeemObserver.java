/*
 * Handles the outcome of redeeming a treat for ActivationPresenter. A failure is logged and shown
 * as an error, with the text chosen by the presenter's errorMapper.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import timber.log.Timber;

/**
 * Redemption observer for ActivationPresenter; on success it only hides progress.
 */
class QrRedeemObserver extends PresenterSubscriber<Treat> {
  final ActivationPresenter presenter;

  QrRedeemObserver(ActivationPresenter presenter) {
    super(presenter);
    this.presenter = presenter;
  }

  public void onTreatRedeemed(Treat treat) {
    presenter.getView().hideProgress();
  }

  @Override
  public void onFailure(Throwable error) {
    Timber.e(error, "Error redeeming treat");
    presenter.getView().showError(presenter.errorMapper.getMessage(error));
  }

  @Override public void onNext(Treat value) {
    this.onTreatRedeemed(value);
  }
}
