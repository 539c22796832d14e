/*
 * Factory that returns the AppModule's context and rejects null through
 * Preconditions.checkNotNull. The module is kept from construction and asked again on every get.
 */
package com.torsano.cbase.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory {
  private static final boolean assertionsOff;

  static {
    // Always true, so a null module is not caught at construction and fails later in getContext.
    assertionsOff = true;
  }

  private final AppModule module;

  public ContextProvider(AppModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public Object get() {
    return getContext();
  }

  public Context getContext() {
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as a Factory of Context.
   */
  public static Factory<Context> create(AppModule module) {
    return new ContextProvider(module);
  }
}
