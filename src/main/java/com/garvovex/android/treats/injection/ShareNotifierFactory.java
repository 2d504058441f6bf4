package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.data.sharing.ShareNotifier;
import com.garvovex.treats.network.NetworkClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the ShareNotifier from the module on each get().
 */
public final class ShareNotifierFactory implements Factory<ShareNotifier> {
  private final TreatsModule module;
  private final Provider<NetworkClient> networkClientProvider;

  public ShareNotifierFactory(TreatsModule module, Provider<NetworkClient> networkClientProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
  }

  @Override public ShareNotifier get() {
    ShareNotifier provided = module.provideShareNotifier(networkClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShareNotifier> create(TreatsModule module, Provider<NetworkClient> networkClientProvider) {
    return new ShareNotifierFactory(module, networkClientProvider);
  }
}
