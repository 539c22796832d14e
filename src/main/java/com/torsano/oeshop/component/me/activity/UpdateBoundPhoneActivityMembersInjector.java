/*
 * Gives an UpdateBoundPhoneActivity its MainApi and PhoneVerifyApi values from two providers held
 * by the injector. The providers are stored when the injector is constructed, directly or by
 * create, and each call to injectMembers or injectFields reads both again, MainApi first.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.PhoneVerifyApi;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects accountStateApi and smsApi into UpdateBoundPhoneActivity. Both fields are written
 * directly and so need package visibility.
 */
public final class UpdateBoundPhoneActivityMembersInjector implements MembersInjector<UpdateBoundPhoneActivity> {
  /**
   * Always true after class initialization, so the branches that throw in the constructor's null
   * checks are never taken.
   */
  private static final boolean assertionsDisabled;

  private final Provider<MainApi> userProvider;

  private final Provider<PhoneVerifyApi> phoneProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(UpdateBoundPhoneActivity instance) {
      // Refused before either provider is called, so a null activity triggers no get() call.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // If phoneProvider throws, accountStateApi is already set while smsApi keeps its old value.
     instance.accountStateApi = userProvider.get();
     instance.smsApi = phoneProvider.get();
  }

  public UpdateBoundPhoneActivityMembersInjector(
       Provider<MainApi> userProvider,        Provider<PhoneVerifyApi> phoneProvider      ) {
      if (!assertionsDisabled && userProvider == null) {
          throw new AssertionError();
      }
     this.userProvider = userProvider;
      if (!assertionsDisabled && phoneProvider == null) {
          throw new AssertionError();
      }
     this.phoneProvider = phoneProvider;
  }

  public static MembersInjector<UpdateBoundPhoneActivity> create(
       Provider<MainApi> userProvider,        Provider<PhoneVerifyApi> phoneProvider      ) {
      return new UpdateBoundPhoneActivityMembersInjector(
          userProvider,             phoneProvider          );
  }

  public void injectFields(UpdateBoundPhoneActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.accountStateApi = userProvider.get();
     instance.smsApi = phoneProvider.get();
  }

}
