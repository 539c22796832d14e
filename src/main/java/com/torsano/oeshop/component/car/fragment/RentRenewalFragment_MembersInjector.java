/*
 * Fills RentRenewalFragment's four service fields from their providers each time injectMembers
 * runs. Field names do not follow the types: cardApi gets CarService, userPrefs gets
 * AppPreferences, wyApi gets BankcardApi, and parkApi gets WalletApi. The parameter order is
 * CarService, AppPreferences, BankcardApi, WalletApi, which differs from RentParkFragment's
 * injector, so callers of create must pass them in this order.
 */
package com.torsano.oeshop.component.car.fragment;

import com.torsano.oeshop.api.BankcardApi;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of RentRenewalFragment.
 */
public final class RentRenewalFragment_MembersInjector implements MembersInjector<RentRenewalFragment> {
  private final Provider<CarService> carApiProvider;
  private final Provider<AppPreferences> dataProvider;
  private final Provider<BankcardApi> feeApiProvider;
  private final Provider<WalletApi> walletApiProvider;

  /**
   * The providers are stored without null checks; a null one fails only when injectMembers calls
   * get().
   */
  public RentRenewalFragment_MembersInjector(Provider<CarService> carApiProvider, Provider<AppPreferences> dataProvider, Provider<BankcardApi> feeApiProvider, Provider<WalletApi> walletApiProvider) {
    this.carApiProvider = carApiProvider;
    this.dataProvider = dataProvider;
    this.feeApiProvider = feeApiProvider;
    this.walletApiProvider = walletApiProvider;
  }

  public static MembersInjector<RentRenewalFragment> create(Provider<CarService> carApiProvider, Provider<AppPreferences> dataProvider, Provider<BankcardApi> feeApiProvider, Provider<WalletApi> walletApiProvider) {
    return new RentRenewalFragment_MembersInjector(carApiProvider, dataProvider, feeApiProvider, walletApiProvider);
  }

  @Override
  public void injectMembers(RentRenewalFragment instance) {
    // A null target throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cardApi = carApiProvider.get();
    instance.userPrefs = dataProvider.get();
    instance.wyApi = feeApiProvider.get();
    instance.parkApi = walletApiProvider.get();
  }
}
