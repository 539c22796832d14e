/*
 * Sets the HealthApi and AppPreferences fields of an IllnessesHelper from providers, calling get()
 * once per field at injection time. Its illnessesDataManager field is not touched, so the helper's
 * constructor creates it.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.HealthApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IllnessesHelper_MembersInjector implements MembersInjector<IllnessesHelper> {
  private final Provider<HealthApi> illnessesServiceProvider;

  private final Provider<AppPreferences> mDataManagerProvider;

  public IllnessesHelper_MembersInjector(Provider<HealthApi> illnessesServiceProvider, Provider<AppPreferences> mDataManagerProvider) {  
    this.illnessesServiceProvider = illnessesServiceProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<IllnessesHelper> create(Provider<HealthApi> illnessesServiceProvider, Provider<AppPreferences> mDataManagerProvider) {  
      return new IllnessesHelper_MembersInjector(illnessesServiceProvider, mDataManagerProvider);
  }

  /**
   * A null target throws NullPointerException before any provider is called.
   */
  @Override
  public void injectMembers(IllnessesHelper instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.illnessesService = illnessesServiceProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Single-field variants of injectMembers, each setting one field from one get() call.
   */
  public static void injectIllnessesService(IllnessesHelper instance, Provider<HealthApi> illnessesServiceProvider) {
    instance.illnessesService = illnessesServiceProvider.get();
  }

  public static void injectMDataManager(IllnessesHelper instance, Provider<AppPreferences> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
