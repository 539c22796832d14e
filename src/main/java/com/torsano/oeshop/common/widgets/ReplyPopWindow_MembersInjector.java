/*
 * Fills the two dependency fields of a ReplyPopWindow from Dagger providers. injectMembers sets
 * both fields at once after rejecting a null target, while each static inject method sets one
 * field from a provider the caller passes in. Each provider is read through get() at the moment of
 * injection, so whether the window gets a shared or a new instance depends on how that provider is
 * bound.
 */
package com.torsano.oeshop.common.widgets;

import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyPopWindow_MembersInjector implements MembersInjector<ReplyPopWindow> {
  private final Provider<HeadlineApi> mHeadLineServiceProvider;

  private final Provider<AppPreferences> mDataManagerProvider;

  public ReplyPopWindow_MembersInjector(
      Provider<HeadlineApi> mHeadLineServiceProvider,
      Provider<AppPreferences> mDataManagerProvider) {
    this.mHeadLineServiceProvider = mHeadLineServiceProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ReplyPopWindow> create(
      Provider<HeadlineApi> mHeadLineServiceProvider,
      Provider<AppPreferences> mDataManagerProvider) {
    return new ReplyPopWindow_MembersInjector(mHeadLineServiceProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ReplyPopWindow instance) {
    // A null target is rejected before any provider is read, so no get() call is made for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHeadLineService = mHeadLineServiceProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMHeadLineService(
      ReplyPopWindow instance, Provider<HeadlineApi> mHeadLineServiceProvider) {
    instance.mHeadLineService = mHeadLineServiceProvider.get();
  }

  public static void injectMDataManager(
      ReplyPopWindow instance, Provider<AppPreferences> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
