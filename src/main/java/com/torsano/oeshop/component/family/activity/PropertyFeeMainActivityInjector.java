/*
 * Fills five fields of a PropertyFeeMainActivity from Dagger providers: a CommunityApi,
 * AppPreferences, a HouseDao, a BankcardApi and an IpApi. The constructor or create stores each
 * provider, and injectActivity calls get() on all five in that order when it is given an activity.
 * The injector holds only these providers and the static flag, so one instance can inject many
 * activities. Each activity receives whatever its provider yields at that moment.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.BankcardApi;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.IpApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link PropertyFeeMainActivity}.
 *
 */
public final class PropertyFeeMainActivityInjector
    implements MembersInjector {
  private static final boolean assertionsOff;
  private final Provider<CommunityApi> paymentService;
  private final Provider<AppPreferences> userSessionManager;
  private final Provider<HouseDao> deviceService;
  private final Provider<BankcardApi> propertyFeeQueryService;
  private final Provider<IpApi> propertyFeeOrderService;

  static {
    assertionsOff = true;
  }

  public PropertyFeeMainActivityInjector(Provider<CommunityApi> paymentService, Provider<AppPreferences> userSessionManager, Provider<HouseDao> deviceService, Provider<BankcardApi> propertyFeeQueryService, Provider<IpApi> propertyFeeOrderService) {
    // The checks are flat rather than nested but behave the same way: each runs before its field
    // is set, and with assertionsOff true none of them can throw.
    if (!assertionsOff && paymentService == null) {
      throw new AssertionError();
    }
    this.paymentService = paymentService;
    if (!assertionsOff && userSessionManager == null) {
      throw new AssertionError();
    }
    this.userSessionManager = userSessionManager;
    if (!assertionsOff && deviceService == null) {
      throw new AssertionError();
    }
    this.deviceService = deviceService;
    if (!assertionsOff && propertyFeeQueryService == null) {
      throw new AssertionError();
    }
    this.propertyFeeQueryService = propertyFeeQueryService;
    if (!assertionsOff && propertyFeeOrderService == null) {
      throw new AssertionError();
    }
    this.propertyFeeOrderService = propertyFeeOrderService;
  }

  public static MembersInjector<PropertyFeeMainActivity> create(Provider<CommunityApi> paymentService, Provider<AppPreferences> userSessionManager, Provider<HouseDao> deviceService, Provider<BankcardApi> propertyFeeQueryService, Provider<IpApi> propertyFeeOrderService) {
    return new PropertyFeeMainActivityInjector(paymentService, userSessionManager, deviceService, propertyFeeQueryService, propertyFeeOrderService);
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts the raw Object, so the wrong activity type throws ClassCastException before any field
    // is set.
    injectActivity((PropertyFeeMainActivity) instance);
  }

  public void injectActivity(PropertyFeeMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The CommunityApi goes to paymentService, the BankcardApi to propertyFeeQueryService and the
    // IpApi to propertyFeeOrderService; the provider types, not the names, decide each field.
    instance.paymentService = paymentService.get();
    instance.userSession = userSessionManager.get();
    instance.deviceService = deviceService.get();
    instance.propertyFeeQueryService = propertyFeeQueryService.get();
    instance.propertyFeeOrderService = propertyFeeOrderService.get();
  }

}
