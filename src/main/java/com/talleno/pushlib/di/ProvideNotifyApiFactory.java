/*
 * Supplies CallShutdownApi through PushModule.provideNotifyApi, using the client and converter
 * factory from the given providers. It stores nothing itself; DaggerPushComponent uses it to feed
 * the shutdown API into OEPushService.
 */
package com.talleno.pushlib.di;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.talleno.pushlib.api.CallShutdownApi;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNotifyApiFactory implements Factory<CallShutdownApi> {
  private final PushModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> converterFactoryProvider;

  public ProvideNotifyApiFactory(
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
  public CallShutdownApi get() {
    return createInstance();
  }

  /**
   * Each call reads both providers and asks the module again. A null module result is rejected
   * with a NullPointerException and this message.
   */
  public CallShutdownApi createInstance() {
    return Preconditions.checkNotNull(
        module.provideNotifyApi(
            okHttpClientProvider.get(), converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallShutdownApi> create(
      PushModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> converterFactoryProvider) {
    return new ProvideNotifyApiFactory(module, okHttpClientProvider, converterFactoryProvider);
  }
}
