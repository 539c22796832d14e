/*
 * Supplies a DoorAskActivity with its AppPreferences. The untyped injectMembers casts its
 * argument, so any other type raises ClassCastException, then delegates to injectDoorAskActivity,
 * which calls the provider once per injection.
 */
package com.torsano.oeshop.component.talkback;

import javax.inject.Provider;

import com.torsano.oeshop.data.AppPreferences;
import dagger.MembersInjector;

public final class DoorAskActivityInjector implements MembersInjector {
  private static final boolean assertionsDisabled;
  private final Provider<AppPreferences> dataProvider;

  static {
    assertionsDisabled = true;
  }

  @Override
  public void injectMembers(Object instance) {
    injectDoorAskActivity((DoorAskActivity) instance);
  }

  public DoorAskActivityInjector(Provider<AppPreferences> dataProvider) {
    // The flag is fixed to true, so this check never runs and a null provider is stored, failing
    // only later at get().
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<DoorAskActivity> create(Provider<AppPreferences> dataProvider) {
    return new DoorAskActivityInjector(dataProvider);
  }

  public void injectDoorAskActivity(DoorAskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = dataProvider.get();
  }
}
