/*
 * Sets the single CommentApi field evaluateApi on a ShopComentFragment from one stored provider
 * each time injectMembers is called.
 */
package com.torsano.oeshop.component.shop.fragment;

import com.torsano.oeshop.api.CommentApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopComentFragment_MembersInjector implements MembersInjector<ShopComentFragment> {
  private final Provider<CommentApi> evaluateApiProvider;

  public ShopComentFragment_MembersInjector(
      Provider<CommentApi> evaluateApiProvider) {
    this.evaluateApiProvider = evaluateApiProvider;
  }

  public static MembersInjector<ShopComentFragment> create(
      Provider<CommentApi> evaluateApiProvider) {
    return new ShopComentFragment_MembersInjector(evaluateApiProvider);
  }

  @Override
  public void injectMembers(ShopComentFragment instance) {
    // A null fragment throws NullPointerException instead of silently skipping injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value comes from the provider at call time, not at construction.
    instance.evaluateApi = evaluateApiProvider.get();
  }
}
