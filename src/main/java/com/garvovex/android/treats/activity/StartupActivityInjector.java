/*
 * Dagger members injector for StartupActivity. After the BaseActivity supertype injector has run,
 * it sets the context store, analytics tracker and view model fields, each from its own provider.
 * create is a static factory that takes the same four dependencies.
 */
package com.garvovex.android.treats.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.data.analytics.AnalyticsTracker;
import com.garvovex.android.treats.viewmodel.TreatsViewModel;

public final class StartupActivityInjector implements MembersInjector<StartupActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ContextStore> contextStoreProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<TreatsViewModel> treatsViewModelProvider;

  public StartupActivityInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ContextStore> contextStoreProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<TreatsViewModel> treatsViewModelProvider) {
    // These checks take effect only when Java assertions are enabled. Otherwise a null provider is
    // stored and throws NullPointerException when injectMembers calls get.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextStoreProvider != null;
    this.contextStoreProvider = contextStoreProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert treatsViewModelProvider != null;
    this.treatsViewModelProvider = treatsViewModelProvider;
  }

  public static MembersInjector<StartupActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ContextStore> contextStoreProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<TreatsViewModel> treatsViewModelProvider) {
    return new StartupActivityInjector(
        supertypeInjector, contextStoreProvider, analyticsProvider, treatsViewModelProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // A null activity is rejected before any provider is queried, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so the fields from BaseActivity are set before this class's
    // own.
    supertypeInjector.injectMembers(instance);
    // Providers are queried in this order. If one throws, the fields after it stay unset.
    instance.contextStore = contextStoreProvider.get();
    instance.analyticsTracker = analyticsProvider.get();
    instance.treatsViewModel = treatsViewModelProvider.get();
  }
}
