/*
 * Dagger members injector for VisitorPassActivity that holds one provider for HouseDao and one for
 * AppPreferences. create builds it from those two providers, and injectMembers only checks that
 * the activity is not null.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of VisitorPassActivity.
 */
public final class VisitorPassActivity_MembersInjector implements MembersInjector<VisitorPassActivity> {
  private final Provider<HouseDao> userStorageProvider;
  private final Provider<AppPreferences> dataProvider;

  public VisitorPassActivity_MembersInjector(Provider<HouseDao> userStorageProvider, Provider<AppPreferences> dataProvider) {
    this.userStorageProvider = userStorageProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<VisitorPassActivity> create(Provider<HouseDao> userStorageProvider, Provider<AppPreferences> dataProvider) {
    return new VisitorPassActivity_MembersInjector(userStorageProvider, dataProvider);
  }

  @Override
  public void injectMembers(VisitorPassActivity instance) {
    // A null activity fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

  }
}
