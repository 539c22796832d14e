/*
 * Dagger factory for HeadlineApi: each get() pulls an OkHttpClient and a GsonConverterFactory2
 * from their providers and hands both to ServiceModule.provideHeadlineApi, returning what that
 * builds. Nothing is cached here, so every get() goes through the module and both providers again,
 * and create is a static shortcut for the constructor.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.HeadlineApi;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeadlineServiceFactory implements Factory<HeadlineApi> {
  private static final boolean $assertionsDisabled;
  private final ServiceModule appModule;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> networkProvider;

  static {
    // With this flag fixed at true, every null check in the constructor is skipped, so null
    // arguments are stored and fail only later inside get().
    $assertionsDisabled = true;
  }

  public HeadlineServiceFactory(ServiceModule appModule, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> networkProvider) {
    if (!$assertionsDisabled && appModule == null) {
      throw new AssertionError();
    } else {
      this.appModule = appModule;
      if (!$assertionsDisabled && okHttpClientProvider == null) {
        throw new AssertionError();
      } else {
        this.okHttpClientProvider = okHttpClientProvider;
        if (!$assertionsDisabled && networkProvider == null) {
          throw new AssertionError();
        } else {
          this.networkProvider = networkProvider;
        }
      }
    }
  }

  @Override
  public HeadlineApi get() {

    ServiceModule module = this.appModule;
    OkHttpClient client = this.okHttpClientProvider.get();
    GsonConverterFactory2 converterFactory = this.networkProvider.get();

    // A null from the module becomes a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideHeadlineApi(client, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeadlineApi> create(ServiceModule appModule,
                                              Provider<OkHttpClient> okHttpClientProvider,
                                              Provider<GsonConverterFactory2> networkProvider) {
    return new HeadlineServiceFactory(appModule, okHttpClientProvider, networkProvider);
  }
}
