/*
 * Fills the four dependency fields of a FunctionConfigHelper from Dagger providers: a DAO,
 * preferences and two service interfaces. The injector keeps the providers and calls get() only
 * when it injects. Whether an instance receives a new or a shared object therefore depends on each
 * provider's binding.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.dao.ConfigDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FunctionConfigHelper_MembersInjector implements MembersInjector<FunctionConfigHelper> {
  private final Provider<ConfigDao> mConfigDaoProvider;

  private final Provider<AppPreferences> mDataManagerProvider;

  private final Provider<ButlerService> mBulterServiceProvider;

  private final Provider<CarService> mCarServiceProvider;

  public FunctionConfigHelper_MembersInjector(Provider<ConfigDao> mConfigDaoProvider, Provider<AppPreferences> mDataManagerProvider, Provider<ButlerService> mBulterServiceProvider, Provider<CarService> mCarServiceProvider) {  
    this.mConfigDaoProvider = mConfigDaoProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mBulterServiceProvider = mBulterServiceProvider;
    this.mCarServiceProvider = mCarServiceProvider;
  }

  /**
   * Only wraps the four providers; no provider is called until injection.
   */
  public static MembersInjector<FunctionConfigHelper> create(Provider<ConfigDao> mConfigDaoProvider, Provider<AppPreferences> mDataManagerProvider, Provider<ButlerService> mBulterServiceProvider, Provider<CarService> mCarServiceProvider) {  
      return new FunctionConfigHelper_MembersInjector(mConfigDaoProvider, mDataManagerProvider, mBulterServiceProvider, mCarServiceProvider);
  }

  /**
   * Rejects null with NullPointerException before touching any provider, then sets each field from
   * one get() call on its provider.
   */
  @Override
  public void injectMembers(FunctionConfigHelper instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConfigDao = mConfigDaoProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mBulterService = mBulterServiceProvider.get();
    instance.mCarService = mCarServiceProvider.get();
  }

  /**
   * Each static inject method sets a single field from one get() on its provider, for callers that
   * wire one field at a time.
   */
  public static void injectMConfigDao(FunctionConfigHelper instance, Provider<ConfigDao> mConfigDaoProvider) {
    instance.mConfigDao = mConfigDaoProvider.get();
  }

  public static void injectMDataManager(FunctionConfigHelper instance, Provider<AppPreferences> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMBulterService(FunctionConfigHelper instance, Provider<ButlerService> mBulterServiceProvider) {
    instance.mBulterService = mBulterServiceProvider.get();
  }

  public static void injectMCarService(FunctionConfigHelper instance, Provider<CarService> mCarServiceProvider) {
    instance.mCarService = mCarServiceProvider.get();
  }
}
