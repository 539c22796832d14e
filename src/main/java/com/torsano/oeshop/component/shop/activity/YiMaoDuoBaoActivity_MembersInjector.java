/*
 * Sets a YiMaoDuoBaoActivity's orderApi field, which is typed CrowdApi, from one provider on each
 * injectMembers call. create is the same as calling the constructor.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.CrowdApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YiMaoDuoBaoActivity_MembersInjector implements MembersInjector<YiMaoDuoBaoActivity> {
  private final Provider<CrowdApi> orderApiProvider;

  public YiMaoDuoBaoActivity_MembersInjector(
      Provider<CrowdApi> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  public static MembersInjector<YiMaoDuoBaoActivity> create(
      Provider<CrowdApi> orderApiProvider) {
    return new YiMaoDuoBaoActivity_MembersInjector(orderApiProvider);
  }

  @Override
  public void injectMembers(YiMaoDuoBaoActivity instance) {
    // A null instance fails before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderApi = orderApiProvider.get();
  }
}
