/*
 * Assigns an AppPreferences value to the session field of a CertificateActivity, taking it from
 * the provider handed to create or the constructor each time injectMembers runs.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CertificateActivityMembersInjector implements MembersInjector<CertificateActivity> {
  private final Provider<AppPreferences> dataProvider;

  public CertificateActivityMembersInjector(Provider<AppPreferences> dataProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<CertificateActivity> create(Provider<AppPreferences> dataProvider) {
    return new CertificateActivityMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(CertificateActivity instance) {
    // A null target is refused before the provider is touched, so the provider is not called for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = dataProvider.get();
  }

}
