/*
 * Assigns WelcomeActivity's three injected fields, settings, dataRepository and serviceRepository,
 * from Providers stored at construction. Each injectMembers call pulls one value from each
 * provider, in that order, and writes it directly into the activity's package-visible fields.
 */
package com.torsano.oeshop.component.intro.activity;

import com.torsano.oeshop.api.ConfigService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector
    implements MembersInjector<WelcomeActivity> {
  @SuppressWarnings("NullableProblems")
  private final Provider<AppPreferences> settingsProvider;
  @SuppressWarnings("NullableProblems")
  private final Provider<MainApi> dataRepositoryProvider;
  @SuppressWarnings("NullableProblems")
  private final Provider<ConfigService> serviceRepositoryProvider;

  public WelcomeActivity_MembersInjector(Provider<AppPreferences> settingsProvider,
      Provider<MainApi> dataRepositoryProvider,
      Provider<ConfigService> serviceRepositoryProvider) {
    // Java asserts are skipped unless assertions are enabled, so in a normal run a null provider
    // is not caught here but when injectMembers calls get on it.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert serviceRepositoryProvider != null;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<AppPreferences> settingsProvider,
      Provider<MainApi> dataRepositoryProvider,
      Provider<ConfigService> serviceRepositoryProvider) {
    return new WelcomeActivity_MembersInjector(
        settingsProvider, dataRepositoryProvider, serviceRepositoryProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null target fails before any provider is asked for a value, so no field of any activity is
    // partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a fresh or shared object depends on the binding's scope in the Dagger
    // component, not on this class.
    instance.settings = settingsProvider.get();
    instance.dataRepository = dataRepositoryProvider.get();
    instance.serviceRepository = serviceRepositoryProvider.get();
  }
}
