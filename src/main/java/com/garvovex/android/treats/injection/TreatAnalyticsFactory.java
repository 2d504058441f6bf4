/*
 * Supplies TreatAnalytics by giving TreatsModule a NetworkClient from its provider on every get().
 * This ties analytics to the same NetworkClient binding used elsewhere, though each call may
 * receive a different client object if that provider does not reuse one.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.data.analytics.TreatAnalytics;
import com.garvovex.treats.network.NetworkClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the TreatAnalytics from the module on each get().
 */
public final class TreatAnalyticsFactory implements Factory<TreatAnalytics> {
  private final TreatsModule module;
  private final Provider<NetworkClient> networkClientProvider;

  public TreatAnalyticsFactory(TreatsModule module, Provider<NetworkClient> networkClientProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
  }

  @Override public TreatAnalytics get() {
    TreatAnalytics provided = module.provideTreatAnalytics(networkClientProvider.get());
    // Failing here on null means every injected TreatAnalytics is a real object, and an error in
    // the module shows up at the point of creation.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TreatAnalytics> create(TreatsModule module, Provider<NetworkClient> networkClientProvider) {
    return new TreatAnalyticsFactory(module, networkClientProvider);
  }
}
