/*
 * Fills six fields of an InCallRobotActivity from providers stored at construction. create wraps
 * the constructor, and injectMembers casts its raw argument to InCallRobotActivity before
 * forwarding to injectInCallRobotActivity. That method reads each provider once per call, so
 * whether instances are shared between activities depends on the providers themselves. Field names
 * differ from the provider names: settingsProvider, typed HouseDao, fills talkbackConfig, and
 * deviceProvider, typed StrobeApi, fills parkService.
 */
package com.torsano.oeshop.component.talkback;

import com.torsano.oeshop.api.DataService;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.StrobeApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InCallRobotActivityInjector implements MembersInjector {
  private static final boolean assertionsDisabled;
  private final Provider<ApprovalApi> callServiceProvider;
  private final Provider<AppPreferences> dataProvider;
  private final Provider<HouseDao> settingsProvider;
  private final Provider<RoomApi> contactProvider;
  private final Provider<DataService> accountProvider;
  private final Provider<StrobeApi> deviceProvider;

  static {
    assertionsDisabled = true;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other argument type raises ClassCastException here.
    injectInCallRobotActivity((InCallRobotActivity) instance);
  }

  public InCallRobotActivityInjector(Provider<ApprovalApi> callServiceProvider,
      Provider<AppPreferences> dataProvider,
      Provider<HouseDao> settingsProvider,
      Provider<RoomApi> contactProvider,
      Provider<DataService> accountProvider,
      Provider<StrobeApi> deviceProvider) {
    // The static flag is always true, so these checks are skipped and nulls are accepted; a
    // missing provider surfaces as a NullPointerException on the first injection.
    if (!assertionsDisabled && callServiceProvider == null) {
      throw new AssertionError();
    }
    this.callServiceProvider = callServiceProvider;
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
    if (!assertionsDisabled && settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
    if (!assertionsDisabled && contactProvider == null) {
      throw new AssertionError();
    }
    this.contactProvider = contactProvider;
    if (!assertionsDisabled && accountProvider == null) {
      throw new AssertionError();
    }
    this.accountProvider = accountProvider;
    if (!assertionsDisabled && deviceProvider == null) {
      throw new AssertionError();
    }
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<InCallRobotActivity> create(Provider<ApprovalApi> callServiceProvider,
      Provider<AppPreferences> dataProvider,
      Provider<HouseDao> settingsProvider,
      Provider<RoomApi> contactProvider,
      Provider<DataService> accountProvider,
      Provider<StrobeApi> deviceProvider) {
    return new InCallRobotActivityInjector(callServiceProvider, dataProvider, settingsProvider, contactProvider, accountProvider, deviceProvider);
  }

  public void injectInCallRobotActivity(InCallRobotActivity instance) {
    // Rejecting null up front keeps the providers from being called for an injection that cannot
    // complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom, so if one get() throws, the fields after it keep whatever
    // value they had.
    instance.talkbackService = callServiceProvider.get();
    instance.userInfo = dataProvider.get();
    instance.talkbackConfig = settingsProvider.get();
    instance.autoShotService = contactProvider.get();
    instance.dataService = accountProvider.get();
    instance.parkService = deviceProvider.get();
  }
}
