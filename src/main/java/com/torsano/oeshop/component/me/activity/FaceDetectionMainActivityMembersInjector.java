/*
 * Copies values from three providers into a FaceDetectionMainActivity: a FaceApi, the
 * AppPreferences and a MainApi. The injector is constructed once, directly or through create, and
 * can then be applied to any number of activity instances, with each application reading every
 * provider again. injectMembers and injectFields do identical work, in the same order.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.FaceApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects faceService, dataStore and userService into FaceDetectionMainActivity by direct writes.
 * These fields must stay visible to this package.
 */
public final class FaceDetectionMainActivityMembersInjector implements MembersInjector<FaceDetectionMainActivity> {
  /**
   * Initialized to true, which means the constructor's null assertions can never throw.
   */
  private static final boolean assertionsDisabled;

  private final Provider<FaceApi> faceProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<MainApi> userProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(FaceDetectionMainActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // Order matters only on failure: if configProvider or userProvider throws, faceService has
     // already been replaced.
     instance.faceService = faceProvider.get();
     instance.dataStore = configProvider.get();
     instance.userService = userProvider.get();
  }

  /**
   * A null argument is stored as is and only causes a NullPointerException later, when injection
   * calls get() on it.
   */
  public FaceDetectionMainActivityMembersInjector(
       Provider<FaceApi> faceProvider,        Provider<AppPreferences> configProvider,        Provider<MainApi> userProvider      ) {
      if (!assertionsDisabled && faceProvider == null) {
          throw new AssertionError();
      }
     this.faceProvider = faceProvider;
      if (!assertionsDisabled && configProvider == null) {
          throw new AssertionError();
      }
     this.configProvider = configProvider;
      if (!assertionsDisabled && userProvider == null) {
          throw new AssertionError();
      }
     this.userProvider = userProvider;
  }

  public static MembersInjector<FaceDetectionMainActivity> create(
       Provider<FaceApi> faceProvider,        Provider<AppPreferences> configProvider,        Provider<MainApi> userProvider      ) {
      return new FaceDetectionMainActivityMembersInjector(
          faceProvider,             configProvider,             userProvider          );
  }

  /**
   * Same sequence as injectMembers, including the null check.
   */
  public void injectFields(FaceDetectionMainActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.faceService = faceProvider.get();
     instance.dataStore = configProvider.get();
     instance.userService = userProvider.get();
  }

}
