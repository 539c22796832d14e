/*
 * Supplies a DoorVisitorPassFragment with an AppPreferences value and a HouseDao value, drawn from
 * two providers kept since construction. A single injector serves any number of fragments through
 * repeated injectMembers calls.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoorVisitorPassFragmentMembersInjector implements MembersInjector<DoorVisitorPassFragment> {
  private final Provider<AppPreferences> firstProvider;
  private final Provider<HouseDao> secondProvider;

  /**
   * Only stores references. Null checks depend on assertions being enabled, and the two distinct
   * parameter types stop a swapped call from compiling.
   */
  public DoorVisitorPassFragmentMembersInjector(Provider<AppPreferences> firstProvider, Provider<HouseDao> secondProvider) {  
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  public static MembersInjector<DoorVisitorPassFragment> create(Provider<AppPreferences> firstProvider, Provider<HouseDao> secondProvider) {  
    return new DoorVisitorPassFragmentMembersInjector(firstProvider, secondProvider);
  }

  @Override
  public void injectMembers(DoorVisitorPassFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The field names do not follow the types: userInfo takes the AppPreferences value and
    // visitorRepository the HouseDao value. The assignments run in order, so a throwing HouseDao
    // provider leaves userInfo set.
    instance.userInfo = firstProvider.get();    
    instance.visitorRepository = secondProvider.get();  
  }

}
