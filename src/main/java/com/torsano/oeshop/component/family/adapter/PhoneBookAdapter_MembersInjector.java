/*
 * Fills PhoneBookAdapter's injected service field from a Provider. injectMembers throws
 * NullPointerException for a null instance and takes a value from provider.get() on each call. The
 * constructor's assert checks the provider only when assertions are enabled.
 */
package com.torsano.oeshop.component.family.adapter;

import com.torsano.oeshop.api.ServiceApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhoneBookAdapter_MembersInjector implements MembersInjector<PhoneBookAdapter> {
  private final Provider<ServiceApi> serviceProvider;

  public PhoneBookAdapter_MembersInjector(Provider<ServiceApi> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PhoneBookAdapter> create(Provider<ServiceApi> serviceProvider) {
    return new PhoneBookAdapter_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(PhoneBookAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which lets this class in the same package assign it directly.
    instance.service = serviceProvider.get();
  }
}
