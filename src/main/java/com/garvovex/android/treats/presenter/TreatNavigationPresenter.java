/*
 * Keeps a screen history for one treat across map, list, store details and map-at-location
 * screens. Each show method records the new screen through pushScreen, optionally stacking the old
 * one, then updates the view. navigateBack pops and redisplays a screen without stacking again.
 * onCreate shows the treat's map and, when showOnStart is set, moves to the list after a
 * one-second timer; onStart fetches the treat's offer locations.
 */
package com.garvovex.android.treats.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.TreatSelectView;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.Venue;
import com.garvovex.treats.network.NetworkClient;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class TreatNavigationPresenter extends BasePresenter<TreatSelectView> {
  /**
   * One second, that is 1000 ms, before the list replaces the map when showOnStart is set.
   */
  private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1);
  
  Subscription timerSubscription;

  final boolean showOnStart;
  final Treat treat;
  /**
   * Each entry pairs a screen with its payload: a Venue for DETAILS and MAP_AT_LOCATION, a Treat
   * for MAP, null for LIST. navigateBack casts by this pairing.
   */
  final Stack<Pair<Screen, ?>> backStack;

  Pair<Screen, ?> currentScreen;

  NetworkClient treatService;
  TreatRepository treatRepository;
  ErrorMapper errorMapper;

  public TreatNavigationPresenter(@NonNull TreatSelectView view, @NonNull AppComponent core, int treatId, boolean showOnStart) {
    super(view, core, null);
    core.inject(this);

    this.showOnStart = showOnStart;

    backStack = new Stack<>();

    // treatRepository is set only by core.inject above. A missing treat aborts construction with
    // IllegalStateException.
    treat = treatRepository.findTreat(treatId);
    if (treat == null) {
      throw new IllegalStateException("Cant find treat with id: " + treatId);
    }
  }

  /**
   * show the list screen, keeping the current screen on the back stack
   */
  public void showListScreen() {
    showList(true);
  }

  void pushScreen(Screen next, Object content, boolean addCurrentToStack) {
    // The current screen is stacked only when the caller asks for it and the screen allows it.
    // While currentScreen is null, nothing is stacked.
    if (addCurrentToStack && currentScreen != null && currentScreen.first.canBeAddedToStack()) {
      backStack.push(currentScreen);
    }
    currentScreen = Pair.create(next, content);
  }

  void showMapAtLocation(Venue location, boolean addCurrentToStack) {
    pushScreen(Screen.MAP_AT_LOCATION, location, addCurrentToStack);
    getView().showMapAtStore(location);
  }

  void showDetails(Venue location, boolean addCurrentToStack) {
    pushScreen(Screen.DETAILS, location, addCurrentToStack);
    getView().showStoreDetails(treat, location);
  }

  /**
   * show the previous screen in the stack; returns false when nothing was shown
   */
  public boolean navigateBack() {
    // Returns false when there is nothing to go back to or when the map-at-location screen is
    // showing. Example: on DETAILS with stack [MAP], back shows MAP without stacking DETAILS and
    // leaves the stack empty; the next back returns false.
    if (backStack.isEmpty() || (currentScreen != null && currentScreen.first.equals(Screen.MAP_AT_LOCATION))) {
      return false;
    }

    Pair<Screen, ?> next = backStack.pop();

    switch (next.first) {
      case MAP_AT_LOCATION:
        // false keeps the screen being left off the stack, so going back can't bounce between two
        // screens.
        showMapAtLocation((Venue) next.second, false);
        break;
      case MAP:
        showMap((Treat) next.second, false);
        break;
      case DETAILS:
        showDetails((Venue) next.second, false);
        break;
      case LIST:
        showList(false);
        break;
    }
    return true;
  }

  void showList(boolean addCurrentToStack) {
    pushScreen(Screen.LIST, null, addCurrentToStack);
    getView().showStoreList();
  }

  void showMap(Treat treat, boolean addCurrentToStack) {
    this.pushScreen(Screen.MAP, treat, addCurrentToStack);
    this.getView().showMap(treat);
  }

  /**
   * show details about a single store
   */
  public void openDetails(Venue venue) {
    showDetails(venue, true);
  }

  public void openMapAtLocation(Venue venue) {
    showMapAtLocation(venue, true);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // currentScreen is still null here, so asking to stack stores nothing.
    showMap(treat, true);

    if (showOnStart) {
      // The timer emits once after DELAY_MILLIS and completes; ShowListOnCompleteObserver then
      // shows the list with the map stacked.
      timerSubscription = subscribeScoped(Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS),
          new ShowListOnCompleteObserver(this));
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Runs on every start, so the offer locations are requested again each time;
    // OtherLocationsSubscriber receives them.
    subscribeScoped(treatService.getOfferLocations(treat.getId()), new OtherLocationsSubscriber(this));
  }
}
