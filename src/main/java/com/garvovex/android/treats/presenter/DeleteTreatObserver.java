/*
 * Reports the result of deleting one treat to the saved-list presenter. A delivered value is only
 * logged with the treat's id. A failure is logged and shown on the view as a message that the
 * presenter's errorMapper chooses.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import timber.log.Timber;

class DeleteTreatObserver extends PresenterSubscriber<Void> {
  final SavedListPresenter presenter;
  final Treat treat;

  DeleteTreatObserver(SavedListPresenter presenter, Treat treat) {
    super(presenter);
    this.presenter = presenter;
    this.treat = treat;
  }

  public void onTreatDeleted(Void deleteResult) {
    Timber.d("Treat  %s successfully deleted", treat.getId());
  }

  @Override
  public void onFailure(Throwable error) {
    Timber.e(error, "Error deleting treat.");
    presenter.getView().showError(this.presenter.errorMapper.getMessage(error));
  }

  @Override public void onNext(Void value) {
    this.onTreatDeleted(value);
  }
}
