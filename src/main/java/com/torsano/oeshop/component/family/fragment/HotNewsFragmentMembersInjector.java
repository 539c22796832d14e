/*
 * Sets a HotNewsFragment's AppPreferences and HeadlineApi values from two providers stored at
 * construction. Each injectMembers call reads both providers once, so three fragments cost three
 * get() calls per provider.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotNewsFragmentMembersInjector implements MembersInjector<HotNewsFragment> {
  private final Provider<AppPreferences> firstProvider;
  private final Provider<HeadlineApi> secondProvider;

  /**
   * The parameter order here is AppPreferences first, then HeadlineApi, which create mirrors. The
   * asserts apply only with assertions enabled.
   */
  public HotNewsFragmentMembersInjector(Provider<AppPreferences> firstProvider, Provider<HeadlineApi> secondProvider) {  
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  public static MembersInjector<HotNewsFragment> create(Provider<AppPreferences> firstProvider, Provider<HeadlineApi> secondProvider) {  
    return new HotNewsFragmentMembersInjector(firstProvider, secondProvider);
  }

  @Override
  public void injectMembers(HotNewsFragment instance) {  
    // Checked before any assignment, so a null target causes no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // settingsStore receives the AppPreferences value and newsApi the HeadlineApi value. A throw
    // from the second provider leaves settingsStore set.
    instance.settingsStore = firstProvider.get();    
    instance.newsApi = secondProvider.get();  
  }

}
