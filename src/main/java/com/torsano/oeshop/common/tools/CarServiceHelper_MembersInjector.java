/*
 * Fills a CarServiceHelper's preferences and car service fields from two Dagger providers.
 * injectMembers sets both from the providers stored at construction, while the static methods set
 * one field from a provider passed in.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarServiceHelper_MembersInjector implements MembersInjector<CarServiceHelper> {
    private final Provider<AppPreferences> mDataManagerProvider;

    private final Provider<CarService> mCarServiceProvider;

    public CarServiceHelper_MembersInjector(Provider<AppPreferences> mDataManagerProvider, Provider<CarService> mCarServiceProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.mCarServiceProvider = mCarServiceProvider;
    }

    public static MembersInjector<CarServiceHelper> create(Provider<AppPreferences> mDataManagerProvider, Provider<CarService> mCarServiceProvider) {
        return new CarServiceHelper_MembersInjector(mDataManagerProvider, mCarServiceProvider);
    }

    @Override
    public void injectMembers(CarServiceHelper instance) {
        // Null targets are rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Preferences are set before the car service; each assignment takes a fresh get() from its
        // provider.
        instance.mDataManager = mDataManagerProvider.get();
        instance.mCarService = mCarServiceProvider.get();
    }

    /**
     * No null check here, so a null instance fails on the field assignment.
     */
    public static void injectMDataManager(CarServiceHelper instance,
                                          Provider<AppPreferences> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMCarService(CarServiceHelper instance,
                                         Provider<CarService> mCarServiceProvider) {
        instance.mCarService = mCarServiceProvider.get();
    }
}
