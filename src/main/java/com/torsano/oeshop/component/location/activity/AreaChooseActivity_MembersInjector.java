/*
 * Fills four fields of an AreaChooseActivity from AreaApi, AppPreferences, ButlerService and
 * MainApi providers. injectMembers does no work itself; it delegates to the public injectActivity,
 * which does the null check and the four assignments. Calling injectActivity directly therefore
 * has the same effect as going through the MembersInjector interface.
 */
package com.torsano.oeshop.component.location.activity;

import com.torsano.oeshop.api.AreaApi;
import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaChooseActivity_MembersInjector implements MembersInjector<AreaChooseActivity> {
  private final Provider<AreaApi> serviceProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<ButlerService> storeProvider;

  private final Provider<MainApi> cacheProvider;

  public AreaChooseActivity_MembersInjector(Provider<AreaApi> serviceProvider, Provider<AppPreferences> repositoryProvider, Provider<ButlerService> storeProvider, Provider<MainApi> cacheProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null provider surfaces later,
    // when injectActivity calls get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<AreaChooseActivity> create(Provider<AreaApi> serviceProvider, Provider<AppPreferences> repositoryProvider, Provider<ButlerService> storeProvider, Provider<MainApi> cacheProvider) {
      return new AreaChooseActivity_MembersInjector(serviceProvider, repositoryProvider, storeProvider, cacheProvider);
  }

  @Override
  public void injectMembers(AreaChooseActivity instance) {
    // Delegating keeps a single path, so the null check in injectActivity also covers calls made
    // through injectMembers.
    injectActivity(instance);
  }

  public void injectActivity(AreaChooseActivity instance) {  
    // A null activity throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The AreaApi goes to areaApi, the AppPreferences to settings, the ButlerService to configApi
    // and the MainApi to configUpdateApi. Most field names do not match their types.
    instance.areaApi = serviceProvider.get();
    instance.settings = repositoryProvider.get();
    instance.configApi = storeProvider.get();
    instance.configUpdateApi = cacheProvider.get();
  }

}
