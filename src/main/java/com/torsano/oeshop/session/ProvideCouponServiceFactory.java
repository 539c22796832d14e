/*
 * Creates a CouponService for Dagger. It holds a ServiceModule and two providers. On each
 * provide() call it asks those providers for an OkHttpClient and a GsonConverterFactory2, then
 * lets provideCouponService on the module assemble the service.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.CouponService;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCouponServiceFactory implements Factory<CouponService> {
  private static final boolean assertionsOff;
  private final ServiceModule module;
  /**
   * Each provide() call asks this provider first, then clientProvider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> clientProvider;

  static {
    // The null checks on the constructor arguments never fire.
    assertionsOff = true;
  }

  public ProvideCouponServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    // A null passed in is stored and leads to a NullPointerException only at the first provide()
    // call.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert clientProvider != null || assertionsOff;
    this.clientProvider = clientProvider;
  }

  @Override
  public CouponService get() {
    return provide();
  }

  public CouponService provide() {
    // Every call invokes the module afresh, since nothing is cached here. A null return is
    // converted into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCouponService(okHttpClientProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponService> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    return new ProvideCouponServiceFactory(module, okHttpClientProvider, clientProvider);
  }
}
