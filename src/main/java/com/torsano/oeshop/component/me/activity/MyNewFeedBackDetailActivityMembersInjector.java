/*
 * Fills the two injected fields of a MyNewFeedBackDetailActivity, an AppPreferences and a
 * ProblemFeedbackApi, from providers stored at construction. injectMembers delegates to
 * injectFields, which throws NullPointerException for a null activity before touching any
 * provider.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNewFeedBackDetailActivityMembersInjector implements MembersInjector<MyNewFeedBackDetailActivity> {
  private final Provider<AppPreferences> feedBackRepoProvider;

  private final Provider<ProblemFeedbackApi> feedBackApiProvider;

  public MyNewFeedBackDetailActivityMembersInjector(
      Provider<AppPreferences> feedBackRepoProvider,Provider<ProblemFeedbackApi> feedBackApiProvider) {
    // The asserts only run with Java assertions enabled, so without them a null provider is kept.
    assert feedBackRepoProvider != null;
    this.feedBackRepoProvider = feedBackRepoProvider;
    assert feedBackApiProvider != null;
    this.feedBackApiProvider = feedBackApiProvider;
  }

  public static MembersInjector<MyNewFeedBackDetailActivity> create(
      Provider<AppPreferences> feedBackRepoProvider,Provider<ProblemFeedbackApi> feedBackApiProvider) {
      return new MyNewFeedBackDetailActivityMembersInjector(feedBackRepoProvider,feedBackApiProvider);
  }

  @Override
  public void injectMembers(MyNewFeedBackDetailActivity instance) {
    injectFields(instance);
  }

  public void injectFields(MyNewFeedBackDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if the second get throws, feedBackRepo has already been
    // assigned.
    instance.feedBackRepo = feedBackRepoProvider.get();
    instance.feedBackApi = feedBackApiProvider.get();

  }


}
