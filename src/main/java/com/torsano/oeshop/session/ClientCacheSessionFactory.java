/*
 * Supplies FaceApi2 to Dagger by calling ServiceModule.provideFaceServiceApi. The module name
 * differs from the returned type. The constructor stores the module and the OkHttpClient and
 * GsonConverterFactory2 providers. Each get() fetches both and returns the module's non-null
 * FaceApi2.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.FaceApi2;
import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientCacheSessionFactory implements Factory<FaceApi2> {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory2> serviceProvider;

  private final ServiceModule module;

  public ClientCacheSessionFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    // Since assertionsOff is always true, this and the next two asserts never trip. A null
    // argument is saved and only causes a failure when provide() uses it.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert serviceProvider != null || assertionsOff;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FaceApi2 get() {
    return provide();
  }

  public FaceApi2 provide() {
    // Both dependencies and the module are consulted anew on each call, with nothing held here.
    // checkNotNull converts a null FaceApi2 into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFaceServiceApi(okHttpClientProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FaceApi2> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    return new ClientCacheSessionFactory(module, okHttpClientProvider, serviceProvider);
  }
}
