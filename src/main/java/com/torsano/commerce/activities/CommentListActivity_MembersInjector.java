/*
 * Fills a CommentListActivity's one injected field: the single CommentPresenter Provider given to
 * create or the constructor is kept, and each injectMembers call takes one value from it and
 * stores it in evaluateService.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.CommentPresenter;

import dagger.MembersInjector;

public final class CommentListActivity_MembersInjector implements MembersInjector<CommentListActivity> {
  private final Provider<CommentPresenter> presenterProvider;

  public CommentListActivity_MembersInjector(Provider<CommentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentListActivity> create(Provider<CommentPresenter> presenterProvider) {
    return new CommentListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentListActivity instance) {
    // A null activity fails fast here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.evaluateService = presenterProvider.get();
  }
}
