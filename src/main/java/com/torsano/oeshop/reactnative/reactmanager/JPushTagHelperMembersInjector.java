/*
 * Dagger members injector for JPushTagHelper. Each injectMembers call takes one fresh value from
 * each provider and assigns it straight to the helper's package-private fields.
 */
package com.torsano.oeshop.reactnative.reactmanager;

import com.torsano.oeshop.api.DeviceBindApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JPushTagHelperMembersInjector implements MembersInjector<JPushTagHelper> {
  private final Provider<DeviceBindApi> apiProvider;
  private final Provider<AppPreferences> userSessionProvider;

  public JPushTagHelperMembersInjector(
      Provider<DeviceBindApi> apiProvider, Provider<AppPreferences> userSessionProvider) {
    // These asserts only run when assertions are enabled, so a null provider may otherwise surface
    // later as a NullPointerException in injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<JPushTagHelper> create(
      Provider<DeviceBindApi> apiProvider, Provider<AppPreferences> userSessionProvider) {
    return new JPushTagHelperMembersInjector(apiProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(JPushTagHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment works without setters because this class is in the helper's package.
    instance.tagService = apiProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
