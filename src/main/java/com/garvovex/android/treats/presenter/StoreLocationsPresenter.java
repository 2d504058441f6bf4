/*
 * Presents the map of store venues for one treat looked up by id, and fails at construction if the
 * repository has no such treat. Venue picks and other-locations clicks from the view are pushed
 * into two publish subjects that callers observe through read-only observables. Once onStart runs,
 * the location tracker feeds currentLocation through CurrentLocationSubscriber.
 * showCurrentLocation does nothing until a first location has arrived.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.ShareView;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.Venue;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class StoreLocationsPresenter extends BasePresenter<ShareView> {
    final Treat treat;
    TreatRepository treatRepository;
    Location currentLocation;
    /**
     * Publish subjects only pass on values emitted after a caller subscribes, so a venue emitted
     * before anyone listens is lost.
     */
    final PublishSubject<Venue> locationSelected;
    final PublishSubject<Void> otherLocationsRequested;

    public StoreLocationsPresenter(ShareView view, AppComponent component, int treatId) {
        super(view, component, "Store locations map");
        // Injection must come before the findTreat call below, because treatRepository is filled
        // in by it and is null until then.
        component.inject(this);

        this.locationSelected = PublishSubject.create();
        this.otherLocationsRequested = PublishSubject.create();
        this.treat = treatRepository.findTreat(treatId);

        // A missing treat throws here, so every later method can use treat without a null check.
        if (treat == null) {
            throw new IllegalStateException("Cant find treat with id: " + treatId);
        }
    }

    public void showLocations(final List<Venue> venues) {
        // Null, empty and single-venue lists hide the other-stores button; two or more venues
        // show it and their markers.
        if (venues == null || venues.size() <= 1) {
            getView().hideOtherStoresButton();
        } else {
            getView().showOtherStoresButton();
            getView().setItems(venues);
        }
    }

    public Observable<Venue> locationSelections() {
        return locationSelected.asObservable();
    }

    public void showCurrentLocation() {
        if (currentLocation != null) {
            getView().showMyLocation(currentLocation);
            getView().showLocation(currentLocation, true);
        }
    }

    public Observable<Void> otherLocationsClicks() {
        return otherLocationsRequested.asObservable();
    }

    public void clearSearch() {
        getView().showError("");
    }

    public void selectLocation(Venue venue) {
        // Analytics is skipped when the merchant or venue is missing, but the view is still told
        // to show the venue, even a null one.
        if (treat != null && treat.getMerchant() != null && venue != null) {
            analyticsTracker.trackLocationSelected(venue.getId(), treat.getMerchant().getId());
        }
        getView().showStore(venue);
    }

    public void emitLocation(Venue venue) {
        locationSelected.onNext(venue);
    }

    public void onOtherLocationsClicked() {
        // The stream is typed Void, whose only possible value is null, so each emission is a pure
        // click signal.
        otherLocationsRequested.onNext(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on the treat having a venue; the map gets that store's marker and location before
        // live location updates are subscribed.
        getView().addStoreMarker(treat.getVenue());
        getView().showLocation(treat.getVenue().getLocation(), false);
        subscribeScoped(locationTracker.observeLocation(), new CurrentLocationSubscriber(this));
    }
}
