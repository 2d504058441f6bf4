/*
 * Hands out the module's PushRecognizer, calling providePushRecognizer() each time get() runs,
 * with no input and no caching here.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.helper.PushRecognizer;

import dagger.internal.Factory;

/**
 * Produces the PushRecognizer from the module on each get().
 */
public final class PushRecognizerFactory implements Factory<PushRecognizer> {
  private final TreatsModule module;

  public PushRecognizerFactory(TreatsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public PushRecognizer get() {
    PushRecognizer provided = module.providePushRecognizer();
    // A null from the module stops here as an exception rather than reaching a caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PushRecognizer> create(TreatsModule module) {
    return new PushRecognizerFactory(module);
  }
}
