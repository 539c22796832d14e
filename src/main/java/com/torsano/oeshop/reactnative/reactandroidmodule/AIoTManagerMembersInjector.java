/*
 * Dagger members injector for AIoTManager: it keeps the two providers passed to create or the
 * constructor, and on each injectMembers call it takes one value from each provider and writes it
 * into the manager's fields.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import javax.inject.Provider;

import dagger.MembersInjector;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.dao.HouseDao;

public final class AIoTManagerMembersInjector implements MembersInjector<AIoTManager> {
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<HouseDao> iHouseDaoProvider;

  public AIoTManagerMembersInjector(Provider<AppPreferences> dataManagerProvider, Provider<HouseDao> iHouseDaoProvider) {
    // These asserts run only when the JVM enables assertions. Otherwise a null provider is stored
    // and fails only later, at its get call in injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert iHouseDaoProvider != null;
    this.iHouseDaoProvider = iHouseDaoProvider;
  }

  public static MembersInjector<AIoTManager> create(Provider<AppPreferences> dataManagerProvider, Provider<HouseDao> iHouseDaoProvider) {
      return new AIoTManagerMembersInjector(dataManagerProvider, iHouseDaoProvider);
  }

  @Override
  public void injectMembers(AIoTManager instance) {
    // A null target is rejected before any provider is queried, so no provider's get runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = dataManagerProvider.get();
    instance.mIHouseDao = iHouseDaoProvider.get();
  }
}
