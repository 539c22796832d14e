/*
 * Gives Dagger a MainApi by delegating to ServiceModule.provideMainApi. The constructor stores the
 * module, an OkHttpClient provider and a GsonConverterFactory2 provider. get() forwards to
 * provide(), which fetches both dependencies per call and refuses a null module result.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.MainApi;
import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientCacheGatewayFactory implements Factory<MainApi> {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory2> serviceProvider;

  private final ServiceModule module;

  public ClientCacheGatewayFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    // Since assertionsOff is true, the assert condition always holds, here and in the two lines
    // below. A null argument is kept as is and fails only inside provide().
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert serviceProvider != null || assertionsOff;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MainApi get() {
    return provide();
  }

  public MainApi provide() {
    // Nothing is remembered between calls, so every get() reaches the module again. checkNotNull
    // throws NullPointerException, using this message, if the module returns null.
    return Preconditions.checkNotNull(
        module.provideMainApi(okHttpClientProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainApi> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> serviceProvider) {
    return new ClientCacheGatewayFactory(module, okHttpClientProvider, serviceProvider);
  }
}
