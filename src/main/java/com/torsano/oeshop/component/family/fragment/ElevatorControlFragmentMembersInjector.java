/*
 * Injects an ElevatorControlFragment with an ElevatorApi, an AppPreferences and a HouseDao value,
 * in that order, each fetched from its stored provider. The constructor only keeps the providers,
 * and injectMembers resolves all three on every call.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElevatorControlFragmentMembersInjector implements MembersInjector<ElevatorControlFragment> {
  private final Provider<ElevatorApi> firstProvider;
  private final Provider<AppPreferences> secondProvider;
  private final Provider<HouseDao> thirdProvider;

  /**
   * The three parameter types differ, so a call that passes them out of order fails to compile.
   * The asserts guard against null only when assertions are enabled.
   */
  public ElevatorControlFragmentMembersInjector(Provider<ElevatorApi> firstProvider, Provider<AppPreferences> secondProvider, Provider<HouseDao> thirdProvider) {  
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  public static MembersInjector<ElevatorControlFragment> create(Provider<ElevatorApi> firstProvider, Provider<AppPreferences> secondProvider, Provider<HouseDao> thirdProvider) {  
    return new ElevatorControlFragmentMembersInjector(firstProvider, secondProvider, thirdProvider);
  }

  @Override
  public void injectMembers(ElevatorControlFragment instance) {  
    // A null fragment throws here, before any of the three get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // floorApi takes the ElevatorApi value, liftSettings the AppPreferences value and liftCache
    // the HouseDao value. If the second get() throws, only floorApi has been written.
    instance.floorApi = firstProvider.get();    
    instance.liftSettings = secondProvider.get();    
    instance.liftCache = thirdProvider.get();  
  }

}
