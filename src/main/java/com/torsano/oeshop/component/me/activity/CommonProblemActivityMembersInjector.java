/*
 * Holds three providers and, on each injection call, pulls one value from each into a
 * CommonProblemActivity. The constructor, reached directly or through create, takes them in the
 * order configuration, problem feedback, main API, and injectMembers and injectFields read them in
 * that same order.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects userSession, problemApi and customerServiceApi into CommonProblemActivity by direct
 * writes, so these fields need package visibility.
 */
public final class CommonProblemActivityMembersInjector implements MembersInjector<CommonProblemActivity> {
  /**
   * Always true after class initialization, so the constructor's null checks never throw and a
   * null provider is only noticed when get() is called on it during injection.
   */
  private static final boolean assertionsDisabled;

  private final Provider<AppPreferences> configProvider;

  private final Provider<ProblemFeedbackApi> problemProvider;

  private final Provider<MainApi> userProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(CommonProblemActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // Writes happen one at a time; if a later get() throws, the earlier fields on the instance
     // already hold their new values.
     instance.userSession = configProvider.get();
     instance.problemApi = problemProvider.get();
     instance.customerServiceApi = userProvider.get();
  }

  public CommonProblemActivityMembersInjector(
       Provider<AppPreferences> configProvider,        Provider<ProblemFeedbackApi> problemProvider,        Provider<MainApi> userProvider      ) {
      if (!assertionsDisabled && configProvider == null) {
          throw new AssertionError();
      }
     this.configProvider = configProvider;
      if (!assertionsDisabled && problemProvider == null) {
          throw new AssertionError();
      }
     this.problemProvider = problemProvider;
      if (!assertionsDisabled && userProvider == null) {
          throw new AssertionError();
      }
     this.userProvider = userProvider;
  }

  /**
   * Static factory that returns the injector as its MembersInjector interface; its arguments must
   * follow the constructor's order.
   */
  public static MembersInjector<CommonProblemActivity> create(
       Provider<AppPreferences> configProvider,        Provider<ProblemFeedbackApi> problemProvider,        Provider<MainApi> userProvider      ) {
      return new CommonProblemActivityMembersInjector(
          configProvider,             problemProvider,             userProvider          );
  }

  public void injectFields(CommonProblemActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.userSession = configProvider.get();
     instance.problemApi = problemProvider.get();
     instance.customerServiceApi = userProvider.get();
  }

}
