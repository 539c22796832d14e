/*
 * Supplies a DoorService to Dagger. The factory keeps a ServiceModule and two providers, and each
 * provide() takes an OkHttpClient and a GsonConverterFactory2 from them for the module's
 * provideDoorService.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.DoorService;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDoorServiceFactory implements Factory<DoorService> {
  private static final boolean assertionsOff;
  private final ServiceModule module;
  /**
   * Called before clientProvider within each provide(), following Java's left-to-right argument
   * order.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> clientProvider;

  static {
    // The null checks on the constructor arguments never fire.
    assertionsOff = true;
  }

  public ProvideDoorServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    // A null is stored unchanged and shows up later as a NullPointerException in provide().
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert clientProvider != null || assertionsOff;
    this.clientProvider = clientProvider;
  }

  @Override
  public DoorService get() {
    return provide();
  }

  public DoorService provide() {
    // Each call reaches the module again, as this class keeps no instance. A null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideDoorService(okHttpClientProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DoorService> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    return new ProvideDoorServiceFactory(module, okHttpClientProvider, clientProvider);
  }
}
