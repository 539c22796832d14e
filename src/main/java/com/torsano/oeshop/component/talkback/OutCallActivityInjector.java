/*
 * Injects eight dependencies into an OutCallActivity. The constructor keeps one provider per
 * dependency, create only calls it, and injectMembers casts an untyped argument and delegates to
 * injectOutCallActivity. That method calls get() on each provider once and assigns the result. The
 * pairing of provider to field is fixed by the assignment lines, not by name: callServiceProvider
 * fills deviceApi, recordProvider fills callApi, and deviceProvider2 fills parkingApi. Adding a
 * dependency means adding a field, a constructor parameter with its check, a create parameter and
 * an assignment, keeping the argument order aligned between create and the constructor.
 */
package com.torsano.oeshop.component.talkback;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.CommonService;
import com.torsano.oeshop.api.DataService;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.api.StrobeApi;
import com.torsano.oeshop.api.TalkbackApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OutCallActivityInjector implements MembersInjector {
  private static final boolean assertionsDisabled;
  private final Provider<ApprovalApi> callServiceProvider;
  private final Provider<AppPreferences> dataProvider;
  private final Provider<HouseDao> settingsProvider;
  private final Provider<RoomApi> contactProvider;
  private final Provider<DataService> accountProvider;
  private final Provider<CommonService> deviceProvider;
  private final Provider<TalkbackApi> recordProvider;
  /**
   * Typed StrobeApi, unlike deviceProvider which serves CommonService, so the 2 suffix does not
   * mark a second provider of the same type.
   */
  private final Provider<StrobeApi> deviceProvider2;

  static {
    assertionsDisabled = true;
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument of any other type fails with ClassCastException.
    injectOutCallActivity((OutCallActivity) instance);
  }

  public OutCallActivityInjector(Provider<ApprovalApi> callServiceProvider,
      Provider<AppPreferences> dataProvider,
      Provider<HouseDao> settingsProvider,
      Provider<RoomApi> contactProvider,
      Provider<DataService> accountProvider,
      Provider<CommonService> deviceProvider,
      Provider<TalkbackApi> recordProvider,
      Provider<StrobeApi> deviceProvider2) {
    // assertionsDisabled is true from the static block, so all eight checks are skipped and a null
    // provider is kept until injectOutCallActivity calls get() on it.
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
    if (!assertionsDisabled && recordProvider == null) {
      throw new AssertionError();
    }
    this.recordProvider = recordProvider;
    if (!assertionsDisabled && deviceProvider2 == null) {
      throw new AssertionError();
    }
    this.deviceProvider2 = deviceProvider2;
  }

  public static MembersInjector<OutCallActivity> create(
      Provider<ApprovalApi> callServiceProvider,
      Provider<AppPreferences> dataProvider,
      Provider<HouseDao> settingsProvider,
      Provider<RoomApi> contactProvider,
      Provider<DataService> accountProvider,
      Provider<CommonService> deviceProvider,
      Provider<TalkbackApi> recordProvider,
      Provider<StrobeApi> deviceProvider2) {
    return new OutCallActivityInjector(callServiceProvider, dataProvider, settingsProvider, contactProvider, accountProvider, deviceProvider, recordProvider, deviceProvider2);
  }

  public void injectOutCallActivity(OutCallActivity instance) {
    // A null target fails before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // There is one get() per provider per injection, and an exception from any of them leaves the
    // fields below it unassigned.
    instance.deviceApi = callServiceProvider.get();
    instance.callPrefs = dataProvider.get();
    instance.dataStore = settingsProvider.get();
    instance.configApi = contactProvider.get();
    instance.userApi = accountProvider.get();
    instance.unitApi = deviceProvider.get();
    instance.callApi = recordProvider.get();
    instance.parkingApi = deviceProvider2.get();
  }
}
