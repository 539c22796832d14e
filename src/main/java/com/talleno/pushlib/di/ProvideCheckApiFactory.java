/*
 * Supplies DoorApi through PushModule.provideCheckApi, passing the current OkHttp client and
 * converter factory. The factory holds no instance of its own, so any reuse comes from the
 * providers or from the module.
 */
package com.talleno.pushlib.di;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.talleno.pushlib.api.DoorApi;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCheckApiFactory implements Factory<DoorApi> {
  private final PushModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> converterFactoryProvider;

  public ProvideCheckApiFactory(
      PushModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> converterFactoryProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public DoorApi get() {
    return createInstance();
  }

  /**
   * Both providers are read on every call. A null from provideCheckApi throws a
   * NullPointerException carrying the message instead of returning null.
   */
  public DoorApi createInstance() {
    return Preconditions.checkNotNull(
        module.provideCheckApi(okHttpClientProvider.get(), converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DoorApi> create(
      PushModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> converterFactoryProvider) {
    return new ProvideCheckApiFactory(module, okHttpClientProvider, converterFactoryProvider);
  }
}
