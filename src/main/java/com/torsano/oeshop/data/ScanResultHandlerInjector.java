/*
 * Dagger members injector that fills the four API fields of a ScanResultHandler from providers.
 * create builds it, and injectMembers calls get() on each provider on every injection, so what a
 * field receives depends on how that provider is scoped. The constructor stores the providers
 * without checking them because of the constant flag.
 */
package com.torsano.oeshop.data;

import com.torsano.oeshop.api.CardPaymentService;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.api.WalletApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanResultHandlerInjector implements MembersInjector<ScanResultHandler> {
  /**
   * Because this is true, every null check in the constructor is skipped, so null providers are
   * accepted and fail only when injectMembers calls get().
   */
  private static final boolean assertionsOff = true;
  
  private final Provider<RedPackApi> merchantApiProvider;
  
  private final Provider<CommunityApi> shopApiProvider;
  
  private final Provider<CardPaymentService> chinaComApiProvider;
  
  private final Provider<WalletApi> unionPayApiProvider;
  
  public ScanResultHandlerInjector(Provider<RedPackApi> merchantApiProvider, Provider<CommunityApi> shopApiProvider, Provider<CardPaymentService> chinaComApiProvider, Provider<WalletApi> unionPayApiProvider) {
    if (!assertionsOff && merchantApiProvider == null)
      throw new AssertionError(); 
    this.merchantApiProvider = merchantApiProvider;
    if (!assertionsOff && shopApiProvider == null)
      throw new AssertionError(); 
    this.shopApiProvider = shopApiProvider;
    if (!assertionsOff && chinaComApiProvider == null)
      throw new AssertionError(); 
    this.chinaComApiProvider = chinaComApiProvider;
    if (!assertionsOff && unionPayApiProvider == null)
      throw new AssertionError(); 
    this.unionPayApiProvider = unionPayApiProvider;
  }
  
  public static MembersInjector<ScanResultHandler> create(Provider<RedPackApi> merchantApiProvider, Provider<CommunityApi> shopApiProvider, Provider<CardPaymentService> chinaComApiProvider, Provider<WalletApi> unionPayApiProvider) {
    return new ScanResultHandlerInjector(merchantApiProvider, shopApiProvider, chinaComApiProvider, unionPayApiProvider);
  }
  
  @Override
  public void injectMembers(ScanResultHandler instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    // The fields are package-private so this class, in the same package, can assign them directly.
    instance.merchantApi = this.merchantApiProvider.get();
    instance.shopApi = this.shopApiProvider.get();
    instance.chinaComApi = this.chinaComApiProvider.get();
    instance.unionPayApi = this.unionPayApiProvider.get();
  }
}
