/*
 * Fills six dependency fields of a NetworkManager: a house DAO, app preferences, a door service,
 * an IP API and two native services. Each provider is passed in once and kept final. injectMembers
 * hands every instance to injectNetworkManager, which checks for null and then assigns each
 * provider's get() result in a fixed order. The injector shares nothing but these providers, so it
 * can be reused for several instances.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.IpApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.reactnative.model.NativeAoitService;
import com.torsano.oeshop.reactnative.model.NativeService;

import javax.inject.Provider;

public final class NetworkManagerInjector implements dagger.MembersInjector<NetworkManager> {
  private final Provider<HouseDao> iHouseDaoProvider;
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<DoorService> doorServiceProvider;
  private final Provider<IpApi> ipServiceProvider;
  /**
   * nativeServiceProvider fills the field mService and aoitServiceProvider fills mAoitService, so
   * field names do not follow provider names one to one.
   */
  private final Provider<NativeService> nativeServiceProvider;
  private final Provider<NativeAoitService> aoitServiceProvider;

  @Override
  public void injectMembers(NetworkManager instance) {
    injectNetworkManager(instance);
  }

  public NetworkManagerInjector(
      Provider<HouseDao> iHouseDaoProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<DoorService> doorServiceProvider,
      Provider<IpApi> ipServiceProvider,
      Provider<NativeService> nativeServiceProvider,
      Provider<NativeAoitService> aoitServiceProvider) {
    // These asserts check only when assertions are enabled; a null provider that gets past them
    // fails at its get() call in injectNetworkManager.
    assert iHouseDaoProvider != null;
    this.iHouseDaoProvider = iHouseDaoProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert doorServiceProvider != null;
    this.doorServiceProvider = doorServiceProvider;
    assert ipServiceProvider != null;
    this.ipServiceProvider = ipServiceProvider;
    assert nativeServiceProvider != null;
    this.nativeServiceProvider = nativeServiceProvider;
    assert aoitServiceProvider != null;
    this.aoitServiceProvider = aoitServiceProvider;
  }

  /**
   * Builds a new injector on each call from the six providers, taken in the constructor's order.
   */
  public static dagger.MembersInjector<NetworkManager> create(
      Provider<HouseDao> iHouseDaoProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<DoorService> doorServiceProvider,
      Provider<IpApi> ipServiceProvider,
      Provider<NativeService> nativeServiceProvider,
      Provider<NativeAoitService> aoitServiceProvider) {
    return new NetworkManagerInjector(
        iHouseDaoProvider,
        dataManagerProvider,
        doorServiceProvider,
        ipServiceProvider,
        nativeServiceProvider,
        aoitServiceProvider);
  }

  public void injectNetworkManager(NetworkManager instance) {
    // The instance is checked before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // There are six assignments in a fixed order. A get() that throws leaves the earlier fields
    // set and the later ones untouched.
    instance.mIHouseDao = iHouseDaoProvider.get();
    instance.mDataManager = dataManagerProvider.get();
    instance.mDoorService = doorServiceProvider.get();
    instance.mIpService = ipServiceProvider.get();
    instance.mService = nativeServiceProvider.get();
    instance.mAoitService = aoitServiceProvider.get();
  }
}
