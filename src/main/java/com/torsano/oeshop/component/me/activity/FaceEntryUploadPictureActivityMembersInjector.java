/*
 * Supplies a FaceEntryUploadPictureActivity with two face APIs, a MainApi and the AppPreferences,
 * pulled from providers captured when the injector is built. Construction, directly or via create,
 * only records the providers in final fields. Each later injectMembers or injectFields call
 * rejects a null activity, then asks the providers for values in constructor order and writes them
 * one after another.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.FaceApi;
import com.torsano.oeshop.api.FaceApi2;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects faceApi, userApi, session and faceAddApi into FaceEntryUploadPictureActivity by
 * direct field writes. All four fields must stay visible to this package.
 */
public final class FaceEntryUploadPictureActivityMembersInjector implements MembersInjector<FaceEntryUploadPictureActivity> {
  /**
   * Always true after the static initializer, so the assertions guarding the constructor never
   * throw, even for a null provider.
   */
  private static final boolean assertionsDisabled;

  private final Provider<FaceApi> faceProvider;

  private final Provider<MainApi> userProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<FaceApi2> faceEntryProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(FaceEntryUploadPictureActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // faceApi is written first and faceAddApi last; if a provider in between throws, only the
     // fields before it are updated.
     instance.faceApi = faceProvider.get();
     instance.userApi = userProvider.get();
     instance.session = configProvider.get();
     instance.faceAddApi = faceEntryProvider.get();
  }

  /**
   * Parameter order is FaceApi, MainApi, AppPreferences, FaceApi2; since all four provider types
   * differ, a misordered call does not compile.
   */
  public FaceEntryUploadPictureActivityMembersInjector(
       Provider<FaceApi> faceProvider,        Provider<MainApi> userProvider,        Provider<AppPreferences> configProvider,        Provider<FaceApi2> faceEntryProvider      ) {
      if (!assertionsDisabled && faceProvider == null) {
          throw new AssertionError();
      }
     this.faceProvider = faceProvider;
      if (!assertionsDisabled && userProvider == null) {
          throw new AssertionError();
      }
     this.userProvider = userProvider;
      if (!assertionsDisabled && configProvider == null) {
          throw new AssertionError();
      }
     this.configProvider = configProvider;
      if (!assertionsDisabled && faceEntryProvider == null) {
          throw new AssertionError();
      }
     this.faceEntryProvider = faceEntryProvider;
  }

  /**
   * Returns the injector through its interface type without extra logic.
   */
  public static MembersInjector<FaceEntryUploadPictureActivity> create(
       Provider<FaceApi> faceProvider,        Provider<MainApi> userProvider,        Provider<AppPreferences> configProvider,        Provider<FaceApi2> faceEntryProvider      ) {
      return new FaceEntryUploadPictureActivityMembersInjector(
          faceProvider,             userProvider,             configProvider,             faceEntryProvider          );
  }

  /**
   * Identical in effect to injectMembers.
   */
  public void injectFields(FaceEntryUploadPictureActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.faceApi = faceProvider.get();
     instance.userApi = userProvider.get();
     instance.session = configProvider.get();
     instance.faceAddApi = faceEntryProvider.get();
  }

}
