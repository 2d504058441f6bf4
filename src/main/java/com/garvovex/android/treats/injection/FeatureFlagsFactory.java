/*
 * Hands the module's FeatureFlags to Dagger, calling provideFeatureFlags() again on every get()
 * without caching anything here.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.data.FeatureFlags;

import dagger.internal.Factory;

/**
 * Produces the FeatureFlags from the module on each get().
 */
public final class FeatureFlagsFactory implements Factory<FeatureFlags> {
  private final TreatsModule module;

  public FeatureFlagsFactory(TreatsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public FeatureFlags get() {
    FeatureFlags provided = module.provideFeatureFlags();
    // A null from the module is rejected at this point, so no caller of get() ever receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FeatureFlags> create(TreatsModule module) {
    return new FeatureFlagsFactory(module);
  }
}
