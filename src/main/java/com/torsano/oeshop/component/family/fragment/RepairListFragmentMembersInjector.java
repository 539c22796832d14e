/*
 * Provides a RepairListFragment with its CommunityApi and AppPreferences values from two stored
 * providers. Any number of fragments can go through one injector, and each injection calls both
 * providers once.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairListFragmentMembersInjector implements MembersInjector<RepairListFragment> {
  private final Provider<CommunityApi> firstProvider;
  private final Provider<AppPreferences> secondProvider;

  /**
   * Holds the providers for later; null is rejected here only under enabled assertions.
   */
  public RepairListFragmentMembersInjector(Provider<CommunityApi> firstProvider, Provider<AppPreferences> secondProvider) {  
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  public static MembersInjector<RepairListFragment> create(Provider<CommunityApi> firstProvider, Provider<AppPreferences> secondProvider) {  
    return new RepairListFragmentMembersInjector(firstProvider, secondProvider);
  }

  @Override
  public void injectMembers(RepairListFragment instance) {  
    // No provider runs when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // communityApi is written first, so a throwing AppPreferences provider leaves it set and
    // appPreferences unchanged.
    instance.communityApi = firstProvider.get();    
    instance.appPreferences = secondProvider.get();  
  }

}
