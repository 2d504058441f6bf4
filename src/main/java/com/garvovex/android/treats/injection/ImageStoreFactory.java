/*
 * Supplies an ImageStore by passing a Context from its provider to TreatsModule on every get().
 * Nothing is cached here, so reuse of one store depends on the module and the Context provider.
 */
package com.garvovex.android.treats.injection;

import android.content.Context;

import com.garvovex.android.treats.data.ImageStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the ImageStore from the module on each get().
 */
public final class ImageStoreFactory implements Factory<ImageStore> {
  private final TreatsModule module;
  private final Provider<Context> contextProvider;

  public ImageStoreFactory(TreatsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // This is checked only with assertions enabled; a null provider otherwise fails on the first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public ImageStore get() {
    ImageStore provided = module.provideImageStore(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImageStore> create(TreatsModule module, Provider<Context> contextProvider) {
    return new ImageStoreFactory(module, contextProvider);
  }
}
