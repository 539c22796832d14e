/*
 * Dagger members injector for LivingHomeTabFragment that serves two sets of fields. It passes the
 * providers to the static LifeTabFragmentInjector helpers, then separately resolves instances into
 * this class's own lifeApi and session fields.
 */
package com.torsano.oeshop.component.life.fragment;

import javax.inject.Provider;

import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.component.main.fragment.LifeTabFragmentInjector;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

public final class LivingHomeTabFragmentMembersInjector implements MembersInjector<LivingHomeTabFragment> {
  private final Provider<HomeAdApi> apiProvider;

  private final Provider<AppPreferences> sessionProvider;

  /**
   * The asserts are active only with JVM assertions enabled.
   */
  public LivingHomeTabFragmentMembersInjector(Provider<HomeAdApi> apiProvider, Provider<AppPreferences> sessionProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<LivingHomeTabFragment> create(Provider<HomeAdApi> apiProvider, Provider<AppPreferences> sessionProvider) {
      return new LivingHomeTabFragmentMembersInjector(apiProvider, sessionProvider);
  }

  @Override
  public void injectMembers(LivingHomeTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the Provider objects themselves.
    LifeTabFragmentInjector.injectApiService(instance, apiProvider);
    LifeTabFragmentInjector.injectSettingsStore(instance, sessionProvider);
    // These get() calls are separate from any resolution the helpers do. Whether both sets of
    // fields end up holding the same objects depends on how the bindings are scoped.
    instance.lifeApi = apiProvider.get();
    instance.session = sessionProvider.get();
  }
}
