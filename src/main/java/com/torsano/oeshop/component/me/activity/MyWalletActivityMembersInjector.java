/*
 * Gives a MyWalletActivity its WalletApi field. The value is taken from the stored provider each
 * time injectMembers runs, after a null check on the activity.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.WalletApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivityMembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<WalletApi> walletApiProvider;

  public MyWalletActivityMembersInjector(
      Provider<WalletApi> walletApiProvider) {

    // Checked only when Java assertions are enabled.
    assert walletApiProvider != null;
    this.walletApiProvider = walletApiProvider;
  }

  public static MembersInjector<MyWalletActivity> create(
      Provider<WalletApi> walletApiProvider) {
    return new MyWalletActivityMembersInjector(walletApiProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    injectFields(instance);
  }

  public void injectFields(MyWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get call per injection.
    instance.walletApi = walletApiProvider.get();

  }


}
