/*
 * Fills NewsHeader's three injected fields from providers, calling get on each provider once per
 * injectMembers call. Whether the same instance comes back each time depends on the provider.
 * NewsHeader's loadData needs all three fields set before it runs.
 */
package com.torsano.oeshop.component.family.item;

import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the notice API, the headline API and AppPreferences into a NewsHeader.
 */
public final class NewsHeader_MembersInjector implements MembersInjector<NewsHeader> {
    private final Provider<CommunityApi> communityApiProvider;
    private final Provider<HeadlineApi> headlineApiProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * The providers are stored as given; nothing is fetched until injectMembers runs.
     */
    public NewsHeader_MembersInjector(Provider<CommunityApi> communityApiProvider,
                                      Provider<HeadlineApi> headlineApiProvider,
                                      Provider<AppPreferences> appPreferencesProvider) {
        this.communityApiProvider = communityApiProvider;
        this.headlineApiProvider = headlineApiProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    /**
     * Static factory with the same effect as calling the constructor.
     */
    public static MembersInjector<NewsHeader> create(Provider<CommunityApi> communityApiProvider,
                                                     Provider<HeadlineApi> headlineApiProvider,
                                                     Provider<AppPreferences> appPreferencesProvider) {
        return new NewsHeader_MembersInjector(communityApiProvider, headlineApiProvider, appPreferencesProvider);
    }

    @Override
    public void injectMembers(NewsHeader instance) {
        // A null header fails at once with a NullPointerException instead of failing on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.communityApi = communityApiProvider.get();
        instance.headlineApi = headlineApiProvider.get();
        instance.appPreferences = appPreferencesProvider.get();
    }
}
