/*
 * Assembles the push library's object graph and injects its three client classes. The builder
 * supplies three modules and creates a default for any that was not set. initialize then wires
 * providers from those modules. The application, OkHttp client, Gson and converter factory are
 * each wrapped so they are built once and reused, while the three API providers call back into
 * PushModule on every request. Each inject method passes its target to a members injector, which
 * pulls the matching APIs from those providers.
 */
package com.talleno.pushlib.di;

import android.app.Application;

import com.google.gson.Gson;
import com.torsano.cbase.di.ApplicationProvider;
import com.torsano.cbase.di.AppModule;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.cnetwork.injection.ConverterFactoryProvider;
import com.torsano.cnetwork.injection.GsonProvider;
import com.torsano.cnetwork.injection.NetworkModule;
import com.torsano.cnetwork.injection.OkHttpClientProvider;
import com.talleno.pushlib.OEPushService;
import com.talleno.pushlib.PushServiceInjector;
import com.talleno.pushlib.api.CallShutdownApi;
import com.talleno.pushlib.api.CommandApi;
import com.talleno.pushlib.api.DoorApi;
import com.talleno.pushlib.connection.DoorOperator;
import com.talleno.pushlib.connection.DoorOperator_MembersInjector;
import com.talleno.pushlib.connection.PersistentConnection;
import com.talleno.pushlib.connection.PersistentConnection_MembersInjector;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerPushComponent implements PushComponent {
  /**
   * Memoized; its value is handed to the OkHttp client provider, so the client is built with the
   * application the AppModule provides.
   */
  private Provider<Application> appProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Gson> gsonProvider;
  private Provider<GsonConverterFactory2> converterFactoryProvider;
  /**
   * Shares checkApiProvider with watchInjector, so PersistentConnection and DoorOperator get their
   * DoorApi from the same source.
   */
  private MembersInjector<PersistentConnection> checkInjector;
  private Provider<DoorApi> checkApiProvider;
  private Provider<CommandApi> apiProvider;
  private Provider<CallShutdownApi> notifyApiProvider;
  private MembersInjector<OEPushService> pushServiceInjector;
  private MembersInjector<DoorOperator> watchInjector;

  /**
   * Private so that instances come only from Builder.build, which has already filled every module.
   * The assert runs only when assertions are enabled.
   */
  private DaggerPushComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: appProvider before the client that takes it,
   * gsonProvider before the converter factory, and checkApiProvider before both injectors that use
   * it. Creating a provider builds nothing; each value is produced on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appProvider =
        DoubleCheck.provider(ApplicationProvider.create(builder.cbaseModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientProvider.create(builder.networkModule, appProvider));

    this.gsonProvider =
        DoubleCheck.provider(GsonProvider.create(builder.networkModule));

    this.converterFactoryProvider =
        DoubleCheck.provider(
            ConverterFactoryProvider.create(
                builder.networkModule, gsonProvider));

    // Not memoized here, so each get runs PushModule.provideCheckApi again, which can return an
    // instance it stored under DoorApi.class.
    this.checkApiProvider =
        ProvideCheckApiFactory.create(
            builder.pushModule, okHttpClientProvider, converterFactoryProvider);

    this.checkInjector =
        PersistentConnection_MembersInjector.create(
            checkApiProvider);

    this.apiProvider =
        ProvideApiFactory.create(
            builder.pushModule, okHttpClientProvider, converterFactoryProvider);

    this.notifyApiProvider =
        ProvideNotifyApiFactory.create(
            builder.pushModule, okHttpClientProvider, converterFactoryProvider);

    // OEPushService receives both the command API and the shutdown API; it takes no DoorApi.
    this.pushServiceInjector =
        PushServiceInjector.create(
            apiProvider, notifyApiProvider);

    this.watchInjector =
        DoorOperator_MembersInjector.create(
            checkApiProvider);
  }

  /**
   * Injecting the same object twice pulls the APIs again and overwrites its fields.
   */
  @Override
  public void inject(PersistentConnection persistentConnection) {
    checkInjector.injectMembers(persistentConnection);
  }

  @Override
  public void inject(OEPushService oePushService) {
    pushServiceInjector.injectMembers(oePushService);
  }

  @Override
  public void inject(DoorOperator doorOperator) {
    watchInjector.injectMembers(doorOperator);
  }

  public static final class Builder {
    private PushModule pushModule;

    private AppModule cbaseModule;

    private NetworkModule networkModule;

    private Builder() {}

    /**
     * Any module left unset gets a fresh default here, so builder().build() alone gives a working
     * component.
     */
    public PushComponent build() {
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (cbaseModule == null) {
        this.cbaseModule = new AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerPushComponent(this);
    }

    public Builder pushModule(PushModule pushModule) {
      // A null module throws a NullPointerException here, at configuration time, rather than later
      // during injection.
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    public Builder cbaseModule(AppModule cbaseModule) {
      this.cbaseModule = Preconditions.checkNotNull(cbaseModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
