/*
 * Holds a FaceApi provider and a MainApi provider and copies one value from each into a
 * FaceDetectionHintPageActivity whenever injectMembers or injectFields runs. The constructor, also
 * reached through create, only stores the providers, so calling them waits until injection.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.FaceApi;
import com.torsano.oeshop.api.MainApi;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects faceService and userService into FaceDetectionHintPageActivity. Both are written directly and so
 * need package visibility.
 */
public final class FaceDetectionHintPageActivityMembersInjector implements MembersInjector<FaceDetectionHintPageActivity> {
  /**
   * Always true once the class is initialized, so the two null checks in the constructor are
   * skipped and a null provider is accepted.
   */
  private static final boolean assertionsDisabled;

  private final Provider<FaceApi> faceProvider;

  private final Provider<MainApi> userProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(FaceDetectionHintPageActivity instance) {
      // Checked before either provider is consulted, so a null target costs no provider calls.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // If faceProvider.get() throws, userService is left unassigned.
     instance.faceService = faceProvider.get();
     instance.userService = userProvider.get();
  }

  public FaceDetectionHintPageActivityMembersInjector(
       Provider<FaceApi> faceProvider,        Provider<MainApi> userProvider      ) {
      if (!assertionsDisabled && faceProvider == null) {
          throw new AssertionError();
      }
     this.faceProvider = faceProvider;
      if (!assertionsDisabled && userProvider == null) {
          throw new AssertionError();
      }
     this.userProvider = userProvider;
  }

  /**
   * Returns the new injector typed as its interface; the FaceApi provider comes first, matching
   * the constructor.
   */
  public static MembersInjector<FaceDetectionHintPageActivity> create(
       Provider<FaceApi> faceProvider,        Provider<MainApi> userProvider      ) {
      return new FaceDetectionHintPageActivityMembersInjector(
          faceProvider,             userProvider          );
  }

  public void injectFields(FaceDetectionHintPageActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.faceService = faceProvider.get();
     instance.userService = userProvider.get();
  }

}
