/*
 * Hands OrderListApi to Dagger via ServiceModule.provideOrderListApi. The module and the providers
 * for OkHttpClient and GsonConverterFactory2 are fixed at construction. get() delegates to
 * provide(), which fetches both dependencies per call and returns the module's result, rejecting
 * null.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.OrderListApi;
import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientCacheStoreFactory implements Factory<OrderListApi> {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory2> serviceProvider;

  private final ServiceModule module;

  public ClientCacheStoreFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    // With assertionsOff true, this assert and the two below hold for any argument. Null is stored
    // without complaint and leads to a NullPointerException only inside provide().
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert serviceProvider != null || assertionsOff;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OrderListApi get() {
    return provide();
  }

  public OrderListApi provide() {
    // Nothing is cached, so each call asks both providers, OkHttpClient first, and then the module
    // again. A null OrderListApi triggers the exception with this message.
    return Preconditions.checkNotNull(
        module.provideOrderListApi(okHttpClientProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderListApi> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    return new ClientCacheStoreFactory(module, okHttpClientProvider, serviceProvider);
  }
}
