/*
 * Sets appPreferences and problemFeedbackApi on a CommonProblemDetailActivity from two providers
 * kept in final fields. Each call to injectMembers or injectFields checks the target for null and
 * then asks each provider for one value, the preferences provider first.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CommonProblemDetailActivityMembersInjector implements MembersInjector<CommonProblemDetailActivity> {
  /**
   * Assigned true in the static block; with that value the assertion checks in the constructor are
   * skipped.
   */
  private static final boolean assertionsDisabled;

  private final Provider<AppPreferences> configProvider;

  private final Provider<ProblemFeedbackApi> problemProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(CommonProblemDetailActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // Runs only after the null check, so a null target triggers no provider calls.
     instance.appPreferences = configProvider.get();
     instance.problemFeedbackApi = problemProvider.get();
  }

  /**
   * Stores the providers without calling them, so no dependency is created until injection time.
   */
  public CommonProblemDetailActivityMembersInjector(
       Provider<AppPreferences> configProvider,        Provider<ProblemFeedbackApi> problemProvider      ) {
      if (!assertionsDisabled && configProvider == null) {
          throw new AssertionError();
      }
     this.configProvider = configProvider;
      if (!assertionsDisabled && problemProvider == null) {
          throw new AssertionError();
      }
     this.problemProvider = problemProvider;
  }

  public static MembersInjector<CommonProblemDetailActivity> create(
       Provider<AppPreferences> configProvider,        Provider<ProblemFeedbackApi> problemProvider      ) {
      return new CommonProblemDetailActivityMembersInjector(
          configProvider,             problemProvider          );
  }

  /**
   * Same null check and the same two writes, in the same order, as injectMembers.
   */
  public void injectFields(CommonProblemDetailActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.appPreferences = configProvider.get();
     instance.problemFeedbackApi = problemProvider.get();
  }

}
