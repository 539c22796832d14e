/*
 * Sets a YiMaoOrderDetailActivity's orderApi field, a CrowdApi, from one provider, calling get
 * afresh on each injectMembers call. create is the same as calling the constructor.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.CrowdApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YiMaoOrderDetailActivity_MembersInjector implements MembersInjector<YiMaoOrderDetailActivity> {
  private final Provider<CrowdApi> orderApiProvider;

  public YiMaoOrderDetailActivity_MembersInjector(
      Provider<CrowdApi> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  public static MembersInjector<YiMaoOrderDetailActivity> create(
      Provider<CrowdApi> orderApiProvider) {
    return new YiMaoOrderDetailActivity_MembersInjector(orderApiProvider);
  }

  @Override
  public void injectMembers(YiMaoOrderDetailActivity instance) {
    // A null instance fails before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderApi = orderApiProvider.get();
  }
}
