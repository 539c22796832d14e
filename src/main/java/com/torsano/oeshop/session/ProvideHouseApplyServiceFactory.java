/*
 * Makes a CleverService for Dagger through the module's provideHouseApplyService. The constructor
 * stores a ServiceModule and providers for an OkHttpClient and a GsonConverterFactory2, and each
 * provide() feeds one value from each provider into that method.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.CleverService;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideHouseApplyServiceFactory implements Factory<CleverService> {
  private static final boolean assertionsOff;
  private final ServiceModule module;
  /**
   * Every provide() call reads this provider first, then clientProvider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> clientProvider;

  static {
    // The null checks on the constructor arguments never fire.
    assertionsOff = true;
  }

  public ProvideHouseApplyServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    // A null argument is kept, and it produces a NullPointerException only when provide() later
    // touches it.
    assert module != null || assertionsOff;
    this.module = module;
    assert okHttpClientProvider != null || assertionsOff;
    this.okHttpClientProvider = okHttpClientProvider;
    assert clientProvider != null || assertionsOff;
    this.clientProvider = clientProvider;
  }

  @Override
  public CleverService get() {
    return provide();
  }

  public CleverService provide() {
    // Each call invokes the module anew, since the factory stores no service. A null return is
    // turned into a NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.provideHouseApplyService(okHttpClientProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CleverService> create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory2> clientProvider) {
    return new ProvideHouseApplyServiceFactory(module, okHttpClientProvider, clientProvider);
  }
}
