/*
 * Shows a list of other venues and a map background, and relays the venue the user picks. Picks go
 * in through publishLocation and out through selectedLocations. From onResume on, location updates
 * reach the view through OtherStoreLocationsObserver.
 */
package com.garvovex.android.treats.presenter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.AvatarView;
import com.garvovex.treats.model.Venue;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class OtherStoreLocationsPresenter extends BasePresenter<AvatarView> {
  /**
   * A PublishSubject gives each listener only the picks made after it subscribed. asObservable
   * keeps listeners from emitting into it.
   */
  final PublishSubject<Venue> locationsSubject;

  public OtherStoreLocationsPresenter(@NonNull AvatarView view, @NonNull AppComponent core) {
    super(view, core, "Other store locations");
    core.inject(this);

    locationsSubject = PublishSubject.create();
  }

  public void showOtherLocations(List<Venue> venues) {
    getView().showItems(venues);
  }

  public Observable<Venue> selectedLocations() {
    return locationsSubject.asObservable();
  }

  public void publishLocation(Venue location) {
    locationsSubject.onNext(location);
  }

  public void showMap(Bitmap bitmap) {
    getView().setBackground(bitmap);
  }

  @Override public void onResume() {
    super.onResume();
    subscribeScoped(locationTracker.observeLocation(), new OtherStoreLocationsObserver(this));
  }
}
