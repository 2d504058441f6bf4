/*
 * Runs the saved-treats screen. Each load waits for the first location, asks treatRepository for
 * the collection under a fetch policy, and hands it to LoadSavedTreatsObserver, which calls back
 * showLoadingIndicator and showTreatList. onCreate does a visible default load, onResume a silent
 * cache-only load plus count and location subscriptions, and loadContent a silent default load.
 * Deletes and selections also report to analytics.
 */
package com.garvovex.android.treats.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.FetchPolicy;
import com.garvovex.android.treats.data.ScreenSize;
import com.garvovex.android.treats.data.ScreenSizeProvider;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.data.analytics.TreatAnalytics;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.ProfileView;
import com.garvovex.treats.model.ListType;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatCollection;

import rx.Observable;

/**
 * Saved-list screen: loads the saved treats for the current location and shows either the list or
 * an empty state.
 */
public class SavedListPresenter extends TreatsPresenter<ProfileView> {
  /**
   * These five fields are set by SavedListMembersInjector through core.inject in the constructor,
   * before any lifecycle method uses them.
   */
  TreatRepository treatRepository;
  TreatAnalytics analytics;
  TreatsRepository textProvider;
  ErrorMapper errorMapper;
  ScreenSizeProvider screenSizeProvider;

  public SavedListPresenter(@NonNull ProfileView view, @NonNull AppComponent core) {
    super(view, core, "Saved list");
    core.inject(this);
  }

  /**
   * track selected treat
   */
  public void onTreatSelected(Treat treat) {
    analytics.trackSelected(treat);
    getView().openTreat(treat);
  }

  public void deleteTreat(Treat treat) {
    // Tracks through analyticsTracker, not the analytics field used elsewhere in this class.
    analyticsTracker.trackDelete(treat);
    // DeleteTreatObserver only logs success or shows an error; nothing here reloads the list.
    subscribeScoped(treatRepository.delete(treat), new DeleteTreatObserver(this, treat));
  }

  /**
   * treat removed from viewing/action list
   */
  public void onTreatRemoved(Treat treat) {
    analytics.trackRemoval(treat.getId());
  }

  @Override protected void loadContent() {
    // Silent, so a failure is only logged and the current view stays as it is.
    loadSavedTreats(true, FetchPolicy.DEFAULT);
  }

  /**
   * The load may go on to the server: the progress shows until its treats are shown.
   */
  void showLoadingIndicator() {
    getView().showProgress();
  }

  public void showEmptyState() {
    ProfileView view = getView();
    Context context = getContext();

    // Same strings as the empty branch of showTreatList.
    view.showEmpty(context.getString(R.string.saved_treat_list_no_offers_title),
        context.getString(R.string.saved_treat_list_no_offers_subtitle));
  }
  void loadSavedTreats(final boolean isSilent, final FetchPolicy cachePolicy) {
    Observable<TreatCollection> loadTask =
        locationTracker.observeLocation().take(1).flatMap(new SavedTreatsLoader(this, cachePolicy));
    subscribeScoped(loadTask, new LoadSavedTreatsObserver(this, isSilent, cachePolicy));
  }

  /**
   * actual view of the saved treats
   */
  void showTreatList(TreatCollection collection) {
    final ProfileView view = getView();

    // A null collection or one with nothing in it gets the empty state.
    if (collection == null || !collection.hasAny()) {
      view.showEmpty(getContext().getString(R.string.saved_treat_list_no_offers_title),
          getContext().getString(R.string.saved_treat_list_no_offers_subtitle));
    } else {
      Context context = getContext();
      // Headings are looked up by key in textProvider, with the resource string given as the
      // fallback.
      String availableHeading =
          textProvider.get("SAVED_HEADING_AVAILABLE", context.getString(R.string.saved_treat_list_header));
      String usedHeading =
          textProvider.get("SAVED_HEADING_UNAVAILABLE", context.getString(R.string.saved_treat_list_header_used));
      view.showTreats(collection, availableHeading, usedHeading,
          screenSizeProvider.getScreenSize().isMin(ScreenSize.MEDIUM_END));
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Progress shows before this non-silent load, so its failure is shown as an error or an empty
    // state.
    getView().showProgress();

    loadSavedTreats(false, FetchPolicy.DEFAULT);
  }

  @Override
  public void onPause() {
    // Pending analytics are sent before the base class pauses.
    analytics.send();
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();

    analytics.trackListView(ListType.SAVED_LIST);
    // Runs on every resume, so the count, location and cache-only load are subscribed afresh each
    // time.
    subscribeScoped(treatRepository.observeTreatCount(), new SavedListOffersObserver(this));
    subscribeScoped(locationTracker.observeLocation(), new SavedTreatsObserver(this));
    // Silent, so a failure of this cache-only refresh leaves the list from onCreate untouched.
    loadSavedTreats(true, FetchPolicy.CACHE_ONLY_NO_RESULT_IF_EMPTY);

    // The title key TITLE_SAVED falls back to the bundled title string.
    getView().showName(textProvider.get("TITLE_SAVED", getContext().getString(R.string.saved_treat_list_title)));
  }
}
