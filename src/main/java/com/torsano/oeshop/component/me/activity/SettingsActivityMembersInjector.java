/*
 * Keeps one MainApi provider and, whenever injectMembers or injectFields is called on a
 * SettingsActivity, writes a value from it into that activity. Construction through create or the
 * constructor only records the provider.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Supplies SettingsActivity.apiService. The field is written directly, so making it private would
 * break this class.
 */
public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * True once the static block runs, so the constructor's null assertion is skipped.
   */
  private static final boolean assertionsDisabled;

  private final Provider<MainApi> userProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(SettingsActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // get() is called on every injection; the injector keeps no copy of the result.
     instance.apiService = userProvider.get();
  }

  public SettingsActivityMembersInjector(
       Provider<MainApi> userProvider      ) {
      if (!assertionsDisabled && userProvider == null) {
          throw new AssertionError();
      }
     this.userProvider = userProvider;
  }

  public static MembersInjector<SettingsActivity> create(
       Provider<MainApi> userProvider      ) {
      return new SettingsActivityMembersInjector(
          userProvider          );
  }

  public void injectFields(SettingsActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.apiService = userProvider.get();
  }

}
