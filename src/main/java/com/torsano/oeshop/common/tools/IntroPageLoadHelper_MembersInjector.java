/*
 * Sets the MainApi and AppPreferences fields of an IntroPageLoadHelper from providers, with one
 * get() per field at injection time. The DownloadManager field is left for the helper's
 * constructor.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroPageLoadHelper_MembersInjector implements MembersInjector<IntroPageLoadHelper> {
  private final Provider<MainApi> mServieProvider;

  private final Provider<AppPreferences> mDataManagerProvider;

  public IntroPageLoadHelper_MembersInjector(Provider<MainApi> mServieProvider, Provider<AppPreferences> mDataManagerProvider) {  
    this.mServieProvider = mServieProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<IntroPageLoadHelper> create(Provider<MainApi> mServieProvider, Provider<AppPreferences> mDataManagerProvider) {  
      return new IntroPageLoadHelper_MembersInjector(mServieProvider, mDataManagerProvider);
  }

  /**
   * Throws NullPointerException for a null target before any provider is called.
   */
  @Override
  public void injectMembers(IntroPageLoadHelper instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mServie = mServieProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Static single-field setters, each calling its provider once.
   */
  public static void injectMServie(IntroPageLoadHelper instance, Provider<MainApi> mServieProvider) {
    instance.mServie = mServieProvider.get();
  }

  public static void injectMDataManager(IntroPageLoadHelper instance, Provider<AppPreferences> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
