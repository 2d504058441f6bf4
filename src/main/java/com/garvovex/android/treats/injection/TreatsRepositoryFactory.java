/*
 * Supplies TreatsRepository through Dagger's Factory interface by resolving a PreferenceStore and
 * a NetworkClient from their providers and passing both to TreatsModule.provideTreatsRepository.
 * Each get repeats that work, since nothing is cached here, and a null repository is rejected with
 * NullPointerException. The static create method only wraps the constructor.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.storage.PreferenceStore;
import com.garvovex.treats.network.NetworkClient;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TreatsRepositoryFactory implements Factory<TreatsRepository> {
  private final TreatsModule module;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<NetworkClient> networkClientProvider;

  public TreatsRepositoryFactory(TreatsModule module,
                                  Provider<PreferenceStore> preferenceStoreProvider,
                                  Provider<NetworkClient> networkClientProvider) {
    // These null checks are asserts, so they run only when assertions are enabled. A null provider
    // could otherwise be stored and fail later inside get.
    assert module != null;
    this.module = module;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
  }

  @Override public TreatsRepository get() {
    // The preference store is resolved before the network client. If either provider throws, no
    // repository is built.
    TreatsRepository provided = module.provideTreatsRepository(preferenceStoreProvider.get(), networkClientProvider.get());
    // This guards against the module returning null, which a non-@Nullable @Provides method is not
    // allowed to do.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TreatsRepository> create(TreatsModule module, Provider<PreferenceStore> preferenceStoreProvider, Provider<NetworkClient> networkClientProvider) {
    return new TreatsRepositoryFactory(module, preferenceStoreProvider, networkClientProvider);
  }
}
