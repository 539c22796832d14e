/*
 * Fills the three injected fields of a NewFeedBackActivity, a preferences store, a feedback API
 * and a MainApi, from providers stored at construction. injectMembers delegates to injectFields.
 * That method throws NullPointerException for a null activity and then calls get on each provider
 * once, in declaration order.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFeedBackActivityMembersInjector implements MembersInjector<NewFeedBackActivity> {
  private final Provider<AppPreferences> feedBackRepoProvider;

  private final Provider<ProblemFeedbackApi> feedBackApiProvider;

  private final Provider<MainApi> accountApiProvider;

  public NewFeedBackActivityMembersInjector(
      Provider<AppPreferences> feedBackRepoProvider,Provider<ProblemFeedbackApi> feedBackApiProvider
      ,Provider<MainApi> accountApiProvider) {
    // Each assert checks only when Java assertions are enabled; otherwise a null provider is kept.
    assert feedBackRepoProvider != null;
    this.feedBackRepoProvider = feedBackRepoProvider;
    assert feedBackApiProvider != null;
    this.feedBackApiProvider = feedBackApiProvider;
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<NewFeedBackActivity> create(
      Provider<AppPreferences> feedBackRepoProvider,Provider<ProblemFeedbackApi> feedBackApiProvider
      ,Provider<MainApi> accountApiProvider) {
      return new NewFeedBackActivityMembersInjector(feedBackRepoProvider,feedBackApiProvider
          ,accountApiProvider);
  }

  @Override
  public void injectMembers(NewFeedBackActivity instance) {
    injectFields(instance);
  }

  public void injectFields(NewFeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in order, so a get that throws leaves the earlier fields already set.
    instance.feedBackRepo = feedBackRepoProvider.get();
    instance.feedBackApi = feedBackApiProvider.get();
    instance.accountApi = accountApiProvider.get();

  }


}
