/*
 * Fills six service fields of a ZenlavexManager: a room API, a house DAO, and a butler, door, main
 * and clever service. The providers arrive once, through create or the constructor, and are kept
 * in final fields. Each injectMembers call passes the instance to injectZenlavexManager, which
 * checks it for null and then writes every provider's get() result into the matching field.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.dao.HouseDao;

import javax.inject.Provider;

/**
 * This takes the same dependencies as FeibeeManagerInjector minus CommunityApi, because
 * ZenlavexManager gets no mPropertyService. Adding a dependency needs a new field, constructor
 * parameter, create() parameter and assignment here.
 */
public final class ZenlavexManagerInjector implements dagger.MembersInjector<ZenlavexManager> {
  /**
   * Provider and field names differ: wyUserServiceProvider of RoomApi fills mWyUserService, and
   * bulterServiceProvider fills mBulterService.
   */
  private final Provider<RoomApi> wyUserServiceProvider;
  private final Provider<HouseDao> iHouseDaoProvider;
  private final Provider<ButlerService> bulterServiceProvider;
  private final Provider<DoorService> doorServiceProvider;
  private final Provider<MainApi> mainServiceProvider;
  private final Provider<CleverService> cleverServiceProvider;

  @Override
  public void injectMembers(ZenlavexManager instance) {
    // Dagger's interface call goes into the named method, so both entry points run the same null
    // check and assignments.
    injectZenlavexManager(instance);
  }

  public ZenlavexManagerInjector(
      Provider<RoomApi> wyUserServiceProvider, Provider<HouseDao> iHouseDaoProvider,
      Provider<ButlerService> bulterServiceProvider, Provider<DoorService> doorServiceProvider,
      Provider<MainApi> mainServiceProvider, Provider<CleverService> cleverServiceProvider) {
    // Each assert is evaluated only when assertions are enabled; otherwise a null provider is
    // stored and fails when injectZenlavexManager calls its get().
    assert wyUserServiceProvider != null;
    this.wyUserServiceProvider = wyUserServiceProvider;
    assert iHouseDaoProvider != null;
    this.iHouseDaoProvider = iHouseDaoProvider;
    assert bulterServiceProvider != null;
    this.bulterServiceProvider = bulterServiceProvider;
    assert doorServiceProvider != null;
    this.doorServiceProvider = doorServiceProvider;
    assert mainServiceProvider != null;
    this.mainServiceProvider = mainServiceProvider;
    assert cleverServiceProvider != null;
    this.cleverServiceProvider = cleverServiceProvider;
  }

  /**
   * Returns a new injector on each call. The parameter order matches the constructor, and because
   * all six types differ, a swapped argument does not compile.
   */
  public static dagger.MembersInjector<ZenlavexManager> create(
      Provider<RoomApi> wyUserServiceProvider, Provider<HouseDao> iHouseDaoProvider,
      Provider<ButlerService> bulterServiceProvider, Provider<DoorService> doorServiceProvider,
      Provider<MainApi> mainServiceProvider, Provider<CleverService> cleverServiceProvider) {
    return new ZenlavexManagerInjector(
        wyUserServiceProvider,
        iHouseDaoProvider,
        bulterServiceProvider,
        doorServiceProvider,
        mainServiceProvider,
        cleverServiceProvider);
  }

  public void injectZenlavexManager(ZenlavexManager instance) {
    // The null check comes before any get(), so no provider is asked for a value for a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in this order on every call. If one get() throws, the earlier fields keep
    // their new values and the later ones keep their old ones.
    instance.mWyUserService = wyUserServiceProvider.get();
    instance.mIHouseDao = iHouseDaoProvider.get();
    instance.mBulterService = bulterServiceProvider.get();
    instance.mDoorService = doorServiceProvider.get();
    instance.mMainService = mainServiceProvider.get();
    instance.cleverService = cleverServiceProvider.get();
  }
}
