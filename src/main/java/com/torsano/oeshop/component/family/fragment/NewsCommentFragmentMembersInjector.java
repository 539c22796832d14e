/*
 * Wires five dependencies into a NewsCommentFragment: HeadlineApi, CommentService, HouseDao,
 * AppPreferences and CommunityApi values, each from its own provider kept since construction. The
 * constructor only stores them, and create is a static shortcut to it. Every injectMembers call
 * asks all five providers again, so one fragment costs five get() calls and two fragments cost
 * ten.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.CommentService;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsCommentFragmentMembersInjector implements MembersInjector<NewsCommentFragment> {
  private final Provider<HeadlineApi> firstProvider;
  private final Provider<CommentService> secondProvider;
  private final Provider<HouseDao> thirdProvider;
  private final Provider<AppPreferences> fourthProvider;
  private final Provider<CommunityApi> fifthProvider;

  /**
   * All five parameter types are distinct, so a reordered call fails to compile instead of wiring
   * the wrong type. Each null check is enforced only when assertions are enabled.
   */
  public NewsCommentFragmentMembersInjector(Provider<HeadlineApi> firstProvider, Provider<CommentService> secondProvider, Provider<HouseDao> thirdProvider, Provider<AppPreferences> fourthProvider, Provider<CommunityApi> fifthProvider) {  
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
    assert fourthProvider != null;
    this.fourthProvider = fourthProvider;
    assert fifthProvider != null;
    this.fifthProvider = fifthProvider;
  }

  public static MembersInjector<NewsCommentFragment> create(Provider<HeadlineApi> firstProvider, Provider<CommentService> secondProvider, Provider<HouseDao> thirdProvider, Provider<AppPreferences> fourthProvider, Provider<CommunityApi> fifthProvider) {  
    return new NewsCommentFragmentMembersInjector(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  @Override
  public void injectMembers(NewsCommentFragment instance) {  
    // A null fragment throws before any of the five providers is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Field names do not follow the types: praiseService takes the HeadlineApi value, userSession
    // the AppPreferences value and shopService the CommunityApi value. Assignments happen in this
    // order, so if the HouseDao provider throws, praiseService and commentService are set while
    // userSession and shopService are not.
    instance.praiseService = firstProvider.get();    
    instance.commentService = secondProvider.get();    
    instance.houseRepository = thirdProvider.get();    
    instance.userSession = fourthProvider.get();    
    instance.shopService = fifthProvider.get();  
  }

}
