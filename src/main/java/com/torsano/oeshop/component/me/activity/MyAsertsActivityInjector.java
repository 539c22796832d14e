/*
 * Fills the four asset-related fields of a MyAsertsActivity from providers stored at construction:
 * an AppPreferences, a RedPackApi, a CouponService and a WalletApi. The static create factory
 * forwards to the constructor, and injectMembers then pulls one value from each provider per call.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.CouponService;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyAsertsActivityInjector implements MembersInjector<MyAsertsActivity> {

    private final Provider<AppPreferences> apiClient;

    private final Provider<RedPackApi> assertRepo;

    private final Provider<CouponService> assetService;

    private final Provider<WalletApi> billRepo;

    /**
     * Arguments must come in the order AppPreferences, RedPackApi, CouponService, WalletApi; null
     * checks here run only under enabled assertions.
     */
    public MyAsertsActivityInjector(Provider<AppPreferences> apiClient, Provider<RedPackApi> assertRepo, Provider<CouponService> assetService, Provider<WalletApi> billRepo) {
        assert apiClient != null;
        this.apiClient = apiClient;
        assert assertRepo != null;
        this.assertRepo = assertRepo;
        assert assetService != null;
        this.assetService = assetService;
        assert billRepo != null;
        this.billRepo = billRepo;
    }

    public static MembersInjector<MyAsertsActivity> create(Provider<AppPreferences> apiClient, Provider<RedPackApi> assertRepo, Provider<CouponService> assetService, Provider<WalletApi> billRepo) {
        return new MyAsertsActivityInjector(apiClient, assertRepo, assetService, billRepo);
    }

    @Override
    public void injectMembers(MyAsertsActivity instance) {
        // Throwing before any get() means a null activity consumes nothing from the providers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The activity fields carry the same names as the provider fields. Assignment follows
        // declaration order, so if a later get() throws, the fields set before it keep their
        // values.
        instance.apiClient = apiClient.get();
        instance.assertRepo = assertRepo.get();
        instance.assetService = assetService.get();
        instance.billRepo = billRepo.get();
    }
}
