/*
 * Writes an ActivityApi taken from its provider into the apiService field of a
 * CreateActivityShowActivity. create wraps the constructor, and the provider is only queried
 * inside injectMembers.
 */
package com.torsano.oeshop.component.hiplay.activity;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActivityShowInjector implements MembersInjector<CreateActivityShowActivity> {
  private final Provider<ActivityApi> apiServiceProvider;

  public CreateActivityShowInjector(
      Provider<ActivityApi> apiServiceProvider) {
    // Checked only when assertions are enabled; without them a null provider is stored and fails
    // at the first injection.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(CreateActivityShowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<CreateActivityShowActivity> create(
      Provider<ActivityApi> apiServiceProvider) {
    return new CreateActivityShowInjector(apiServiceProvider);
  }

}
