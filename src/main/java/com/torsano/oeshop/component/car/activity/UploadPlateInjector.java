/*
 * Builds UploadPlateActivity's dependencies from an AppPreferences provider and a CarService
 * provider, both fixed at construction. injectMembers rejects a null activity and then takes one
 * value from each provider.
 */
package com.torsano.oeshop.component.car.activity;

import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets appState and dataRepo, which resetFontScale and the park lookup in UploadPlateActivity
 * read.
 */
public final class UploadPlateInjector implements MembersInjector<UploadPlateActivity> {
  private final Provider<AppPreferences> sessionProvider;

  private final Provider<CarService> dataProvider;

  public UploadPlateInjector(
      Provider<AppPreferences> sessionProvider, Provider<CarService> dataProvider) {
    // Java runs these asserts only when assertions are enabled. With them off, a null provider
    // surfaces only when injectMembers calls get() on it.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(UploadPlateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appState = sessionProvider.get();
    instance.dataRepo = dataProvider.get();
  }

  public static MembersInjector<UploadPlateActivity> create(
      Provider<AppPreferences> sessionProvider, Provider<CarService> dataProvider) {
    return new UploadPlateInjector(sessionProvider, dataProvider);
  }
}
