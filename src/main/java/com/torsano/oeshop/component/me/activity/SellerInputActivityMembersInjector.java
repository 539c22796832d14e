/*
 * Applies a RedPackApi provider and an AppPreferences provider to a SellerInputActivity. The
 * constructor, or create which calls it, keeps both providers in final fields, and each
 * injectMembers or injectFields call reads them again after refusing a null target.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects apiService, then userInfo, into SellerInputActivity. If the first get() throws,
 * userInfo stays unset.
 */
public final class SellerInputActivityMembersInjector implements MembersInjector<SellerInputActivity> {
  /**
   * Fixed at true by the static block, making the constructor's assertions inert; a null provider
   * is kept and only fails when get() is called on it.
   */
  private static final boolean assertionsDisabled;

  private final Provider<RedPackApi> userProvider;

  private final Provider<AppPreferences> configProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(SellerInputActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.apiService = userProvider.get();
     instance.userInfo = configProvider.get();
  }

  public SellerInputActivityMembersInjector(
       Provider<RedPackApi> userProvider,        Provider<AppPreferences> configProvider      ) {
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
   * Factory that forwards to the constructor; here the RedPackApi provider comes first, the
   * reverse of the SellerCodeActivity injector.
   */
  public static MembersInjector<SellerInputActivity> create(
       Provider<RedPackApi> userProvider,        Provider<AppPreferences> configProvider      ) {
      return new SellerInputActivityMembersInjector(
          userProvider,             configProvider          );
  }

  /**
   * Performs the same two writes as injectMembers.
   */
  public void injectFields(SellerInputActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.apiService = userProvider.get();
     instance.userInfo = configProvider.get();
  }

}
