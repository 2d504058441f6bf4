/*
 * Produces the NetworkClient by handing TreatsModule a NetworkConfig and a list of OkHttp
 * Interceptors, both read from providers on every get(). The factory holds no client itself, so
 * whether the app reuses one client depends on the module and on how this factory is wrapped.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.treats.network.NetworkClient;
import com.garvovex.treats.network.NetworkConfig;
import com.squareup.okhttp.Interceptor;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

/**
 * Produces the NetworkClient from the module on each get().
 */
public final class NetworkClientFactory implements Factory<NetworkClient> {
  private final TreatsModule module;
  private final Provider<NetworkConfig> networkConfigProvider;
  /**
   * The interceptor list also arrives through a Provider, so a different list may be supplied on
   * each get(); which interceptors it holds, and in what order, is up to that provider.
   */
  private final Provider<List<Interceptor>> interceptorsProvider;

  public NetworkClientFactory(TreatsModule module, Provider<NetworkConfig> networkConfigProvider, Provider<List<Interceptor>> interceptorsProvider) {
    assert module != null;
    this.module = module;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
    assert interceptorsProvider != null;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override public NetworkClient get() {
    // The config provider is asked before the interceptor provider, because arguments are
    // evaluated left to right.
    NetworkClient provided = module.provideNetworkClient(networkConfigProvider.get(), interceptorsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NetworkClient> create(TreatsModule module, Provider<NetworkConfig> networkConfigProvider, Provider<List<Interceptor>> interceptorsProvider) {
    return new NetworkClientFactory(module, networkConfigProvider, interceptorsProvider);
  }
}
