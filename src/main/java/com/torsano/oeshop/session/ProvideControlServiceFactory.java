/*
 * Produces a ControlService for Dagger. A ServiceModule and providers for an OkHttpClient and a
 * GsonConverterFactory2 are fixed at construction. Each provide() passes one value from each
 * provider into provideControlService on the module.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.ControlService;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideControlServiceFactory implements Factory<ControlService> {
  private static final boolean assertionsOff;
  private final ServiceModule module;
  /**
   * Its get() runs first in provide(), before clientProvider.get().
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> clientProvider;

  static {
    // The null checks on the constructor arguments never fire.
    assertionsOff = true;
  }

  public ProvideControlServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    // Null arguments pass through unchanged and only break when provide() calls into them,
    // throwing NullPointerException.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert clientProvider != null || assertionsOff;
    this.clientProvider = clientProvider;
  }

  @Override
  public ControlService get() {
    return provide();
  }

  public ControlService provide() {
    // This factory stores no result, so repeated calls reach the module each time. A null return
    // is rejected with a NullPointerException using this message.
    return Preconditions.checkNotNull(
        module.provideControlService(okHttpClientProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ControlService> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    return new ProvideControlServiceFactory(module, okHttpClientProvider, clientProvider);
  }
}
