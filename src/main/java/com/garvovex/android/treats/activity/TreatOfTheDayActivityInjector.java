/*
 * Fills in the fields of a treat of the day screen. The base activity's fields are set through the
 * injector given for that type, then the treat store is taken from its provider. Both are held
 * from construction on, and create only calls the constructor.
 */
package com.garvovex.android.treats.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.garvovex.android.treats.data.TreatRepository;

/**
 * Injects the treat of the day screen: the base activity fields, then the treat store that holds
 * the treat of the day and its question.
 */
public final class TreatOfTheDayActivityInjector implements MembersInjector<TreatOfTheDayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TreatRepository> treatRepositoryProvider;

  public TreatOfTheDayActivityInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TreatRepository> treatRepositoryProvider) {
    // These checks run only when the runtime enables assertions; otherwise a null argument is
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert treatRepositoryProvider != null;
    this.treatRepositoryProvider = treatRepositoryProvider;
  }

  public static MembersInjector<TreatOfTheDayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<TreatRepository> treatRepositoryProvider) {
    return new TreatOfTheDayActivityInjector(supertypeInjector, treatRepositoryProvider);
  }

  @Override
  public void injectMembers(TreatOfTheDayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields are set first, then the repository. The provider is asked on
    // every injection, so whether screens share one store is up to the provider.
    supertypeInjector.injectMembers(instance);
    instance.treatRepository = treatRepositoryProvider.get();
  }
}
