/*
 * Supplies a PushMessageParser straight from TreatsModule, which needs no other dependency, and
 * calls the module anew on every get().
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.helper.PushMessageParser;

import dagger.internal.Factory;

/**
 * Produces the PushMessageParser from the module on each get().
 */
public final class PushMessageParserFactory implements Factory<PushMessageParser> {
  private final TreatsModule module;

  public PushMessageParserFactory(TreatsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public PushMessageParser get() {
    PushMessageParser provided = module.providePushMessageParser();
    // Rejecting null keeps get() non-null for every injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PushMessageParser> create(TreatsModule module) {
    return new PushMessageParserFactory(module);
  }
}
