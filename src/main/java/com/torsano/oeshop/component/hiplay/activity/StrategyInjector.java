/*
 * Writes an ActivityApi from the stored provider into StrategyActivity's apiService field each
 * time injectMembers runs. create is a static factory over the constructor, and a null target
 * throws NullPointerException.
 */
package com.torsano.oeshop.component.hiplay.activity;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StrategyInjector implements MembersInjector<StrategyActivity> {
  private final Provider<ActivityApi> apiServiceProvider;

  public StrategyInjector(
      Provider<ActivityApi> apiServiceProvider) {
    // Enforced only when the JVM runs with assertions enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(StrategyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<StrategyActivity> create(Provider<ActivityApi> apiServiceProvider) {
    return new StrategyInjector(apiServiceProvider);
  }

}
