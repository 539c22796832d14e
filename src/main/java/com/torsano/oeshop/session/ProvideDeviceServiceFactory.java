/*
 * Hands out a MonitorService to Dagger. Construction records a ServiceModule and providers for an
 * OkHttpClient and a GsonConverterFactory2. Each provide() draws one value from each provider and
 * passes them to the module's provideMonitorService.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.MonitorService;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDeviceServiceFactory implements Factory<MonitorService> {
  private static final boolean assertionsOff;
  private final ServiceModule module;
  /**
   * Read on each provide() call, and read before clientProvider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> clientProvider;

  static {
    // The null checks on the constructor arguments never fire.
    assertionsOff = true;
  }

  public ProvideDeviceServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    // Null values are accepted and stored; they fail as a NullPointerException only when provide()
    // reaches them.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert clientProvider != null || assertionsOff;
    this.clientProvider = clientProvider;
  }

  @Override
  public MonitorService get() {
    return provide();
  }

  public MonitorService provide() {
    // There is no caching, so each call goes back to the module. A null from provideMonitorService
    // throws NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.provideMonitorService(okHttpClientProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonitorService> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    return new ProvideDeviceServiceFactory(module, okHttpClientProvider, clientProvider);
  }
}
