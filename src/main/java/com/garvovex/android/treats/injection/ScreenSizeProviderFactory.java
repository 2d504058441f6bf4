/*
 * Supplies a ScreenSizeProvider by asking TreatsModule for one with a Context fetched from the
 * provider on each get(). Because no instance is kept here, repeated calls reuse a
 * ScreenSizeProvider only if the module returns the same one.
 */
package com.garvovex.android.treats.injection;

import android.content.Context;

import com.garvovex.android.treats.data.ScreenSizeProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the ScreenSizeProvider from the module on each get().
 */
public final class ScreenSizeProviderFactory implements Factory<ScreenSizeProvider> {
  private final TreatsModule module;
  private final Provider<Context> contextProvider;

  public ScreenSizeProviderFactory(TreatsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    // Checked only with assertions on; otherwise a null provider is stored and fails when get()
    // first calls it.
    this.contextProvider = contextProvider;
  }

  @Override public ScreenSizeProvider get() {
    ScreenSizeProvider provided = module.provideScreenSizeProvider(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ScreenSizeProvider> create(TreatsModule module, Provider<Context> contextProvider) {
    return new ScreenSizeProviderFactory(module, contextProvider);
  }
}
