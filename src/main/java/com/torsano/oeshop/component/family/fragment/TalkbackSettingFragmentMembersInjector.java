/*
 * Fills a TalkbackSettingFragment with a HouseDao, an AppPreferences and a TalkbackApi value taken
 * from three providers stored at construction. The same injector can serve repeated injectMembers
 * calls, and each call invokes all three providers again.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.TalkbackApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalkbackSettingFragmentMembersInjector implements MembersInjector<TalkbackSettingFragment> {
  private final Provider<HouseDao> firstProvider;
  private final Provider<AppPreferences> secondProvider;
  private final Provider<TalkbackApi> thirdProvider;

  /**
   * The three parameter types are distinct, so a reordered call does not compile. The asserts
   * guard against null only when assertions are enabled.
   */
  public TalkbackSettingFragmentMembersInjector(Provider<HouseDao> firstProvider, Provider<AppPreferences> secondProvider, Provider<TalkbackApi> thirdProvider) {  
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  public static MembersInjector<TalkbackSettingFragment> create(Provider<HouseDao> firstProvider, Provider<AppPreferences> secondProvider, Provider<TalkbackApi> thirdProvider) {  
    return new TalkbackSettingFragmentMembersInjector(firstProvider, secondProvider, thirdProvider);
  }

  @Override
  public void injectMembers(TalkbackSettingFragment instance) {  
    // Null is rejected before any provider is asked for its value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The names do not follow the types: houseManager takes the HouseDao value, settings the
    // AppPreferences value and adapterHelper the TalkbackApi value. A failure in the TalkbackApi
    // provider leaves the first two fields already set.
    instance.houseManager = firstProvider.get();    
    instance.settings = secondProvider.get();    
    instance.adapterHelper = thirdProvider.get();  
  }

}
