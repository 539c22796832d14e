/*
 * Holds one MainApi provider and writes a value from it into UpdatePwdActivity.accountApi each
 * time injectMembers or injectFields runs. The constructor, reached directly or through create,
 * only stores the provider.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Supplies UpdatePwdActivity.accountApi through a direct field write, so that field must stay visible
 * to this package.
 */
public final class UpdatePwdActivityMembersInjector implements MembersInjector<UpdatePwdActivity> {
  /**
   * Set true by the static block, so the constructor never raises AssertionError, even for a null
   * provider.
   */
  private static final boolean assertionsDisabled;

  private final Provider<MainApi> userProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(UpdatePwdActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // A null provider stored by the constructor fails here with a NullPointerException.
     instance.accountApi = userProvider.get();
  }

  public UpdatePwdActivityMembersInjector(
       Provider<MainApi> userProvider      ) {
      if (!assertionsDisabled && userProvider == null) {
          throw new AssertionError();
      }
     this.userProvider = userProvider;
  }

  public static MembersInjector<UpdatePwdActivity> create(
       Provider<MainApi> userProvider      ) {
      return new UpdatePwdActivityMembersInjector(
          userProvider          );
  }

  /**
   * Same null check and write as injectMembers.
   */
  public void injectFields(UpdatePwdActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.accountApi = userProvider.get();
  }

}
