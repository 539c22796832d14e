/*
 * Injects the AppPreferences from a Provider into the sceneController field of a
 * SceneSwitchFragment; create builds the injector, and injectMembers needs the fragment to exist
 * already.
 */
package com.torsano.oeshop.component.video.fragment;

import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of SceneSwitchFragment.
 */
public final class SceneSwitchFragment_MembersInjector implements MembersInjector<SceneSwitchFragment> {
  private final Provider<AppPreferences> dataProvider;

  public SceneSwitchFragment_MembersInjector(Provider<AppPreferences> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<SceneSwitchFragment> create(Provider<AppPreferences> dataProvider) {
    return new SceneSwitchFragment_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(SceneSwitchFragment instance) {
    // A null fragment fails here with a NullPointerException and its own message, before any field
    // is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sceneController = dataProvider.get();
  }
}
