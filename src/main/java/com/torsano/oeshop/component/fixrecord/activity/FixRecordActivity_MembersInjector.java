/*
 * Fills FixRecordActivity's apiService and userSession fields from two providers. create and the
 * constructor store the providers. On every call, injectMembers takes a fresh value from each
 * provider and assigns it, so it must run before the activity uses either field.
 */
package com.torsano.oeshop.component.fixrecord.activity;

import com.torsano.oeshop.api.MaintenanceRecordApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FixRecordActivity_MembersInjector implements MembersInjector<FixRecordActivity> {
  private final Provider<MaintenanceRecordApi> apiServiceProvider;
  private final Provider<AppPreferences> userSessionProvider;

  public FixRecordActivity_MembersInjector(Provider<MaintenanceRecordApi> apiServiceProvider, Provider<AppPreferences> userSessionProvider) {  
    // These asserts check for null only when Java assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<FixRecordActivity> create(Provider<MaintenanceRecordApi> apiServiceProvider, Provider<AppPreferences> userSessionProvider) {  
      return new FixRecordActivity_MembersInjector(apiServiceProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(FixRecordActivity instance) {  
    // A null activity is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.userSession = userSessionProvider.get();
  }

}
