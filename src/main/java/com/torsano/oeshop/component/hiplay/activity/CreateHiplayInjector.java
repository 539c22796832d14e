/*
 * Supplies a CreateHiplayActivity with its activityApi field by calling the stored provider once
 * per injectMembers call; the static create method just forwards to the constructor.
 */
package com.torsano.oeshop.component.hiplay.activity;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateHiplayInjector implements MembersInjector<CreateHiplayActivity> {
  private final Provider<ActivityApi> apiServiceProvider;

  public CreateHiplayInjector(
      Provider<ActivityApi> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(CreateHiplayActivity instance) {
    // Injecting into null throws NullPointerException with a fixed message instead of failing on
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityApi = apiServiceProvider.get();
  }

  public static MembersInjector<CreateHiplayActivity> create(Provider<ActivityApi> apiServiceProvider) {
    return new CreateHiplayInjector(apiServiceProvider);
  }

}
