/*
 * Gives an ElevatorUsageFragment its ElevatorUsageApi and AppPreferences values from two providers
 * held since construction. injectMembers can be called again on other fragments, fetching fresh
 * results from both providers each time.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.ElevatorUsageApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElevatorUsageFragmentMembersInjector implements MembersInjector<ElevatorUsageFragment> {
  private final Provider<ElevatorUsageApi> firstProvider;
  private final Provider<AppPreferences> secondProvider;

  /**
   * Nothing is resolved here. The assertion checks are skipped unless assertions are enabled at
   * runtime.
   */
  public ElevatorUsageFragmentMembersInjector(Provider<ElevatorUsageApi> firstProvider, Provider<AppPreferences> secondProvider) {  
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  public static MembersInjector<ElevatorUsageFragment> create(Provider<ElevatorUsageApi> firstProvider, Provider<AppPreferences> secondProvider) {  
    return new ElevatorUsageFragmentMembersInjector(firstProvider, secondProvider);
  }

  @Override
  public void injectMembers(ElevatorUsageFragment instance) {  
    // Rejecting null first keeps either provider from being invoked for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // usageApi is set before settingsStore, so a failing AppPreferences provider leaves usageApi
    // already assigned.
    instance.usageApi = firstProvider.get();    
    instance.settingsStore = secondProvider.get();  
  }

}
