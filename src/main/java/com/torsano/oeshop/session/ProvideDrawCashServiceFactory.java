/*
 * Provides an ApiService2 to Dagger through the module's provideDrawCashApi. The factory holds a
 * ServiceModule and two providers. Each provide() fetches an OkHttpClient and a
 * GsonConverterFactory2 from them and passes both to that method.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.ApiService2;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDrawCashServiceFactory implements Factory<ApiService2> {
  private static final boolean assertionsOff;
  private final ServiceModule module;
  /**
   * Its value is fetched before clientProvider's on each provide() call.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> clientProvider;

  static {
    // The null checks on the constructor arguments never fire.
    assertionsOff = true;
  }

  public ProvideDrawCashServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    // Nulls are stored as given and fail only when provide() dereferences them, with a
    // NullPointerException.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert clientProvider != null || assertionsOff;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService2 get() {
    return provide();
  }

  public ApiService2 provide() {
    // Nothing is cached, so each call reaches provideDrawCashApi again. A null from it throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDrawCashApi(okHttpClientProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService2> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    return new ProvideDrawCashServiceFactory(module, okHttpClientProvider, clientProvider);
  }
}
