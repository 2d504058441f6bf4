/*
 * Dagger members injector for SavedTreatListActivity. It first runs the injector for the
 * BasePresenterActivity supertype, then sets treatRepository from its provider. create is a static
 * factory that takes the same two dependencies.
 */
package com.garvovex.android.treats.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.presenter.SavedListPresenter;

public final class SavedTreatListActivityInjector implements MembersInjector<SavedTreatListActivity> {
  private final MembersInjector<BasePresenterActivity<SavedListPresenter>> supertypeInjector;
  private final Provider<TreatRepository> treatRepositoryProvider;

  public SavedTreatListActivityInjector(
      MembersInjector<BasePresenterActivity<SavedListPresenter>> supertypeInjector,
      Provider<TreatRepository> treatRepositoryProvider) {
    // Java assertions run only when enabled. Otherwise a null is stored and fails later, when
    // injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert treatRepositoryProvider != null;
    this.treatRepositoryProvider = treatRepositoryProvider;
  }

  public static MembersInjector<SavedTreatListActivity> create(
      MembersInjector<BasePresenterActivity<SavedListPresenter>> supertypeInjector, Provider<TreatRepository> treatRepositoryProvider) {
    return new SavedTreatListActivityInjector(supertypeInjector, treatRepositoryProvider);
  }

  @Override
  public void injectMembers(SavedTreatListActivity instance) {
    // A null activity is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on each injection, so the activity receives whatever instance the
    // provider returns at that moment.
    instance.treatRepository = treatRepositoryProvider.get();
  }
}
