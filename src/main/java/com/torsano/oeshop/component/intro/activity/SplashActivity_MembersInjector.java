/*
 * Fills a SplashActivity's settings and repository fields from two Providers. The constructor or
 * the static create factory stores the providers, and each injectMembers call asks each one for a
 * value once and assigns it directly.
 */
package com.torsano.oeshop.component.intro.activity;

import com.torsano.oeshop.api.ConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.torsano.oeshop.data.AppPreferences;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  @SuppressWarnings("NullableProblems")
  private final Provider<AppPreferences> settingsProvider;
  @SuppressWarnings("NullableProblems")
  private final Provider<ConfigService> repositoryProvider;

  public SplashActivity_MembersInjector(Provider<AppPreferences> settingsProvider,
      Provider<ConfigService> repositoryProvider) {
    // These asserts run only when assertions are enabled in the runtime; otherwise a null provider
    // surfaces later, as a NullPointerException when injectMembers calls get on it.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AppPreferences> settingsProvider,
      Provider<ConfigService> repositoryProvider) {
    return new SplashActivity_MembersInjector(
        settingsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
