/*
 * Injects a WalletApi, a CommunityApi and AppPreferences into a PropertyFeePayingActivity. The
 * three providers are stored by the constructor or create, and injectActivity reads each once per
 * call. The provider names do not match the activity fields they fill, so the mapping below has to
 * be read by type.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link PropertyFeePayingActivity}.
 *
 */
public final class PropertyFeePayingActivityInjector
    implements MembersInjector {
  private static final boolean assertionsOff;
  private final Provider<WalletApi> propertyFeeService;
  private final Provider<CommunityApi> paymentService;
  private final Provider<AppPreferences> userSessionManager;

  static {
    assertionsOff = true;
  }

  public PropertyFeePayingActivityInjector(Provider<WalletApi> propertyFeeService, Provider<CommunityApi> paymentService, Provider<AppPreferences> userSessionManager) {
    // With assertionsOff set to true, each null test is skipped and the provider is stored as
    // given.
    if (!assertionsOff && propertyFeeService == null) {
      throw new AssertionError();
    }
    this.propertyFeeService = propertyFeeService;
    if (!assertionsOff && paymentService == null) {
      throw new AssertionError();
    }
    this.paymentService = paymentService;
    if (!assertionsOff && userSessionManager == null) {
      throw new AssertionError();
    }
    this.userSessionManager = userSessionManager;
  }

  public static MembersInjector<PropertyFeePayingActivity> create(Provider<WalletApi> propertyFeeService, Provider<CommunityApi> paymentService, Provider<AppPreferences> userSessionManager) {
    return new PropertyFeePayingActivityInjector(propertyFeeService, paymentService, userSessionManager);
  }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((PropertyFeePayingActivity) instance);
  }

  public void injectActivity(PropertyFeePayingActivity instance) {
    // A null instance throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The WalletApi provider fills accountService, and the CommunityApi provider, not the
    // WalletApi one, fills propertyFeeService.
    instance.accountService = propertyFeeService.get();
    instance.propertyFeeService = paymentService.get();
    instance.session = userSessionManager.get();
  }

}
