/*
 * Fills two fields of a PersonActivityShowActivity: showApi from the ActivityApi provider and
 * commentApi from the CommentService provider. Both providers are stored at construction, through
 * create or directly, and each is asked for a value once per injectMembers call.
 */
package com.torsano.oeshop.component.hiplay.activity;

import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.api.CommentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonActivityShowInjector implements MembersInjector<PersonActivityShowActivity> {
  private final Provider<ActivityApi> apiServiceProvider;
  private final Provider<CommentService> showApiProvider;

  public PersonActivityShowInjector(
      Provider<ActivityApi> apiServiceProvider,
      Provider<CommentService> showApiProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert showApiProvider != null;
    this.showApiProvider = showApiProvider;
  }

  @Override
  public void injectMembers(PersonActivityShowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value types decide the pairing: showApi takes the ActivityApi value and commentApi the
    // CommentService value, and neither call depends on the other.
    instance.showApi = apiServiceProvider.get();
    instance.commentApi = showApiProvider.get();
  }

  public static MembersInjector<PersonActivityShowActivity> create(
      Provider<ActivityApi> apiServiceProvider,
      Provider<CommentService> showApiProvider) {
    return new PersonActivityShowInjector(apiServiceProvider, showApiProvider);
  }

}
