/*
 * Builds the NetworkConfig by passing a Context from its provider to TreatsModule, repeating the
 * module call on every get(). The config feeds NetworkClientFactory through the provider that
 * factory is given.
 */
package com.garvovex.android.treats.injection;

import android.content.Context;

import com.garvovex.treats.network.NetworkConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the NetworkConfig from the module on each get().
 */
public final class NetworkConfigFactory implements Factory<NetworkConfig> {
  private final TreatsModule module;
  private final Provider<Context> contextProvider;

  public NetworkConfigFactory(TreatsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public NetworkConfig get() {
    NetworkConfig provided = module.provideNetworkConfig(contextProvider.get());
    // Stopping a null here means the NetworkClient factory never receives a null config.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NetworkConfig> create(TreatsModule module, Provider<Context> contextProvider) {
    return new NetworkConfigFactory(module, contextProvider);
  }
}
