/*
 * Fills the four dependency fields of a CommentFragment through Dagger's MembersInjector contract.
 * The constructor or create stores the Providers, and injectMembers delegates to injectFragment,
 * which pulls one value from each provider and assigns it. Values are not cached here, so each
 * injection gets whatever the providers return at that moment.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFragmentInjector implements MembersInjector<CommentFragment> {
  private final Provider<HeadlineApi> viewModelProvider;

  private final Provider<CommunityApi> adapterProvider;

  private final Provider<HouseDao> houseProvider;

  private final Provider<AppPreferences> settingsProvider;

  public CommentFragmentInjector(
      Provider<HeadlineApi> viewModelProvider,
      Provider<CommunityApi> adapterProvider,
      Provider<HouseDao> houseProvider,
      Provider<AppPreferences> settingsProvider) {
    // These asserts only take effect when Java assertions are enabled; otherwise a null provider
    // is stored and only fails at injection.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert houseProvider != null;
    this.houseProvider = houseProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CommentFragment> create(
      Provider<HeadlineApi> viewModelProvider,
      Provider<CommunityApi> adapterProvider,
      Provider<HouseDao> houseProvider,
      Provider<AppPreferences> settingsProvider) {
    return new CommentFragmentInjector(viewModelProvider, adapterProvider, houseProvider, settingsProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    injectFragment(instance);
  }

  /**
   * Throws NullPointerException for a null fragment before any provider is used.
   */
  public void injectFragment(CommentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names do not match their targets: the HeadlineApi from viewModelProvider goes into
    // dataAdapter, and the CommunityApi from adapterProvider goes into apiService.
    instance.dataAdapter = viewModelProvider.get();
    instance.apiService = adapterProvider.get();
    instance.houseDao = houseProvider.get();
    instance.userSession = settingsProvider.get();
  }
}
