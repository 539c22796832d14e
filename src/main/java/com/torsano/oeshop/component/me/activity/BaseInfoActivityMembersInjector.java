/*
 * Fills the mainApi and appPreferences fields of a BaseInfoActivity from two providers. A caller
 * builds the injector once through create or the constructor, then calls injectMembers on each
 * activity instance, and injectFields performs the same two writes. The providers are held in
 * final fields and read again on every injection.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseInfoActivityMembersInjector implements MembersInjector<BaseInfoActivity> {
  /**
   * Set to true in the static block, which turns every null check in the constructor into a no-op.
   */
  private static final boolean assertionsDisabled;

  private final Provider<MainApi> userProvider;

  private final Provider<AppPreferences> configProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(BaseInfoActivity instance) {
      // Rejects a null target before any provider is asked for a value.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.mainApi = userProvider.get();
     instance.appPreferences = configProvider.get();
  }

  public BaseInfoActivityMembersInjector(
       Provider<MainApi> userProvider,        Provider<AppPreferences> configProvider      ) {
      if (!assertionsDisabled && userProvider == null) {
          throw new AssertionError();
      }
     this.userProvider = userProvider;
      if (!assertionsDisabled && configProvider == null) {
          throw new AssertionError();
      }
     this.configProvider = configProvider;
  }

  public static MembersInjector<BaseInfoActivity> create(
       Provider<MainApi> userProvider,        Provider<AppPreferences> configProvider      ) {
      return new BaseInfoActivityMembersInjector(
          userProvider,             configProvider          );
  }

  public void injectFields(BaseInfoActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.mainApi = userProvider.get();
     instance.appPreferences = configProvider.get();
  }

}
