/*
 * Turns ServiceModule.provideDoorLevelApi into a Dagger Factory. The module and providers for
 * OkHttpClient and GsonConverterFactory2 are fixed at construction. Each get() call asks both
 * providers, hands the values to the module, and returns its DoorLevelApi, which must not be null.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.DoorLevelApi;
import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientCacheOrderFactory implements Factory<DoorLevelApi> {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory2> serviceProvider;

  private final ServiceModule module;

  public ClientCacheOrderFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    // assertionsOff is true, so this and the two asserts below always pass. A null argument is
    // therefore accepted here and only fails later in provide().
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert serviceProvider != null || assertionsOff;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DoorLevelApi get() {
    return provide();
  }

  public DoorLevelApi provide() {
    // There is no caching in this class, so each call fetches both dependencies and calls the
    // module again. A null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDoorLevelApi(okHttpClientProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DoorLevelApi> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    return new ClientCacheOrderFactory(module, okHttpClientProvider, serviceProvider);
  }
}
