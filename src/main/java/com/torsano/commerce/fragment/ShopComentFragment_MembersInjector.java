/*
 * Supplies a ShopComentFragment with its comment presenter through Dagger. create builds the
 * injector around a CommentPresenter provider, and each injectMembers call on an existing,
 * non-null fragment takes one value from that provider and stores it in the fragment's evaluateApi
 * field.
 */
package com.torsano.commerce.fragment;

import com.torsano.commerce.component.api.CommentPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShopComentFragment_MembersInjector implements MembersInjector<ShopComentFragment> {
  private final Provider<CommentPresenter> commentPresenterProvider;

  public ShopComentFragment_MembersInjector(Provider<CommentPresenter> commentPresenterProvider) {
    assert commentPresenterProvider != null;
    this.commentPresenterProvider = commentPresenterProvider;
  }

  public static MembersInjector<ShopComentFragment> create(
      Provider<CommentPresenter> commentPresenterProvider) {
    return new ShopComentFragment_MembersInjector(commentPresenterProvider);
  }

  @Override
  public void injectMembers(ShopComentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so evaluateApi must stay visible to this package.
    instance.evaluateApi = commentPresenterProvider.get();
  }
}
