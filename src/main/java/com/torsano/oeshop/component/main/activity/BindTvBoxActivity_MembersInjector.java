/*
 * Fills the appPreferences, houseDao and bindApi fields of a BindTvBoxActivity from three
 * providers, one per field. Each injectMembers call asks each provider once.
 */
package com.torsano.oeshop.component.main.activity;

import com.torsano.oeshop.api.BindApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BindTvBoxActivity_MembersInjector implements MembersInjector<BindTvBoxActivity> {
  /**
   * first, second and third follow the constructor's argument order: AppPreferences, HouseDao,
   * BindApi.
   */
  private final Provider<AppPreferences> firstProvider;
  private final Provider<HouseDao> secondProvider;
  private final Provider<BindApi> thirdProvider;

  public BindTvBoxActivity_MembersInjector(Provider<AppPreferences> firstProvider,
      Provider<HouseDao> secondProvider, Provider<BindApi> thirdProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider fails later at
    // get().
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  /**
   * create's parameter names differ from the fields, but position decides where each lands. The
   * AppPreferences provider becomes firstProvider, the HouseDao provider secondProvider and the
   * BindApi provider thirdProvider.
   */
  public static MembersInjector<BindTvBoxActivity> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<HouseDao> appHouseDaoProvider,
      Provider<BindApi> bindApiProvider) {
    return new BindTvBoxActivity_MembersInjector(appPreferencesProvider, appHouseDaoProvider, bindApiProvider);
  }

  @Override
  public void injectMembers(BindTvBoxActivity instance) {
    // Null is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = firstProvider.get();
    instance.houseDao = secondProvider.get();
    instance.bindApi = thirdProvider.get();
  }

}
