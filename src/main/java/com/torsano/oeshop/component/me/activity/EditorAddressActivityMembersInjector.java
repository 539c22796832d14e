/*
 * Supplies mainApi and appPreferences to an EditorAddressActivity from two providers held in final
 * fields. The injector is built once through create or the constructor and then applied to each
 * activity instance through injectMembers, which reads the MainApi provider before the preferences
 * provider. injectFields repeats the same steps.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditorAddressActivityMembersInjector implements MembersInjector<EditorAddressActivity> {
  /**
   * Fixed at true by the static block, which disables the constructor's AssertionError checks.
   */
  private static final boolean assertionsDisabled;

  private final Provider<MainApi> userProvider;

  private final Provider<AppPreferences> configProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(EditorAddressActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // If this get() throws, appPreferences on the instance is left as it was.
     instance.mainApi = userProvider.get();
     instance.appPreferences = configProvider.get();
  }

  public EditorAddressActivityMembersInjector(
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

  /**
   * Convenience factory that adds nothing beyond the constructor call.
   */
  public static MembersInjector<EditorAddressActivity> create(
       Provider<MainApi> userProvider,        Provider<AppPreferences> configProvider      ) {
      return new EditorAddressActivityMembersInjector(
          userProvider,             configProvider          );
  }

  public void injectFields(EditorAddressActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.mainApi = userProvider.get();
     instance.appPreferences = configProvider.get();
  }

}
