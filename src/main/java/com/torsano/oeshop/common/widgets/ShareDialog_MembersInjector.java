/*
 * Supplies the three API dependencies of a ShareDialog from Dagger providers. injectMembers
 * rejects a null target and then assigns all three fields in one pass, reading each provider's
 * get() at that moment. The static inject methods each assign a single field from a provider the
 * caller passes in, so the fields can also be injected one at a time.
 */
package com.torsano.oeshop.common.widgets;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.api.ShareApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialog_MembersInjector implements MembersInjector<ShareDialog> {
  private final Provider<ParkLockApi> mServcieProvider;

  private final Provider<ShareApi> mShareServiceProvider;

  private final Provider<MainApi> mMainServiceProvider;

  public ShareDialog_MembersInjector(
      Provider<ParkLockApi> mServcieProvider,
      Provider<ShareApi> mShareServiceProvider,
      Provider<MainApi> mMainServiceProvider) {
    // The providers are only stored here; none is called until injection.
    this.mServcieProvider = mServcieProvider;
    this.mShareServiceProvider = mShareServiceProvider;
    this.mMainServiceProvider = mMainServiceProvider;
  }

  public static MembersInjector<ShareDialog> create(
      Provider<ParkLockApi> mServcieProvider,
      Provider<ShareApi> mShareServiceProvider,
      Provider<MainApi> mMainServiceProvider) {
    return new ShareDialog_MembersInjector(
        mServcieProvider, mShareServiceProvider, mMainServiceProvider);
  }

  @Override
  public void injectMembers(ShareDialog instance) {
    // The null check comes before any get(), so no provider is queried for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mServcie = mServcieProvider.get();
    instance.mShareService = mShareServiceProvider.get();
    instance.mMainService = mMainServiceProvider.get();
  }

  public static void injectMServcie(
      ShareDialog instance, Provider<ParkLockApi> mServcieProvider) {
    instance.mServcie = mServcieProvider.get();
  }

  public static void injectMShareService(
      ShareDialog instance, Provider<ShareApi> mShareServiceProvider) {
    instance.mShareService = mShareServiceProvider.get();
  }

  public static void injectMMainService(
      ShareDialog instance, Provider<MainApi> mMainServiceProvider) {
    instance.mMainService = mMainServiceProvider.get();
  }
}
