/*
 * Supplies a ReturnActivity with a CommunityApi in its complaintService field and AppPreferences
 * in session, each taken from a provider stored at construction. injectActivity fetches them in
 * that order every time it is called.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link ReturnActivity}.
 *
 */
public final class ReturnActivityInjector
    implements MembersInjector {
  private static final boolean assertionsOff;
  private final Provider<CommunityApi> paymentService;
  private final Provider<AppPreferences> userSessionManager;

  static {
    assertionsOff = true;
  }

  public ReturnActivityInjector(Provider<CommunityApi> paymentService, Provider<AppPreferences> userSessionManager) {
    // assertionsOff is true, so these checks cannot throw and null providers are kept.
    if (!assertionsOff && paymentService == null) {
      throw new AssertionError();
    }
    this.paymentService = paymentService;
    if (!assertionsOff && userSessionManager == null) {
      throw new AssertionError();
    }
    this.userSessionManager = userSessionManager;
  }

  public static MembersInjector<ReturnActivity> create(Provider<CommunityApi> paymentService, Provider<AppPreferences> userSessionManager) {
    return new ReturnActivityInjector(paymentService, userSessionManager);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other activity type.
    injectActivity((ReturnActivity) instance);
  }

  public void injectActivity(ReturnActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because session is written second, it is left unassigned if the CommunityApi provider
    // throws.
    instance.complaintService = paymentService.get();
    instance.session = userSessionManager.get();
  }

}
