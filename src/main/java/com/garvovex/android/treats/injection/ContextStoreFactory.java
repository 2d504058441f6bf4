/*
 * Produces the ContextStore by first asking the PreferenceStore provider for its value and then
 * passing that to the module's provide method, on every get(). The store therefore depends on the
 * PreferenceStore binding, which must be set up before this factory is created.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.storage.PreferenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the ContextStore from the module on each get().
 */
public final class ContextStoreFactory implements Factory<ContextStore> {
  private final TreatsModule module;
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public ContextStoreFactory(TreatsModule module, Provider<PreferenceStore> preferenceStoreProvider) {
    assert module != null;
    this.module = module;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override public ContextStore get() {
    // The PreferenceStore is fetched again on each call; when that provider is scoped, as in
    // DaggerAppComponent, each call gets the same store.
    ContextStore provided = module.provideContextStore(preferenceStoreProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ContextStore> create(TreatsModule module, Provider<PreferenceStore> preferenceStoreProvider) {
    return new ContextStoreFactory(module, preferenceStoreProvider);
  }
}
