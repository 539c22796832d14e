/*
 * Fills three fields of a PersonDataActivity: userService from a MainApi provider, sessionManager
 * from the AppPreferences provider and payPwdService from a ControlService provider. The providers
 * are fixed at construction and read afresh on every call to injectMembers or injectFields, which
 * behave identically.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.ControlService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PersonDataActivityMembersInjector implements MembersInjector<PersonDataActivity> {
  /**
   * Set true in the static block, so the constructor accepts null providers without raising
   * AssertionError.
   */
  private static final boolean assertionsDisabled;

  private final Provider<MainApi> appServiceProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<ControlService> sessionProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(PersonDataActivity instance) {
      // A null activity is refused before any of the three providers runs.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // Assignments are sequential; an exception from sessionProvider leaves userService and
     // sessionManager already set but payPwdService unchanged.
     instance.userService = appServiceProvider.get();
     instance.sessionManager = configProvider.get();
     instance.payPwdService = sessionProvider.get();
  }

  public PersonDataActivityMembersInjector(
       Provider<MainApi> appServiceProvider,        Provider<AppPreferences> configProvider,        Provider<ControlService> sessionProvider      ) {
      if (!assertionsDisabled && appServiceProvider == null) {
          throw new AssertionError();
      }
     this.appServiceProvider = appServiceProvider;
      if (!assertionsDisabled && configProvider == null) {
          throw new AssertionError();
      }
     this.configProvider = configProvider;
      if (!assertionsDisabled && sessionProvider == null) {
          throw new AssertionError();
      }
     this.sessionProvider = sessionProvider;
  }

  /**
   * Factory wrapper around the constructor; the argument order is MainApi, AppPreferences,
   * ControlService.
   */
  public static MembersInjector<PersonDataActivity> create(
       Provider<MainApi> appServiceProvider,        Provider<AppPreferences> configProvider,        Provider<ControlService> sessionProvider      ) {
      return new PersonDataActivityMembersInjector(
          appServiceProvider,             configProvider,             sessionProvider          );
  }

  public void injectFields(PersonDataActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.userService = appServiceProvider.get();
     instance.sessionManager = configProvider.get();
     instance.payPwdService = sessionProvider.get();
  }

}
