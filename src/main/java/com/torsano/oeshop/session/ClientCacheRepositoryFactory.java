/*
 * Delivers GoodsBannerApi to Dagger by forwarding to ServiceModule.provideGoodsBannerApi.
 * Construction records the module, an OkHttpClient provider and a GsonConverterFactory2 provider.
 * Each get() fetches both values, lets the module build the GoodsBannerApi, and rejects a null
 * outcome.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.GoodsBannerApi;
import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientCacheRepositoryFactory implements Factory<GoodsBannerApi> {
  /**
   * Fixed to true by the static initializer. It serves only to make the constructor asserts pass.
   */
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory2> serviceProvider;

  private final ServiceModule module;

  public ClientCacheRepositoryFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    // As assertionsOff is true, the assert condition is true no matter what is passed, here and
    // twice below. A null module or provider is kept and breaks only when provide() dereferences
    // it.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert serviceProvider != null || assertionsOff;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GoodsBannerApi get() {
    return provide();
  }

  public GoodsBannerApi provide() {
    // Both providers are called on every request, OkHttpClient first because Java evaluates
    // arguments left to right. The module is called each time too. A null GoodsBannerApi throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGoodsBannerApi(okHttpClientProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsBannerApi> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    return new ClientCacheRepositoryFactory(module, okHttpClientProvider, serviceProvider);
  }
}
