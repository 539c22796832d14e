/*
 * Dagger members injector for CrowdCommentsActivity. It keeps one Provider for CrowdApi and one
 * for UserSession. injectMembers writes a value from each into the activity's orderApi and
 * userInfo fields, in that order.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrowdCommentsActivity_MembersInjector implements MembersInjector<CrowdCommentsActivity> {
  private final Provider<CrowdApi> orderApiProvider;

  private final Provider<UserSession> userInfoProvider;

  public CrowdCommentsActivity_MembersInjector(
      Provider<CrowdApi> orderApiProvider,
      Provider<UserSession> userInfoProvider) {
    this.orderApiProvider = orderApiProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<CrowdCommentsActivity> create(
      Provider<CrowdApi> orderApiProvider,
      Provider<UserSession> userInfoProvider) {
    return new CrowdCommentsActivity_MembersInjector(orderApiProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(CrowdCommentsActivity instance) {
    // A null activity throws NullPointerException before either provider is called, so no field is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every injection. Whether two activities share one instance
    // depends on how the providers are bound.
    instance.orderApi = orderApiProvider.get();
    instance.userInfo = userInfoProvider.get();
  }
}
