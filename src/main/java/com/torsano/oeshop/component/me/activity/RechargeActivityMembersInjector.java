/*
 * Wraps one WalletApi provider and, on each injectMembers or injectFields call, stores a value
 * from it into the target RechargeActivity. The constructor only stores the provider, which is
 * first called during injection.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.WalletApi;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets RechargeActivity.apiService from a single provider. The field is written directly, so it
 * must stay reachable from this package.
 */
public final class RechargeActivityMembersInjector implements MembersInjector<RechargeActivity> {
  /**
   * True after class initialization, which skips the constructor's null check on the provider.
   */
  private static final boolean assertionsDisabled;

  private final Provider<WalletApi> recordServiceProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(RechargeActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // Runs after the null check; a null provider passed to the constructor fails here with a
     // NullPointerException.
     instance.apiService = recordServiceProvider.get();
  }

  public RechargeActivityMembersInjector(
       Provider<WalletApi> recordServiceProvider      ) {
      if (!assertionsDisabled && recordServiceProvider == null) {
          throw new AssertionError();
      }
     this.recordServiceProvider = recordServiceProvider;
  }

  public static MembersInjector<RechargeActivity> create(
       Provider<WalletApi> recordServiceProvider      ) {
      return new RechargeActivityMembersInjector(
          recordServiceProvider          );
  }

  public void injectFields(RechargeActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.apiService = recordServiceProvider.get();
  }

}
