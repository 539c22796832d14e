/*
 * Fills RentParkFragment's four service fields from their providers each time injectMembers runs,
 * and create is only a static shortcut for the constructor. Field names differ from the provider
 * names: carApiProvider feeds rentService, walletApiProvider feeds walletApi, dataProvider feeds
 * userInfo, and feeApiProvider feeds bankService. Constructor and create both take CarService,
 * WalletApi, AppPreferences, BankcardApi in that order.
 */
package com.torsano.oeshop.component.car.fragment;

import com.torsano.oeshop.api.BankcardApi;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of RentParkFragment.
 */
public final class RentParkFragment_MembersInjector implements MembersInjector<RentParkFragment> {
  private final Provider<CarService> carApiProvider;
  private final Provider<WalletApi> walletApiProvider;
  private final Provider<AppPreferences> dataProvider;
  private final Provider<BankcardApi> feeApiProvider;

  /**
   * Nothing is null-checked here, so a null provider shows up only later, as a
   * NullPointerException when injectMembers calls get().
   */
  public RentParkFragment_MembersInjector(Provider<CarService> carApiProvider, Provider<WalletApi> walletApiProvider, Provider<AppPreferences> dataProvider, Provider<BankcardApi> feeApiProvider) {
    this.carApiProvider = carApiProvider;
    this.walletApiProvider = walletApiProvider;
    this.dataProvider = dataProvider;
    this.feeApiProvider = feeApiProvider;
  }

  public static MembersInjector<RentParkFragment> create(Provider<CarService> carApiProvider, Provider<WalletApi> walletApiProvider, Provider<AppPreferences> dataProvider, Provider<BankcardApi> feeApiProvider) {
    return new RentParkFragment_MembersInjector(carApiProvider, walletApiProvider, dataProvider, feeApiProvider);
  }

  @Override
  public void injectMembers(RentParkFragment instance) {
    // A null target fails at once with an explicit message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection; whether the instance is shared depends
    // on how it is bound.
    instance.rentService = carApiProvider.get();
    instance.walletApi = walletApiProvider.get();
    instance.userInfo = dataProvider.get();
    instance.bankService = feeApiProvider.get();
  }
}
