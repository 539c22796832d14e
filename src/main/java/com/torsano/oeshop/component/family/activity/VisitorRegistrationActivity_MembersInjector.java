/*
 * Dagger members injector that keeps one provider per field of VisitorRegistrationActivity. On
 * each injectMembers call it asks every provider for a value and stores that value on the given
 * activity.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.VisitorApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of VisitorRegistrationActivity.
 */
public final class VisitorRegistrationActivity_MembersInjector implements MembersInjector<VisitorRegistrationActivity> {
  private final Provider<AppPreferences> dataProvider;
  private final Provider<VisitorApi> visitorRegistrationApiProvider;
  private final Provider<ApprovalApi> houseApiProvider;

  /**
   * The providers are only stored here; they are not called until injectMembers runs.
   */
  public VisitorRegistrationActivity_MembersInjector(Provider<AppPreferences> dataProvider, Provider<VisitorApi> visitorRegistrationApiProvider, Provider<ApprovalApi> houseApiProvider) {
    this.dataProvider = dataProvider;
    this.visitorRegistrationApiProvider = visitorRegistrationApiProvider;
    this.houseApiProvider = houseApiProvider;
  }

  public static MembersInjector<VisitorRegistrationActivity> create(Provider<AppPreferences> dataProvider, Provider<VisitorApi> visitorRegistrationApiProvider, Provider<ApprovalApi> houseApiProvider) {
    return new VisitorRegistrationActivity_MembersInjector(dataProvider, visitorRegistrationApiProvider, houseApiProvider);
  }

  @Override
  public void injectMembers(VisitorRegistrationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so whether activities share one instance depends on each
    // provider's scope. Note that houseApiProvider, the ApprovalApi provider, fills
    // unitElementApi.
    instance.userInfo = dataProvider.get();
    instance.visitorRegistrationApi = visitorRegistrationApiProvider.get();
    instance.unitElementApi = houseApiProvider.get();
  }
}
