/*
 * Produces MerchantApi by calling ServiceModule.provideMerchantApi with the OkHttpClient and
 * GsonConverterFactory2 taken from two providers. get() delegates to provide(), and create() is a
 * static alias for the constructor, so either route yields the same kind of factory.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.MerchantApi;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for MerchantApi. It holds no built instance, so each get() asks the module
 * again.
 */
public final class ProvideMerchantApiFactory implements Factory<MerchantApi> {
  private static final boolean assertionsOff;
  private final ServiceModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> clientProvider;

  static {
    // The null checks on the constructor arguments never fire.
    assertionsOff = true;
  }

  public ProvideMerchantApiFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert clientProvider != null || assertionsOff;
    this.clientProvider = clientProvider;
  }

  @Override
  public MerchantApi get() {
    return provide();
  }

  /**
   * Reads both providers afresh each time. If the module returns null, Preconditions.checkNotNull
   * throws a NullPointerException with the message below instead of passing null on.
   */
  public MerchantApi provide() {
    return Preconditions.checkNotNull(
        module.provideMerchantApi(okHttpClientProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Accepts exactly the constructor's arguments, in the same order, and forwards them unchanged.
   */
  public static Factory<MerchantApi> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    return new ProvideMerchantApiFactory(module, okHttpClientProvider, clientProvider);
  }
}
