/*
 * Dagger factory for ElevatorUsageApi: each get() pulls an OkHttpClient and a
 * GsonConverterFactory2 from their providers and passes both to
 * ServiceModule.provideElevatorUsageApi, returning the result. No instance is cached in this
 * class, so every get() asks the module and both providers again; create simply calls the
 * constructor.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.ElevatorUsageApi;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatServiceFactory implements Factory<ElevatorUsageApi> {
  private static final boolean $assertionsDisabled;
  private final ServiceModule appModule;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> networkProvider;

  static {
    // Because this flag is fixed at true, none of the constructor's three null checks can throw,
    // and a null argument surfaces only when get() dereferences it.
    $assertionsDisabled = true;
  }

  public StatServiceFactory(ServiceModule appModule, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> networkProvider) {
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
  public ElevatorUsageApi get() {

    ServiceModule module = this.appModule;
    OkHttpClient client = this.okHttpClientProvider.get();
    GsonConverterFactory2 converterFactory = this.networkProvider.get();

    // A null result from the module throws a NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(module.provideElevatorUsageApi(client, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ElevatorUsageApi> create(ServiceModule appModule,
                                                        Provider<OkHttpClient> okHttpClientProvider,
                                                        Provider<GsonConverterFactory2> networkProvider) {
    return new StatServiceFactory(appModule, okHttpClientProvider, networkProvider);
  }
}
