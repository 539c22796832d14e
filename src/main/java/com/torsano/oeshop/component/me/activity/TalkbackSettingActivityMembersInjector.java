/*
 * Connects three providers, for a HouseDao, the AppPreferences and a TalkbackApi, to a
 * TalkbackSettingActivity. The constructor, also used by create, stores them in final fields
 * without calling them. Each injectMembers or injectFields call first rejects a null activity and
 * then copies one value from each provider into the activity, in constructor order.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.TalkbackApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects houseRepository, sessionManager and talkbackApi into TalkbackSettingActivity by writing the
 * fields directly. These fields must stay visible to this package.
 */
public final class TalkbackSettingActivityMembersInjector implements MembersInjector<TalkbackSettingActivity> {
  /**
   * Assigned true in the static initializer; with that value the three null assertions in the
   * constructor never throw.
   */
  private static final boolean assertionsDisabled;

  private final Provider<HouseDao> settingsProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<TalkbackApi> pushProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(TalkbackSettingActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // Sequential writes: if configProvider or pushProvider throws, houseRepository has already
     // been replaced on the instance.
     instance.houseRepository = settingsProvider.get();
     instance.sessionManager = configProvider.get();
     instance.talkbackApi = pushProvider.get();
  }

  /**
   * A null provider accepted here shows up later as a NullPointerException during injection.
   */
  public TalkbackSettingActivityMembersInjector(
       Provider<HouseDao> settingsProvider,        Provider<AppPreferences> configProvider,        Provider<TalkbackApi> pushProvider      ) {
      if (!assertionsDisabled && settingsProvider == null) {
          throw new AssertionError();
      }
     this.settingsProvider = settingsProvider;
      if (!assertionsDisabled && configProvider == null) {
          throw new AssertionError();
      }
     this.configProvider = configProvider;
      if (!assertionsDisabled && pushProvider == null) {
          throw new AssertionError();
      }
     this.pushProvider = pushProvider;
  }

  /**
   * Returns the injector as a MembersInjector; the argument order is HouseDao, AppPreferences,
   * TalkbackApi.
   */
  public static MembersInjector<TalkbackSettingActivity> create(
       Provider<HouseDao> settingsProvider,        Provider<AppPreferences> configProvider,        Provider<TalkbackApi> pushProvider      ) {
      return new TalkbackSettingActivityMembersInjector(
          settingsProvider,             configProvider,             pushProvider          );
  }

  /**
   * Behaves exactly like injectMembers.
   */
  public void injectFields(TalkbackSettingActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.houseRepository = settingsProvider.get();
     instance.sessionManager = configProvider.get();
     instance.talkbackApi = pushProvider.get();
  }

}
