/*
 * Fills six fields of an AuthRefreshHelper (three DAOs, a door service, app preferences and a main
 * API) from Dagger providers held by this injector. The providers are captured once at
 * construction, through the constructor or create, and are asked for a value every time injection
 * runs. injectMembers assigns all six fields in a fixed order, while the static inject methods set
 * one field each from a provider passed in. The assignments reach the fields directly, so those
 * fields must be non-private and visible within this package.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.dao.PermissionDao;
import com.torsano.oeshop.dao.RssiDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthRefreshHelper_MembersInjector implements MembersInjector<AuthRefreshHelper> {
  /**
   * Each provider is stored as given and only read by injectMembers; none is called until
   * injection happens.
   */
  private final Provider<HouseDao> mHouseDaoProvider;

  private final Provider<PermissionDao> mPermissionDaoProvider;

  private final Provider<RssiDao> mRssiDaoProvider;

  private final Provider<DoorService> mDoorServiceProvider;

  private final Provider<AppPreferences> mDataManagerProvider;

  private final Provider<MainApi> mMainServiceProvider;

  public AuthRefreshHelper_MembersInjector(Provider<HouseDao> mHouseDaoProvider,
      Provider<PermissionDao> mPermissionDaoProvider, Provider<RssiDao> mRssiDaoProvider,
      Provider<DoorService> mDoorServiceProvider, Provider<AppPreferences> mDataManagerProvider,
      Provider<MainApi> mMainServiceProvider) {
    this.mHouseDaoProvider = mHouseDaoProvider;
    this.mPermissionDaoProvider = mPermissionDaoProvider;
    this.mRssiDaoProvider = mRssiDaoProvider;
    this.mDoorServiceProvider = mDoorServiceProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mMainServiceProvider = mMainServiceProvider;
  }

  /**
   * Factory that returns a new injector over the same six providers, in the same parameter order
   * as the constructor.
   */
  public static MembersInjector<AuthRefreshHelper> create(Provider<HouseDao> mHouseDaoProvider,
      Provider<PermissionDao> mPermissionDaoProvider, Provider<RssiDao> mRssiDaoProvider,
      Provider<DoorService> mDoorServiceProvider, Provider<AppPreferences> mDataManagerProvider,
      Provider<MainApi> mMainServiceProvider) {
    return new AuthRefreshHelper_MembersInjector(mHouseDaoProvider, mPermissionDaoProvider,
        mRssiDaoProvider, mDoorServiceProvider, mDataManagerProvider, mMainServiceProvider);
  }

  @Override
  public void injectMembers(AuthRefreshHelper instance) {
    // A null target is rejected up front with a NullPointerException that names the cause, before
    // any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is filled by a fresh get() on its provider, so whether fields share instances
    // across helpers depends on how each provider is bound.
    instance.mHouseDao = mHouseDaoProvider.get();
    instance.mPermissionDao = mPermissionDaoProvider.get();
    instance.mRssiDao = mRssiDaoProvider.get();
    instance.mDoorService = mDoorServiceProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mMainService = mMainServiceProvider.get();
  }

  /**
   * The static injectors skip the null check, so a null instance fails with a plain
   * NullPointerException on the field assignment.
   */
  public static void injectMHouseDao(AuthRefreshHelper instance,
      Provider<HouseDao> mHouseDaoProvider) {
    instance.mHouseDao = mHouseDaoProvider.get();
  }

  public static void injectMPermissionDao(AuthRefreshHelper instance,
      Provider<PermissionDao> mPermissionDaoProvider) {
    instance.mPermissionDao = mPermissionDaoProvider.get();
  }

  public static void injectMRssiDao(AuthRefreshHelper instance,
      Provider<RssiDao> mRssiDaoProvider) {
    instance.mRssiDao = mRssiDaoProvider.get();
  }

  public static void injectMDoorService(AuthRefreshHelper instance,
      Provider<DoorService> mDoorServiceProvider) {
    instance.mDoorService = mDoorServiceProvider.get();
  }

  public static void injectMDataManager(AuthRefreshHelper instance,
      Provider<AppPreferences> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMMainService(AuthRefreshHelper instance,
      Provider<MainApi> mMainServiceProvider) {
    instance.mMainService = mMainServiceProvider.get();
  }
}
