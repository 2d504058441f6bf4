/*
 * Turns the first location into a treats load for SavedListPresenter, returning
 * treatRepository.loadTreats under the fetch policy fixed at construction. The location is not
 * passed to the repository, so only its arrival starts the load.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.data.FetchPolicy;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.TreatCollection;

import rx.Observable;
import rx.functions.Func1;

class SavedTreatsLoader implements Func1<Location, Observable<TreatCollection>> {
  final SavedListPresenter presenter;
  final FetchPolicy cachePolicy;

  SavedTreatsLoader(SavedListPresenter presenter, FetchPolicy cachePolicy) {
    this.presenter = presenter;
    this.cachePolicy = cachePolicy;
  }

  public Observable<TreatCollection> fetchTreats(Location location) {
    return presenter.treatRepository.loadTreats(cachePolicy);
  }

  @Override public Observable<TreatCollection> call(Location value) {
    return this.fetchTreats(value);
  }
}
