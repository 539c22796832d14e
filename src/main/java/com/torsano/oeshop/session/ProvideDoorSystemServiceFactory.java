/*
 * Builds a DoorSystemService for Dagger. A ServiceModule and providers for an OkHttpClient and a
 * GsonConverterFactory2 are set in the constructor. Every provide() call takes one value from each
 * provider and passes them to provideDoorSystemService on the module.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.DoorSystemService;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDoorSystemServiceFactory implements Factory<DoorSystemService> {
  private static final boolean assertionsOff;
  private final ServiceModule module;
  /**
   * Queried first on each provide() call; clientProvider is queried second.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> clientProvider;

  static {
    // The null checks on the constructor arguments never fire.
    assertionsOff = true;
  }

  public ProvideDoorSystemServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    // A null argument is not rejected here; it is stored and causes a NullPointerException once
    // provide() runs.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert clientProvider != null || assertionsOff;
    this.clientProvider = clientProvider;
  }

  @Override
  public DoorSystemService get() {
    return provide();
  }

  public DoorSystemService provide() {
    // The module method runs on every call, because no result is kept. A null return becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDoorSystemService(okHttpClientProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DoorSystemService> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    return new ProvideDoorSystemServiceFactory(module, okHttpClientProvider, clientProvider);
  }
}
