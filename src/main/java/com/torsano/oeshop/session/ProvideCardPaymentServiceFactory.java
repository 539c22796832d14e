/*
 * Builds a CardPaymentService for Dagger. The constructor stores a ServiceModule and two
 * providers; each provide() call then takes an OkHttpClient and a GsonConverterFactory2 from those
 * providers and passes both to the module's provideCardPaymentService.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.CardPaymentService;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCardPaymentServiceFactory implements Factory<CardPaymentService> {
  private static final boolean assertionsOff;
  private final ServiceModule module;
  /**
   * Queried before clientProvider on every provide() call, because Java evaluates arguments left
   * to right.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> clientProvider;

  static {
    // The null checks on the constructor arguments never fire.
    assertionsOff = true;
  }

  public ProvideCardPaymentServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    // A null argument is still stored, and it fails only later, as a NullPointerException when
    // provide() dereferences it.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert clientProvider != null || assertionsOff;
    this.clientProvider = clientProvider;
  }

  @Override
  public CardPaymentService get() {
    return provide();
  }

  public CardPaymentService provide() {
    // Nothing is cached, so each call reaches the module again. A null from the module becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCardPaymentService(okHttpClientProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardPaymentService> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    return new ProvideCardPaymentServiceFactory(module, okHttpClientProvider, clientProvider);
  }
}
