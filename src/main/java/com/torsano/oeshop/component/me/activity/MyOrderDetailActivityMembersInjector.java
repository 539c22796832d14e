/*
 * Gives a MyOrderDetailActivity its OrderApi field. The value comes from the stored provider each
 * time injectMembers runs, after a null check on the activity.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.OrderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderDetailActivityMembersInjector implements MembersInjector<MyOrderDetailActivity> {
  private final Provider<OrderApi> orderApiProvider;

  public MyOrderDetailActivityMembersInjector(
      Provider<OrderApi> orderApiProvider) {

    // Checked only when Java assertions are enabled.
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
  }

  public static MembersInjector<MyOrderDetailActivity> create(
      Provider<OrderApi> orderApiProvider) {
    return new MyOrderDetailActivityMembersInjector(orderApiProvider);
  }

  @Override
  public void injectMembers(MyOrderDetailActivity instance) {
    injectFields(instance);
  }

  public void injectFields(MyOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get call per injection, so injecting twice asks the provider twice.
    instance.orderApi = orderApiProvider.get();

  }


}
