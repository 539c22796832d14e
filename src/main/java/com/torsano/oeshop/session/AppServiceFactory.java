/*
 * Dagger factory for FaceApi: each get() takes an OkHttpClient and a GsonConverterFactory2 from
 * their providers and passes both to ServiceModule.provideFaceApi, returning what it builds. This
 * class caches nothing, so each get() calls the module and both providers again, and create is a
 * static shortcut for the constructor.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.FaceApi;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceFactory implements Factory<FaceApi> {
  private static final boolean $assertionsDisabled;
  private final ServiceModule appModule;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> networkProvider;

  static {
    // Fixed at true, this flag disables every null check in the constructor, so null arguments are
    // kept and fail only inside get().
    $assertionsDisabled = true;
  }

  public AppServiceFactory(ServiceModule appModule, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> networkProvider) {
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
  public FaceApi get() {

    ServiceModule module = this.appModule;
    OkHttpClient client = this.okHttpClientProvider.get();
    GsonConverterFactory2 converterFactory = this.networkProvider.get();

    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(module.provideFaceApi(client, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FaceApi> create(ServiceModule appModule,
                                                        Provider<OkHttpClient> okHttpClientProvider,
                                                        Provider<GsonConverterFactory2> networkProvider) {
    return new AppServiceFactory(appModule, okHttpClientProvider, networkProvider);
  }
}
