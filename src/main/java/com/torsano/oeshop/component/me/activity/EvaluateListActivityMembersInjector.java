/*
 * Injects three API objects into an EvaluateListActivity: an OrderApi into orderApi, a
 * CommentService into commentService and a MerchantApi into merchantApi. Three providers are
 * captured by the constructor or create, and every call to injectMembers or injectFields fetches
 * one value from each in that order, after rejecting a null target. The injector itself caches
 * nothing, so each injection asks the providers again.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.CommentService;
import com.torsano.oeshop.api.MerchantApi;
import com.torsano.oeshop.api.OrderApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EvaluateListActivityMembersInjector implements MembersInjector<EvaluateListActivity> {
  /**
   * Set true in the static initializer; the constructor's checks therefore accept null providers
   * without error.
   */
  private static final boolean assertionsDisabled;

  private final Provider<OrderApi> listProvider;

  private final Provider<CommentService> evaluateProvider;

  private final Provider<MerchantApi> configProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(EvaluateListActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // The three writes are not atomic: a failure in a later get() leaves the earlier fields
     // already set on the instance.
     instance.orderApi = listProvider.get();
     instance.commentService = evaluateProvider.get();
     instance.merchantApi = configProvider.get();
  }

  public EvaluateListActivityMembersInjector(
       Provider<OrderApi> listProvider,        Provider<CommentService> evaluateProvider,        Provider<MerchantApi> configProvider      ) {
      if (!assertionsDisabled && listProvider == null) {
          throw new AssertionError();
      }
     this.listProvider = listProvider;
      if (!assertionsDisabled && evaluateProvider == null) {
          throw new AssertionError();
      }
     this.evaluateProvider = evaluateProvider;
      if (!assertionsDisabled && configProvider == null) {
          throw new AssertionError();
      }
     this.configProvider = configProvider;
  }

  public static MembersInjector<EvaluateListActivity> create(
       Provider<OrderApi> listProvider,        Provider<CommentService> evaluateProvider,        Provider<MerchantApi> configProvider      ) {
      return new EvaluateListActivityMembersInjector(
          listProvider,             evaluateProvider,             configProvider          );
  }

  /**
   * A second entry point that makes the same writes as injectMembers.
   */
  public void injectFields(EvaluateListActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.orderApi = listProvider.get();
     instance.commentService = evaluateProvider.get();
     instance.merchantApi = configProvider.get();
  }

}
