/*
 * Supplies TreatsViewModel through Dagger's Factory interface. It resolves a Context, a
 * ContextStore and a NetworkConfig from their providers and passes them to
 * TreatsModule.provideTreatsViewModel. The work is repeated on every get, because this factory
 * keeps no instance. A null view model is rejected with NullPointerException, and the static
 * create method only wraps the constructor.
 */
package com.garvovex.android.treats.injection;

import android.content.Context;

import com.garvovex.android.treats.viewmodel.TreatsViewModel;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.treats.network.NetworkConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TreatsViewModelFactory implements Factory<TreatsViewModel> {
  private final TreatsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ContextStore> contextStoreProvider;
  private final Provider<NetworkConfig> networkConfigProvider;

  public TreatsViewModelFactory(TreatsModule module,
                                 Provider<Context> contextProvider,
                                 Provider<ContextStore> contextStoreProvider,
                                 Provider<NetworkConfig> networkConfigProvider) {
    // These checks run only with Java assertions enabled, so a null provider may otherwise be
    // stored and fail when get dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert contextStoreProvider != null;
    this.contextStoreProvider = contextStoreProvider;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override public TreatsViewModel get() {
    // The providers are resolved in order, context first, then the context store, then the network
    // config. Each call returns a fresh result from the module.
    TreatsViewModel provided = module.provideTreatsViewModel(contextProvider.get(), contextStoreProvider.get(), networkConfigProvider.get());
    // Failing fast on null keeps a missing view model from reaching callers that would dereference
    // it later.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * This only forwards to the constructor, so the same assertion rules apply to its arguments.
   */
  public static Factory<TreatsViewModel> create(TreatsModule module, Provider<Context> contextProvider, Provider<ContextStore> contextStoreProvider, Provider<NetworkConfig> networkConfigProvider) {
    return new TreatsViewModelFactory(module, contextProvider, contextStoreProvider, networkConfigProvider);
  }
}
