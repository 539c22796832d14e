/*
 * Fills PhoneBookCategoryAdapter's two injected fields, service and session, from their Providers.
 * Each injectMembers call throws NullPointerException for a null instance. Otherwise it takes a
 * value from each provider, assigning service first and then session. The constructor's asserts
 * check for null providers only when assertions are enabled.
 */
package com.torsano.oeshop.component.family.adapter;

import com.torsano.oeshop.api.ServiceApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhoneBookCategoryAdapter_MembersInjector implements MembersInjector<PhoneBookCategoryAdapter> {
  private final Provider<ServiceApi> serviceProvider;
  private final Provider<AppPreferences> sessionProvider;

  public PhoneBookCategoryAdapter_MembersInjector(Provider<ServiceApi> serviceProvider, Provider<AppPreferences> sessionProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<PhoneBookCategoryAdapter> create(Provider<ServiceApi> serviceProvider, Provider<AppPreferences> sessionProvider) {
    return new PhoneBookCategoryAdapter_MembersInjector(serviceProvider, sessionProvider);
  }

  @Override
  public void injectMembers(PhoneBookCategoryAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are package-private, which lets this class in the same package assign them
    // directly.
    instance.service = serviceProvider.get();
    instance.session = sessionProvider.get();
  }
}
