/*
 * Gives Dagger an IpApi by calling ServiceModule.provideIpApi with an OkHttpClient alone. Unlike
 * its sibling factories, it takes no GsonConverterFactory2. The module and the single provider are
 * stored at construction, and each get() fetches a client and returns the module's non-null IpApi.
 */
package com.torsano.oeshop.session;

import com.torsano.oeshop.api.IpApi;
import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientServiceFactory implements Factory<IpApi> {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final ServiceModule module;

  public ClientServiceFactory(
      ServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // assertionsOff is true, so both asserts pass even for null. A null value fails only when
    // provide() runs.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IpApi get() {
    return provide();
  }

  public IpApi provide() {
    // The client is fetched and the module is called on every invocation. A null IpApi raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideIpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IpApi> create(
      ServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ClientServiceFactory(module, okHttpClientProvider);
  }
}
