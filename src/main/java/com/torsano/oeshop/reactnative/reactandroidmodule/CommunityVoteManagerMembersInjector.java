/*
 * Dagger members injector for CommunityVoteManager. It captures a HouseDao provider and a
 * preferences provider, then on injectMembers writes one value from each into mHouseDao and
 * mDataManager.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import javax.inject.Provider;

import dagger.MembersInjector;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

public final class CommunityVoteManagerMembersInjector implements MembersInjector<CommunityVoteManager> {
  private final Provider<HouseDao> houseDaoProvider;
  private final Provider<AppPreferences> dataManagerProvider;

  public CommunityVoteManagerMembersInjector(Provider<HouseDao> houseDaoProvider, Provider<AppPreferences> dataManagerProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider is
    // stored silently and surfaces in injectMembers.
    assert houseDaoProvider != null;
    this.houseDaoProvider = houseDaoProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CommunityVoteManager> create(Provider<HouseDao> houseDaoProvider, Provider<AppPreferences> dataManagerProvider) {
      return new CommunityVoteManagerMembersInjector(houseDaoProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityVoteManager instance) {
    // A null target is rejected before either provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHouseDao = houseDaoProvider.get();
    instance.mDataManager = dataManagerProvider.get();
  }
}
