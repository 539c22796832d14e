/*
 * Dagger members injector for CommentListActivity. It holds one Provider of CommentApi, and
 * injectMembers assigns a value obtained from that provider to the activity's commentApi field.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.CommentApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListActivity_MembersInjector implements MembersInjector<CommentListActivity> {
  private final Provider<CommentApi> commentApiProvider;

  public CommentListActivity_MembersInjector(
      Provider<CommentApi> commentApiProvider) {
    this.commentApiProvider = commentApiProvider;
  }

  public static MembersInjector<CommentListActivity> create(
      Provider<CommentApi> commentApiProvider) {
    return new CommentListActivity_MembersInjector(commentApiProvider);
  }

  @Override
  public void injectMembers(CommentListActivity instance) {
    // A null target fails fast with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commentApi = commentApiProvider.get();
  }
}
