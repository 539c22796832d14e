/*
 * Fills four dependency fields of a ComplaintApplyFragment from four javax.inject providers
 * captured at construction. A caller builds the injector once, through create or the constructor,
 * and can then call injectMembers on any number of fragment instances. Nothing is resolved until
 * injectMembers runs, and each run asks every provider again for its value.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintApplyFragmentMembersInjector implements MembersInjector<ComplaintApplyFragment> {
  private final Provider<CommunityApi> firstProvider;
  private final Provider<HouseDao> secondProvider;
  private final Provider<ApprovalApi> thirdProvider;
  private final Provider<AppPreferences> fourthProvider;

  /**
   * Stores the providers without calling them. The null checks run only when the JVM has
   * assertions enabled. The four parameter types are distinct, so passing them in the wrong order
   * does not compile.
   */
  public ComplaintApplyFragmentMembersInjector(Provider<CommunityApi> firstProvider, Provider<HouseDao> secondProvider, Provider<ApprovalApi> thirdProvider, Provider<AppPreferences> fourthProvider) {  
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
    assert fourthProvider != null;
    this.fourthProvider = fourthProvider;
  }

  public static MembersInjector<ComplaintApplyFragment> create(Provider<CommunityApi> firstProvider, Provider<HouseDao> secondProvider, Provider<ApprovalApi> thirdProvider, Provider<AppPreferences> fourthProvider) {  
    return new ComplaintApplyFragmentMembersInjector(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public void injectMembers(ComplaintApplyFragment instance) {  
    // A null target is rejected before any provider is asked, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The assignments run top to bottom: if a get() throws, fields above it are already set and
    // fields below stay untouched. Field names do not follow the types: complaintService receives
    // the CommunityApi value and unitElementService receives the ApprovalApi value.
    instance.complaintService = firstProvider.get();    
    instance.houseRepository = secondProvider.get();    
    instance.unitElementService = thirdProvider.get();    
    instance.userSession = fourthProvider.get();  
  }

}
