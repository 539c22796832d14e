/*
 * Gives a MyServiceOrderDetailActivity its OrderApi field. The provider is stored at construction,
 * and injectFields reads it once per injection after rejecting a null activity.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.OrderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyServiceOrderDetailActivityMembersInjector implements MembersInjector<MyServiceOrderDetailActivity> {
  private final Provider<OrderApi> serviceOrderApiProvider;

  public MyServiceOrderDetailActivityMembersInjector(
      Provider<OrderApi> serviceOrderApiProvider) {

    // Checked only when Java assertions are enabled.
    assert serviceOrderApiProvider != null;
    this.serviceOrderApiProvider = serviceOrderApiProvider;
  }

  public static MembersInjector<MyServiceOrderDetailActivity> create(
      Provider<OrderApi> serviceOrderApiProvider) {
    return new MyServiceOrderDetailActivityMembersInjector(serviceOrderApiProvider);
  }

  @Override
  public void injectMembers(MyServiceOrderDetailActivity instance) {
    injectFields(instance);
  }

  public void injectFields(MyServiceOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Uses the same OrderApi type as the order detail screen, stored under the serviceOrderApi
    // name.
    instance.serviceOrderApi = serviceOrderApiProvider.get();

  }


}
