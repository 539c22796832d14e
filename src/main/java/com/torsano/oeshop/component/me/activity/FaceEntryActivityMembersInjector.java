/*
 * Populates four fields of a FaceEntryActivity, namely appPresenter, pageController, dataSource
 * and dataStore, each from the provider at the matching position in the constructor. create
 * forwards its arguments unchanged to the constructor, and injectMembers and injectFields run the
 * same null check followed by the same four writes. Providers are consulted at injection time, not
 * when the injector is built, so one injector can serve many activity instances.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.FaceApi;
import com.torsano.oeshop.api.FaceApi2;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects four fields into FaceEntryActivity by direct writes. appPresenter and dataStore come from
 * separate providers of different types, so swapping their arguments is a compile error.
 */
public final class FaceEntryActivityMembersInjector implements MembersInjector<FaceEntryActivity> {
  /**
   * Assigned true in the static block; the constructor's null checks are therefore skipped for all
   * four providers.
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
public void injectMembers(FaceEntryActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // Writes go in declaration order; a get() that throws leaves the later fields untouched and
     // the earlier ones already assigned.
     instance.appPresenter = faceProvider.get();
     instance.pageController = userProvider.get();
     instance.dataSource = configProvider.get();
     instance.dataStore = faceEntryProvider.get();
  }

  /**
   * Only stores the providers; nothing is created here.
   */
  public FaceEntryActivityMembersInjector(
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

  public static MembersInjector<FaceEntryActivity> create(
       Provider<FaceApi> faceProvider,        Provider<MainApi> userProvider,        Provider<AppPreferences> configProvider,        Provider<FaceApi2> faceEntryProvider      ) {
      return new FaceEntryActivityMembersInjector(
          faceProvider,             userProvider,             configProvider,             faceEntryProvider          );
  }

  /**
   * Mirrors injectMembers write for write, so the two methods have to be kept in step.
   */
  public void injectFields(FaceEntryActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.appPresenter = faceProvider.get();
     instance.pageController = userProvider.get();
     instance.dataSource = configProvider.get();
     instance.dataStore = faceEntryProvider.get();
  }

}
