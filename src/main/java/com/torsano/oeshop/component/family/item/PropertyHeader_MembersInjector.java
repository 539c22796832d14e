/*
 * Sets PropertyHeader's api and dataManager fields from two providers each time injectMembers
 * runs; the providers are read only then, not at construction.
 */
package com.torsano.oeshop.component.family.item;

import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of PropertyHeader.
 */
public final class PropertyHeader_MembersInjector implements MembersInjector<PropertyHeader> {
  /**
   * Despite its name, this supplies a CommunityApi, which is written to the api field.
   */
  private final Provider<CommunityApi> propertyApiProvider;
  private final Provider<AppPreferences> dataProvider;

  public PropertyHeader_MembersInjector(Provider<CommunityApi> propertyApiProvider, Provider<AppPreferences> dataProvider) {
    this.propertyApiProvider = propertyApiProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<PropertyHeader> create(Provider<CommunityApi> propertyApiProvider, Provider<AppPreferences> dataProvider) {
    return new PropertyHeader_MembersInjector(propertyApiProvider, dataProvider);
  }

  @Override
  public void injectMembers(PropertyHeader instance) {
    // Null input throws rather than being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = propertyApiProvider.get();
    instance.dataManager = dataProvider.get();
  }
}
