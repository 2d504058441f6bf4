/*
 * Delivers a venue list to the navigation presenter's view and, on failure, falls back: it stops
 * the presenter's timer subscription, shows the map for the presenter's treat, and surfaces an API
 * message if one can be extracted from the error.
 */
package com.garvovex.android.treats.presenter;

import android.text.TextUtils;

import com.garvovex.treats.model.Venue;
import com.garvovex.treats.network.errors.ApiException;

import java.util.List;

import timber.log.Timber;

class OtherLocationsSubscriber extends PresenterSubscriber<List<Venue>> {
    final TreatNavigationPresenter presenter;

    OtherLocationsSubscriber(TreatNavigationPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<Venue> venues) {
        showLocations(venues);
    }

    public void showLocations(List<Venue> venues) {
        presenter.getView().setStores(venues);
    }

    @Override
    protected void onFailure(Throwable e) {
        Timber.e(e, "Error getting other store locations");
        // The isUnsubscribed check skips a timer that has already ended; a null or finished timer
        // is left alone.
        if (presenter.timerSubscription != null && !presenter.timerSubscription.isUnsubscribed()) {
            presenter.timerSubscription.unsubscribe();
        }
        presenter.showMap(presenter.treat, false);
        String apiMessage = ApiException.messageOf(e);
        if (!TextUtils.isEmpty(apiMessage)) {
            presenter.getView().showError(apiMessage);
        }
    }
}
