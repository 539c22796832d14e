/*
 * Sets the userInfo and billService fields of a MyBillActivity from an AppPreferences provider and
 * a WalletApi provider held since construction.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyBillActivityInjector implements MembersInjector<MyBillActivity> {

    private final Provider<AppPreferences> apiClient;

    private final Provider<WalletApi> billRepo;

    /**
     * The asserts reject null providers only when assertions are enabled, so otherwise a null is
     * stored and fails at injection.
     */
    public MyBillActivityInjector(Provider<AppPreferences> apiClient, Provider<WalletApi> billRepo) {
        assert apiClient != null;
        this.apiClient = apiClient;
        assert billRepo != null;
        this.billRepo = billRepo;
    }

    public static MembersInjector<MyBillActivity> create(Provider<AppPreferences> apiClient, Provider<WalletApi> billRepo) {
        return new MyBillActivityInjector(apiClient, billRepo);
    }

    @Override
    public void injectMembers(MyBillActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // apiClient fills userInfo and billRepo fills billService; userInfo is assigned first.
        instance.userInfo = apiClient.get();
        instance.billService = billRepo.get();
    }
}
