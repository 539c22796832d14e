/*
 * Dagger factory for LetterBoxApi: each get() takes an OkHttpClient and a GsonConverterFactory2
 * from their providers and passes both to ServiceModule.provideLetterBoxApi, returning what it
 * builds. This class caches nothing, so each get() calls the module and both providers again, and
 * create is a static shortcut for the constructor.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.LetterBoxApi;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailboxServiceFactory implements Factory<LetterBoxApi> {
  private static final boolean $assertionsDisabled;
  private final ServiceModule appModule;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory2> networkProvider;

  static {
    // Fixed at true, this flag disables every null check in the constructor, so null arguments are
    // kept and fail only inside get().
    $assertionsDisabled = true;
  }

  public MailboxServiceFactory(ServiceModule appModule, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> networkProvider) {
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
  public LetterBoxApi get() {

    ServiceModule module = this.appModule;
    OkHttpClient client = this.okHttpClientProvider.get();
    GsonConverterFactory2 converterFactory = this.networkProvider.get();

    // If the module returns null, a NullPointerException with this message is thrown instead of
    // returning it.
    return Preconditions.checkNotNull(module.provideLetterBoxApi(client, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LetterBoxApi> create(ServiceModule appModule,
                                       Provider<OkHttpClient> okHttpClientProvider,
                                       Provider<GsonConverterFactory2> networkProvider) {
    return new MailboxServiceFactory(appModule, okHttpClientProvider, networkProvider);
  }
}
