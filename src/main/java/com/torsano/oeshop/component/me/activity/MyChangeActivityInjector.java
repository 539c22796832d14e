/*
 * Supplies a MyChangeActivity with an AppPreferences and a WalletApi, taken from two providers
 * fixed at construction, whenever injectMembers is called.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyChangeActivityInjector implements MembersInjector<MyChangeActivity> {

    private final Provider<AppPreferences> apiClient;

    private final Provider<WalletApi> billRepo;

    /**
     * Both providers are stored unchanged; their null checks depend on the JVM having assertions
     * enabled.
     */
    public MyChangeActivityInjector(Provider<AppPreferences> apiClient, Provider<WalletApi> billRepo) {
        assert apiClient != null;
        this.apiClient = apiClient;
        assert billRepo != null;
        this.billRepo = billRepo;
    }

    public static MembersInjector<MyChangeActivity> create(Provider<AppPreferences> apiClient, Provider<WalletApi> billRepo) {
        return new MyChangeActivityInjector(apiClient, billRepo);
    }

    @Override
    public void injectMembers(MyChangeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // apiClient fills session and billRepo fills tradeApi, in that order, so a failure in the
        // second get() leaves session already set.
        instance.session = apiClient.get();
        instance.tradeApi = billRepo.get();
    }
}
