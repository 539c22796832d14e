/*
 * Injects a RepairApplyFragment with a CommunityApi, an AppPreferences and a HouseDao value from
 * three providers captured at construction. The injector is reusable, and each injectMembers call
 * fetches all three values fresh from the providers.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairApplyFragmentMembersInjector implements MembersInjector<RepairApplyFragment> {
  private final Provider<CommunityApi> firstProvider;
  private final Provider<AppPreferences> secondProvider;
  private final Provider<HouseDao> thirdProvider;

  /**
   * Stores the providers unresolved. The distinct parameter types rule out a silent reorder, and
   * the asserts check null only when assertions are enabled.
   */
  public RepairApplyFragmentMembersInjector(Provider<CommunityApi> firstProvider, Provider<AppPreferences> secondProvider, Provider<HouseDao> thirdProvider) {  
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  public static MembersInjector<RepairApplyFragment> create(Provider<CommunityApi> firstProvider, Provider<AppPreferences> secondProvider, Provider<HouseDao> thirdProvider) {  
    return new RepairApplyFragmentMembersInjector(firstProvider, secondProvider, thirdProvider);
  }

  @Override
  public void injectMembers(RepairApplyFragment instance) {  
    // Failing fast on null avoids calling any provider for a target that cannot receive values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // repairApi takes the CommunityApi value and communityInfo the AppPreferences value. If the
    // third get() throws, repairApi and communityInfo are already assigned and houseDao is not.
    instance.repairApi = firstProvider.get();    
    instance.communityInfo = secondProvider.get();    
    instance.houseDao = thirdProvider.get();  
  }

}
