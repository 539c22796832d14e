/*
 * Factory that returns the AppModule's Application and rejects null through
 * Preconditions.checkNotNull, which throws with the given message. The module is taken at
 * construction, and each get asks it again.
 */
package com.torsano.cbase.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory {
  private static final boolean assertionsOff;

  static {
    // Because this is always true, the constructor's null check never runs; a null module fails
    // only on first use.
    assertionsOff = true;
  }

  private final AppModule module;

  public ApplicationProvider(AppModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public Object get() {
    return getApplication();
  }

  public Application getApplication() {
    return Preconditions.checkNotNull(
        module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as a Factory of Application.
   */
  public static Factory<Application> create(AppModule module) {
    return new ApplicationProvider(module);
  }
}
