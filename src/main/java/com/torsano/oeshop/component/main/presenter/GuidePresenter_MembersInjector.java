/*
 * Fills GuidePresenter's api and dataManager fields from the two providers it receives. create
 * builds an instance, and injectMembers asks each provider for a fresh value every time it is
 * called.
 */
package com.torsano.oeshop.component.main.presenter;

import com.torsano.oeshop.api.HomeGuideApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidePresenter_MembersInjector
    implements MembersInjector<GuidePresenter> {
  private final Provider<HomeGuideApi> apiProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  public GuidePresenter_MembersInjector(
      Provider<HomeGuideApi> apiProvider,
      Provider<AppPreferences> dataManagerProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(GuidePresenter instance) {  
    // Rejects a null target up front rather than failing partway through assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is scoped.
    instance.api = apiProvider.get();  
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<GuidePresenter> create(
      Provider<HomeGuideApi> apiProvider,
      Provider<AppPreferences> dataManagerProvider) {  
    return new GuidePresenter_MembersInjector(apiProvider, dataManagerProvider);
  }
}
