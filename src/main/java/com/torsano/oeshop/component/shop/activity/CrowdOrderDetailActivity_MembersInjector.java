/*
 * Dagger members injector for CrowdOrderDetailActivity. It takes a CrowdApi provider and a
 * UserSession provider. injectMembers sets the activity's crowdService field from the first and
 * its userSession field from the second.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrowdOrderDetailActivity_MembersInjector implements MembersInjector<CrowdOrderDetailActivity> {
  private final Provider<CrowdApi> crowdServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  public CrowdOrderDetailActivity_MembersInjector(
      Provider<CrowdApi> crowdServiceProvider,
      Provider<UserSession> userSessionProvider) {
    this.crowdServiceProvider = crowdServiceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<CrowdOrderDetailActivity> create(
      Provider<CrowdApi> crowdServiceProvider,
      Provider<UserSession> userSessionProvider) {
    return new CrowdOrderDetailActivity_MembersInjector(crowdServiceProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(CrowdOrderDetailActivity instance) {
    // A null instance stops the call with NullPointerException, and nothing is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The CrowdApi value is stored under the field name crowdService. Fields are written in a
    // fixed order, crowdService before userSession.
    instance.crowdService = crowdServiceProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
