/*
 * Sets the apiService field of a SignupManageActivity from an ActivityApi provider kept since
 * construction. create builds the injector, and injectMembers calls get each time it runs.
 */
package com.torsano.oeshop.component.hiplay.activity;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupManageInjector implements MembersInjector<SignupManageActivity> {
  private final Provider<ActivityApi> apiServiceProvider;

  public SignupManageInjector(
      Provider<ActivityApi> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(SignupManageActivity instance) {
    // A null target throws NullPointerException before any provider call is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<SignupManageActivity> create(
      Provider<ActivityApi> apiServiceProvider) {
    return new SignupManageInjector(apiServiceProvider);
  }

}
