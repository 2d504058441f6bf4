/*
 * Assembles a TreatRepository by passing TreatsModule three dependencies drawn from providers on
 * every get(): a NetworkClient, a TreatsRepository and the FeatureFlags. The factory stores only
 * the module and these providers, so each call resolves all three again. How long any of them
 * lives is set by those providers, not by this class.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.data.FeatureFlags;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.treats.network.NetworkClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the TreatRepository from the module on each get().
 */
public final class TreatRepositoryFactory implements Factory<TreatRepository> {
  private final TreatsModule module;
  private final Provider<NetworkClient> networkClientProvider;
  private final Provider<TreatsRepository> treatsRepositoryProvider;
  /**
   * The FeatureFlags provider is usually backed by FeatureFlagsFactory, which itself calls the
   * module on each get().
   */
  private final Provider<FeatureFlags> featureFlagsProvider;

  public TreatRepositoryFactory(TreatsModule module, Provider<NetworkClient> networkClientProvider, Provider<TreatsRepository> treatsRepositoryProvider, Provider<FeatureFlags> featureFlagsProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert treatsRepositoryProvider != null;
    this.treatsRepositoryProvider = treatsRepositoryProvider;
    assert featureFlagsProvider != null;
    // Like the checks above, this runs only when assertions are enabled; a null provider otherwise
    // fails at the first get().
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override public TreatRepository get() {
    // Providers are asked in argument order, network client first and feature flags last; an
    // exception from an earlier provider means the later ones are not called and the module is
    // never reached.
    TreatRepository provided = module.provideTreatRepository(networkClientProvider.get(), treatsRepositoryProvider.get(), featureFlagsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TreatRepository> create(TreatsModule module, Provider<NetworkClient> networkClientProvider, Provider<TreatsRepository> treatsRepositoryProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new TreatRepositoryFactory(module, networkClientProvider, treatsRepositoryProvider, featureFlagsProvider);
  }
}
