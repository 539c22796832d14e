/*
 * Supplies an AlotSceneFragment with its SceneAutomationApi: create wraps a provider, and
 * injectMembers takes one value from it on each call and writes it into the fragment's sceneApi
 * field.
 */
package com.torsano.oeshop.component.wellavo.fragment;

import com.torsano.oeshop.api.SceneAutomationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlotSceneFragment_MembersInjector implements MembersInjector<AlotSceneFragment> {
  private final Provider<SceneAutomationApi> provider;

  public AlotSceneFragment_MembersInjector(Provider<SceneAutomationApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AlotSceneFragment> create(
      Provider<SceneAutomationApi> provider) {
    return new AlotSceneFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AlotSceneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether a shared or a fresh instance arrives depends
    // on how that provider is bound.
    instance.sceneApi = provider.get();
  }
  
}
