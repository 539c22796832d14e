/*
 * Dagger members injector for CrowdDetailActivity. It stores a CrowdApi provider and a UserSession
 * provider. Each injectMembers call copies one value from each into the activity's crowdApi and
 * userSession fields.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrowdDetailActivity_MembersInjector implements MembersInjector<CrowdDetailActivity> {
  private final Provider<CrowdApi> crowdApiProvider;

  private final Provider<UserSession> userSessionProvider;

  public CrowdDetailActivity_MembersInjector(
      Provider<CrowdApi> crowdApiProvider,
      Provider<UserSession> userSessionProvider) {
    this.crowdApiProvider = crowdApiProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<CrowdDetailActivity> create(
      Provider<CrowdApi> crowdApiProvider,
      Provider<UserSession> userSessionProvider) {
    return new CrowdDetailActivity_MembersInjector(crowdApiProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(CrowdDetailActivity instance) {
    // A null instance is refused with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must be visible from this package; the activity
    // lives in the same package.
    instance.crowdApi = crowdApiProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
