/*
 * Sets a SpecialServiceActivity's dataSource field, a UserSession, from one provider on each
 * injectMembers call. create is the same as calling the constructor.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialServiceActivity_MembersInjector implements MembersInjector<SpecialServiceActivity> {
  private final Provider<UserSession> dataSourceProvider;

  public SpecialServiceActivity_MembersInjector(
      Provider<UserSession> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<SpecialServiceActivity> create(
      Provider<UserSession> dataSourceProvider) {
    return new SpecialServiceActivity_MembersInjector(dataSourceProvider);
  }

  @Override
  public void injectMembers(SpecialServiceActivity instance) {
    // A null instance fails before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataSource = dataSourceProvider.get();
  }
}
