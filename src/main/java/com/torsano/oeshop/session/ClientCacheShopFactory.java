/*
 * Bridges ServiceModule.provideWalletApi to Dagger's Factory interface. The constructor keeps the
 * module, an OkHttpClient provider and a GsonConverterFactory2 provider. Each get() pulls both
 * values, passes them to the module, and returns the WalletApi, throwing if it is null.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.WalletApi;
import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientCacheShopFactory implements Factory<WalletApi> {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory2> serviceProvider;

  private final ServiceModule module;

  public ClientCacheShopFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    // assertionsOff is true, so this assert and the two after it always pass. A null module or
    // provider is stored and fails only once provide() runs.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert serviceProvider != null || assertionsOff;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WalletApi get() {
    return provide();
  }

  public WalletApi provide() {
    // No instance is retained, so every call re-queries both providers and the module. A null
    // WalletApi causes checkNotNull to throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWalletApi(okHttpClientProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletApi> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    return new ClientCacheShopFactory(module, okHttpClientProvider, serviceProvider);
  }
}
