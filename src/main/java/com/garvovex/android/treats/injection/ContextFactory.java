/*
 * Lets Dagger get the Context by calling the module's provide method on every get(). A null result
 * is turned into an immediate NullPointerException.
 */
package com.garvovex.android.treats.injection;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Produces the Context from the module on each get().
 */
public final class ContextFactory implements Factory<Context> {
  private final TreatsModule module;

  public ContextFactory(TreatsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Context get() {
    Context provided = module.provideContext();
    // Rejects null because the binding is not marked @Nullable, so every consumer may rely on a
    // real Context.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(TreatsModule module) {
    return new ContextFactory(module);
  }
}
