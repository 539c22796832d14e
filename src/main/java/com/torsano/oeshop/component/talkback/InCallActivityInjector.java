/*
 * Wires six service and storage dependencies into an InCallActivity. The constructor stores one
 * provider per dependency and create is a static shortcut to it. injectMembers casts a raw Object
 * and forwards to injectInCallActivity, where each provider's get() is called once and the result
 * is assigned to a field. Provider names and field names do not match, so the pairing is fixed
 * only by the assignment lines: callServiceProvider feeds approvalApi, contactProvider feeds
 * autoShotApi, and so on.
 */
package com.torsano.oeshop.component.talkback;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.CommonService;
import com.torsano.oeshop.api.DataService;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InCallActivityInjector implements MembersInjector {
  private static final boolean assertionsDisabled;
  private final Provider<ApprovalApi> callServiceProvider;
  private final Provider<AppPreferences> dataProvider;
  private final Provider<HouseDao> settingsProvider;
  private final Provider<RoomApi> contactProvider;
  private final Provider<DataService> accountProvider;
  private final Provider<CommonService> deviceProvider;

  static {
    assertionsDisabled = true;
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-InCallActivity argument fails here with ClassCastException before any field is
    // touched.
    injectInCallActivity((InCallActivity) instance);
  }

  public InCallActivityInjector(Provider<ApprovalApi> callServiceProvider,
      Provider<AppPreferences> dataProvider,
      Provider<HouseDao> settingsProvider,
      Provider<RoomApi> contactProvider,
      Provider<DataService> accountProvider,
      Provider<CommonService> deviceProvider) {
    // With assertionsDisabled fixed to true, none of these six checks fires, so a null provider is
    // stored and only fails when injectInCallActivity calls get() on it.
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

  public static MembersInjector<InCallActivity> create(Provider<ApprovalApi> callServiceProvider,
      Provider<AppPreferences> dataProvider,
      Provider<HouseDao> settingsProvider,
      Provider<RoomApi> contactProvider,
      Provider<DataService> accountProvider,
      Provider<CommonService> deviceProvider) {
    return new InCallActivityInjector(callServiceProvider, dataProvider, settingsProvider, contactProvider, accountProvider, deviceProvider);
  }

  public void injectInCallActivity(InCallActivity instance) {
    if (instance == null) {
      // Thrown before any provider is consulted, so a null target triggers no get() calls.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in the order the providers are listed. If one provider throws, the fields
    // below it are left unset.
    instance.approvalApi = callServiceProvider.get();
    instance.userSession = dataProvider.get();
    instance.houseRepository = settingsProvider.get();
    instance.autoShotApi = contactProvider.get();
    instance.userStatusApi = accountProvider.get();
    instance.unitApi = deviceProvider.get();
  }
}
