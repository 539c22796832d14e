/*
 * Fills four injected fields of a LogonActivity from four providers fixed at construction, reached
 * through the constructor or the create factory. Each injectMembers call takes one value from
 * every provider and writes it straight into the activity. The instance must therefore be
 * non-null, and the call must come before any use of those fields.
 */
package com.torsano.oeshop.component.account.activity;

import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogonActivity_MembersInjector implements MembersInjector<LogonActivity> {
  private final Provider<AppPreferences> accountSessionProvider;
  private final Provider<MainApi> userServiceProvider;
  private final Provider<CarService> authServiceProvider;
  private final Provider<PushNotifier> thirdPartyAuthProvider;

  public LogonActivity_MembersInjector(
      Provider<AppPreferences> accountSessionProvider,
      Provider<MainApi> userServiceProvider,
      Provider<CarService> authServiceProvider,
      Provider<PushNotifier> thirdPartyAuthProvider) {
    // Like the other assertions here, these guard against null only when assertions are enabled.
    assert accountSessionProvider != null;
    this.accountSessionProvider = accountSessionProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert thirdPartyAuthProvider != null;
    this.thirdPartyAuthProvider = thirdPartyAuthProvider;
  }

  public static MembersInjector<LogonActivity> create(
      Provider<AppPreferences> accountSessionProvider,
      Provider<MainApi> userServiceProvider,
      Provider<CarService> authServiceProvider,
      Provider<PushNotifier> thirdPartyAuthProvider) {
    return new LogonActivity_MembersInjector(
        accountSessionProvider,
        userServiceProvider,
        authServiceProvider,
        thirdPartyAuthProvider);
  }

  @Override
  public void injectMembers(LogonActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // AppPreferences goes to session, MainApi to apiService, CarService to parkRepository and
    // PushNotifier to eventTracker.
    instance.session = accountSessionProvider.get();
    instance.apiService = userServiceProvider.get();
    instance.parkRepository = authServiceProvider.get();
    instance.eventTracker = thirdPartyAuthProvider.get();
  }
}
