/*
 * Fills the three injectable fields of AddPlatesActivity from Dagger providers. The constructor,
 * or create, stores one provider per dependency. Each injectMembers call then takes one value from
 * every provider and assigns it to the activity. The providers are fixed at construction, so
 * repeated injections reuse the same three.
 */
package com.torsano.oeshop.component.car.activity;

import com.torsano.oeshop.api.AreaApi;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddPlatesInjector implements MembersInjector<AddPlatesActivity> {
  private final Provider<CarService> dataProvider;

  private final Provider<AppPreferences> sessionProvider;

  private final Provider<AreaApi> helperProvider;

  public AddPlatesInjector(
      Provider<CarService> dataProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<AreaApi> helperProvider) {
    // Java runs these asserts only when assertions are enabled. With them off, a null provider is
    // stored anyway and fails later with a NullPointerException inside injectMembers.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(AddPlatesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.carService = dataProvider.get();
    instance.preferences = sessionProvider.get();
    instance.areaApi = helperProvider.get();
  }

  public static MembersInjector<AddPlatesActivity> create(
      Provider<CarService> dataProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<AreaApi> helperProvider) {
    return new AddPlatesInjector(dataProvider, sessionProvider, helperProvider);
  }
}
