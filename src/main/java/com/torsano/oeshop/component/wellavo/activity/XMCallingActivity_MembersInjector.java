/*
 * Fills XMCallingActivity's apiService from a Provider. injectMembers delegates to injectActivity,
 * which asks the provider for a value on every call.
 */
package com.torsano.oeshop.component.wellavo.activity;

import com.torsano.oeshop.api.CleverService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XMCallingActivity_MembersInjector implements MembersInjector<XMCallingActivity> {
  private final Provider<CleverService> apiProvider;

  @Override
  public void injectMembers(XMCallingActivity instance) {
    injectActivity(instance);
  }

  /**
   * The provider is required; the assert checks this only when assertions are enabled.
   */
  public XMCallingActivity_MembersInjector(Provider<CleverService> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<XMCallingActivity> create(Provider<CleverService> apiProvider) {
    return new XMCallingActivity_MembersInjector(apiProvider);
  }

  /**
   * A null activity throws NullPointerException instead of being skipped.
   */
  public void injectActivity(XMCallingActivity activity) { // 依赖注入
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      activity.apiService = apiProvider.get();
    }
  }
}
