/*
 * Supplies a DoorRingActivity with its AppPreferences through one provider. create and the
 * constructor only store it, and every injection, typed or through the casting injectMembers,
 * reads a value with a single get() call.
 */
package com.torsano.oeshop.component.talkback;

import javax.inject.Provider;

import com.torsano.oeshop.data.AppPreferences;
import dagger.MembersInjector;

public final class DoorRingActivityInjector implements MembersInjector {
  private static final boolean assertionsDisabled;
  private final Provider<AppPreferences> dataProvider;

  static {
    assertionsDisabled = true;
  }

  @Override
  public void injectMembers(Object instance) {
    injectDoorRingActivity((DoorRingActivity) instance);
  }

  public DoorRingActivityInjector(Provider<AppPreferences> dataProvider) {
    // Never throws, because assertionsDisabled is set to true in the static block, so a null
    // provider passes here unchecked.
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<DoorRingActivity> create(
      Provider<AppPreferences> dataProvider) {
    return new DoorRingActivityInjector(dataProvider);
  }

  public void injectDoorRingActivity(DoorRingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = dataProvider.get();
  }
}
