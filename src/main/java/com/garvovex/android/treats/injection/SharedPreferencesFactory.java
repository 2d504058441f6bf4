/*
 * Exposes Android SharedPreferences to Dagger by delegating to TreatsModule with a Context from
 * its provider. The factory only forwards the call and checks the result for null.
 */
package com.garvovex.android.treats.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the SharedPreferences from the module on each get().
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final TreatsModule module;
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(TreatsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Obtains SharedPreferences from TreatsModule using a Context taken from the provider at call
   * time. The module is asked again on every call, so nothing is held by this factory between
   * calls.
   */
  @Override public SharedPreferences get() {
    SharedPreferences provided = module.provideSharedPreferences(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(TreatsModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }
}
