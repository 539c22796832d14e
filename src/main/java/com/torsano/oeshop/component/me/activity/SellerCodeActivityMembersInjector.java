/*
 * Holds an AppPreferences provider and a RedPackApi provider and applies them to a
 * SellerCodeActivity. Building the injector, through the constructor or create, only stores the
 * providers. Each injectMembers or injectFields call then checks the target for null and fetches
 * one value from each provider, preferences first.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills userInfo and apiService on SellerCodeActivity by writing the fields directly. Both
 * fields must therefore stay visible to this package.
 */
public final class SellerCodeActivityMembersInjector implements MembersInjector<SellerCodeActivity> {
  /**
   * Initialized to true, so neither null check in the constructor can throw.
   */
  private static final boolean assertionsDisabled;

  private final Provider<AppPreferences> configProvider;

  private final Provider<RedPackApi> userProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(SellerCodeActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // If the preferences provider throws, apiService is never reached and keeps its previous
     // value.
     instance.userInfo = configProvider.get();
     instance.apiService = userProvider.get();
  }

  public SellerCodeActivityMembersInjector(
       Provider<AppPreferences> configProvider,        Provider<RedPackApi> userProvider      ) {
      if (!assertionsDisabled && configProvider == null) {
          throw new AssertionError();
      }
     this.configProvider = configProvider;
      if (!assertionsDisabled && userProvider == null) {
          throw new AssertionError();
      }
     this.userProvider = userProvider;
  }

  public static MembersInjector<SellerCodeActivity> create(
       Provider<AppPreferences> configProvider,        Provider<RedPackApi> userProvider      ) {
      return new SellerCodeActivityMembersInjector(
          configProvider,             userProvider          );
  }

  /**
   * Same writes as injectMembers, in the same order.
   */
  public void injectFields(SellerCodeActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.userInfo = configProvider.get();
     instance.apiService = userProvider.get();
  }

}
