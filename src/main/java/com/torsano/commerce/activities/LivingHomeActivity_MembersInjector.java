/*
 * Injects a LivingHomeActivity by storing one AdApi, taken from the provider kept at construction,
 * into its api field on each injectMembers call.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.AdApi;

import dagger.MembersInjector;

public final class LivingHomeActivity_MembersInjector implements MembersInjector<LivingHomeActivity> {
  private final Provider<AdApi> presenterProvider;

  public LivingHomeActivity_MembersInjector(Provider<AdApi> presenterProvider) {
    // Enforced only under JVM assertions.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LivingHomeActivity> create(Provider<AdApi> presenterProvider) {
    return new LivingHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LivingHomeActivity instance) {
    // Rejects a null activity with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = presenterProvider.get();
  }
}
