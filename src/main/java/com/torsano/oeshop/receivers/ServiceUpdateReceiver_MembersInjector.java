/*
 * Fills a ServiceUpdateReceiver's prefs, store, apiService and httpClient fields from four Dagger
 * providers. The constructor or create keeps the providers, and injectMembers hands off to
 * injectReceiver, which pulls one value from each provider per call and assigns it.
 */
package com.torsano.oeshop.receivers;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.DatabaseManager;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ServiceUpdateReceiver_MembersInjector implements MembersInjector<ServiceUpdateReceiver> {
    private final Provider<AppPreferences> userPreferences;
    private final Provider<DatabaseManager> updateManager;
    private final Provider<GsonConverterFactory2> api;
    private final Provider<OkHttpClient> httpClient;

    public ServiceUpdateReceiver_MembersInjector(Provider<AppPreferences> userPreferences,
                                         Provider<DatabaseManager> updateManager,
                                         Provider<GsonConverterFactory2> api,
                                         Provider<OkHttpClient> httpClient) {
        // These null checks run only with assertions enabled; without them a null provider shows
        // up as a NullPointerException on its first get during injection.
        assert userPreferences != null;
        this.userPreferences = userPreferences;
        assert updateManager != null;
        this.updateManager = updateManager;
        assert api != null;
        this.api = api;
        assert httpClient != null;
        this.httpClient = httpClient;
    }

    /**
     * Static factory that forwards to the constructor, keeping the parameter order.
     */
    public static MembersInjector<ServiceUpdateReceiver> create(Provider<AppPreferences> userPreferences,
                                                                Provider<DatabaseManager> updateManager,
                                                                Provider<GsonConverterFactory2> api,
                                                                Provider<OkHttpClient> httpClient) {
        return new ServiceUpdateReceiver_MembersInjector(userPreferences, updateManager, api, httpClient);
    }

    @Override
    public void injectMembers(ServiceUpdateReceiver instance) {
        injectReceiver(instance);
    }

    @SuppressWarnings("WeakerAccess")
    public void injectReceiver(ServiceUpdateReceiver instance) {
        // A null instance throws before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Mapping by name: updateManager supplies store and api supplies apiService, while the
        // other two fields match their providers.
        instance.prefs = userPreferences.get();
        instance.store = updateManager.get();
        instance.apiService = api.get();
        instance.httpClient = httpClient.get();
    }
}
