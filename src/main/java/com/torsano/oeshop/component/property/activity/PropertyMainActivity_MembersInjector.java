/*
 * Sets PropertyMainActivity's communityInfo field from a Provider of AppPreferences. create builds
 * the injector, and injectActivity simply calls injectMembers.
 */
package com.torsano.oeshop.component.property.activity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PropertyMainActivity_MembersInjector implements MembersInjector<PropertyMainActivity> {
    private final Provider<AppPreferences> communityInfoProvider;

    public PropertyMainActivity_MembersInjector(Provider<AppPreferences> communityInfoProvider) {
        // The assert runs only when JVM assertions are enabled. Otherwise a null provider first
        // shows up at get() in injectMembers.
        assert communityInfoProvider != null;
        this.communityInfoProvider = communityInfoProvider;
    }

    public static MembersInjector<PropertyMainActivity> create(Provider<AppPreferences> communityInfoProvider) {
        return new PropertyMainActivity_MembersInjector(communityInfoProvider);
    }

    @Override
    public void injectMembers(PropertyMainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() again on every injection, so the provider decides whether activities share
        // one instance.
        instance.communityInfo = communityInfoProvider.get();
    }

    public void injectActivity(PropertyMainActivity instance) {
        injectMembers(instance);
    }
}
