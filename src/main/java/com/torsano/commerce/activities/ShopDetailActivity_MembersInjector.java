/*
 * Injects a ShopDetailActivity from three Providers: a SearchApi into shopApi, a CollectApi into
 * collectApi and a CommentPresenter into reportApi. Each injectMembers call reads every provider
 * once, in that order. Distinct parameter types make a misordered call to create or the
 * constructor fail to compile.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.CollectApi;
import com.torsano.commerce.component.api.CommentPresenter;
import com.torsano.commerce.component.api.SearchApi;

import dagger.MembersInjector;

public final class ShopDetailActivity_MembersInjector implements MembersInjector<ShopDetailActivity> {
  private final Provider<SearchApi> presenterProvider;

  private final Provider<CollectApi> secondPresenterProvider;

  /**
   * Its CommentPresenter value is stored in reportApi.
   */
  private final Provider<CommentPresenter> thirdPresenterProvider;

  public ShopDetailActivity_MembersInjector(Provider<SearchApi> presenterProvider, Provider<CollectApi> secondPresenterProvider, Provider<CommentPresenter> thirdPresenterProvider) {
    // Assert checks here run only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secondPresenterProvider != null;
    this.secondPresenterProvider = secondPresenterProvider;
    assert thirdPresenterProvider != null;
    this.thirdPresenterProvider = thirdPresenterProvider;
  }

  public static MembersInjector<ShopDetailActivity> create(Provider<SearchApi> presenterProvider, Provider<CollectApi> secondPresenterProvider, Provider<CommentPresenter> thirdPresenterProvider) {
    return new ShopDetailActivity_MembersInjector(presenterProvider, secondPresenterProvider, thirdPresenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one get() throws, later fields in this sequence keep their previous values.
    instance.shopApi = presenterProvider.get();
    instance.collectApi = secondPresenterProvider.get();
    instance.reportApi = thirdPresenterProvider.get();
  }
}
