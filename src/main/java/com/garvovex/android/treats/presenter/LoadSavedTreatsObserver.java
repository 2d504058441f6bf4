/*
 * Receives the saved-treats collection loaded by SavedListPresenter.loadSavedTreats, hands it to
 * the presenter for display and remembers whether anything was on it. On failure it stays quiet
 * when isSilent is set. Otherwise it shows an error over the existing list or an empty state
 * carrying the message.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.data.FetchPolicy;
import com.garvovex.treats.model.TreatCollection;

import timber.log.Timber;

class LoadSavedTreatsObserver extends PresenterSubscriber<TreatCollection> {
  final SavedListPresenter presenter;
  final boolean isSilent;
  final FetchPolicy cachePolicy;
  /**
   * Set from each delivered collection; on failure it decides whether a list is already on screen.
   */
  boolean hasShownItems = false;

  LoadSavedTreatsObserver(SavedListPresenter presenter, boolean isSilent, FetchPolicy cachePolicy) {
    super(presenter);
    this.presenter = presenter;
    this.isSilent = isSilent;
    this.cachePolicy = cachePolicy;
  }

  public void onTreatsLoaded(TreatCollection collection) {
    // For policies that can reach the network, progress is shown even though this collection has
    // already arrived.
    if (cachePolicy.canResultInNetworkCall()) {
      presenter.showLoadingIndicator();
    }

    hasShownItems = collection.hasFavourites() || collection.hasBagItems();
    presenter.showTreatList(collection);
  }

  @Override
  public void onFailure(Throwable error) {
    Timber.e(error, "Error loading saved treats");
    if (!isSilent) {
      String message = presenter.errorMapper.getMessage(error);
      if (hasShownItems) {
        presenter.getView().showError(message);
      } else {
        // With nothing shown yet, the empty state gets a null title and the error text as its
        // subtitle.
        presenter.getView().showEmpty(null, message);
      }
    }
  }

  @Override public void onNext(TreatCollection value) {
    this.onTreatsLoaded(value);
  }
}
