/*
 * Writes the CommunityApi and AppPreferences values from two stored providers into a
 * ComplaintListFragment. The injector can be reused across fragments, and each injectMembers call
 * costs one get() per provider.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ComplaintListFragment. complaintService and appPreferences are written directly, so both must
 * stay visible to this package.
 */
public final class ComplaintListFragmentMembersInjector implements MembersInjector<ComplaintListFragment> {
  private final Provider<CommunityApi> firstProvider;
  private final Provider<AppPreferences> secondProvider;

  /**
   * Keeps the providers unresolved until injection. The assert lines reject null only when
   * assertions are enabled.
   */
  public ComplaintListFragmentMembersInjector(Provider<CommunityApi> firstProvider, Provider<AppPreferences> secondProvider) {  
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  public static MembersInjector<ComplaintListFragment> create(Provider<CommunityApi> firstProvider, Provider<AppPreferences> secondProvider) {  
    return new ComplaintListFragmentMembersInjector(firstProvider, secondProvider);
  }

  @Override
  public void injectMembers(ComplaintListFragment instance) {  
    // Failing on a null target here means neither provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Injecting two fragments calls each provider's get() twice, so whether both fragments share
    // one CommunityApi depends on the provider's scope. If the second get() throws,
    // complaintService is already set.
    instance.complaintService = firstProvider.get();    
    instance.appPreferences = secondProvider.get();  
  }

}
