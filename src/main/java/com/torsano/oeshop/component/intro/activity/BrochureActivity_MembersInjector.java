/*
 * Supplies a BrochureActivity with its AppPreferences by taking one value from the stored Provider
 * and assigning it straight to the activity's settings field on each injectMembers call.
 */
package com.torsano.oeshop.component.intro.activity;

import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrochureActivity_MembersInjector
    implements MembersInjector<BrochureActivity> {
  @SuppressWarnings("NullableProblems")
  private final Provider<AppPreferences> settingsProvider;

  public BrochureActivity_MembersInjector(Provider<AppPreferences> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BrochureActivity> create(
      Provider<AppPreferences> settingsProvider) {
    return new BrochureActivity_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(BrochureActivity instance) {
    // A null target fails here with a NullPointerException before the provider is asked for any
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
  }
}
