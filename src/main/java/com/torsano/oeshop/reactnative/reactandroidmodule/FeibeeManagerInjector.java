/*
 * Fills the service fields of a FeibeeManager from seven javax.inject providers. Each provider is
 * handed in once, through create or the constructor, and kept in a final field. Each injectMembers
 * call then goes to injectFeibeeManager, which calls get() on every provider and writes the result
 * into the matching field of the given instance. The injector holds no state besides these
 * providers, so one injector can fill any number of instances.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.dao.HouseDao;

import javax.inject.Provider;

public final class FeibeeManagerInjector implements dagger.MembersInjector<FeibeeManager> {
  /**
   * Provider and field names are not spelled alike: wyUserServiceProvider of RoomApi fills
   * mWyUserService, and the pairing is fixed only by the assignments in injectFeibeeManager.
   */
  private final Provider<RoomApi> wyUserServiceProvider;
  private final Provider<HouseDao> iHouseDaoProvider;
  private final Provider<ButlerService> bulterServiceProvider;
  private final Provider<DoorService> doorServiceProvider;
  private final Provider<MainApi> mainServiceProvider;
  private final Provider<CommunityApi> propertyServiceProvider;
  private final Provider<CleverService> cleverServiceProvider;

  @Override
  public void injectMembers(FeibeeManager instance) {
    // Dagger's interface method and the named inject method share one code path, so both behave
    // the same.
    injectFeibeeManager(instance);
  }

  public FeibeeManagerInjector(
      Provider<RoomApi> wyUserServiceProvider, Provider<HouseDao> iHouseDaoProvider,
      Provider<ButlerService> bulterServiceProvider, Provider<DoorService> doorServiceProvider,
      Provider<MainApi> mainServiceProvider, Provider<CommunityApi> propertyServiceProvider,
      Provider<CleverService> cleverServiceProvider) {
    // An assert runs only when assertions are enabled; otherwise a null provider is stored and
    // shows up later as a NullPointerException at its get() call.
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
    assert propertyServiceProvider != null;
    this.propertyServiceProvider = propertyServiceProvider;
    assert cleverServiceProvider != null;
    this.cleverServiceProvider = cleverServiceProvider;
  }

  /**
   * Returns a new injector on each call, with parameters in the constructor's order; every
   * provider has a distinct type, so a swapped argument fails to compile.
   */
  public static dagger.MembersInjector<FeibeeManager> create(
      Provider<RoomApi> wyUserServiceProvider, Provider<HouseDao> iHouseDaoProvider,
      Provider<ButlerService> bulterServiceProvider, Provider<DoorService> doorServiceProvider,
      Provider<MainApi> mainServiceProvider, Provider<CommunityApi> propertyServiceProvider,
      Provider<CleverService> cleverServiceProvider) {
    return new FeibeeManagerInjector(
        wyUserServiceProvider,
        iHouseDaoProvider,
        bulterServiceProvider,
        doorServiceProvider,
        mainServiceProvider,
        propertyServiceProvider,
        cleverServiceProvider);
  }

  public void injectFeibeeManager(FeibeeManager instance) {
    // The check comes before any provider is called, so a null instance triggers no get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one at a time in this order on every call. If a get() throws, the fields
    // before it keep their new values and the rest keep their old ones.
    instance.mWyUserService = wyUserServiceProvider.get();
    instance.mIHouseDao = iHouseDaoProvider.get();
    instance.mBulterService = bulterServiceProvider.get();
    instance.mDoorService = doorServiceProvider.get();
    instance.mMainService = mainServiceProvider.get();
    instance.mPropertyService = propertyServiceProvider.get();
    instance.cleverService = cleverServiceProvider.get();
  }
}
