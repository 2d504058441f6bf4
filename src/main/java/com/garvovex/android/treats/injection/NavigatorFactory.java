/*
 * Supplies a Navigator by giving TreatsModule a NetworkClient pulled from its provider on every
 * get(). The factory stores only the module and that provider, so each call reaches both again.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.data.sharing.Navigator;
import com.garvovex.treats.network.NetworkClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the Navigator from the module on each get().
 */
public final class NavigatorFactory implements Factory<Navigator> {
  private final TreatsModule module;
  private final Provider<NetworkClient> networkClientProvider;

  public NavigatorFactory(TreatsModule module, Provider<NetworkClient> networkClientProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
  }

  /**
   * Because the client is fetched per call, two Navigators share one NetworkClient only if the
   * provider returns the same instance each time.
   */
  @Override public Navigator get() {
    Navigator provided = module.provideNavigator(networkClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Navigator> create(TreatsModule module, Provider<NetworkClient> networkClientProvider) {
    return new NavigatorFactory(module, networkClientProvider);
  }
}
