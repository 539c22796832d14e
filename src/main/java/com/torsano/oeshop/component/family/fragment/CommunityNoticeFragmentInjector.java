/*
 * Injects a CommunityApi and AppPreferences into a CommunityNoticeFragment by pulling from two
 * stored Providers each time injectMembers runs.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityNoticeFragmentInjector implements MembersInjector<CommunityNoticeFragment> {
  private final Provider<CommunityApi> viewModelProvider;

  private final Provider<AppPreferences> settingsProvider;

  public CommunityNoticeFragmentInjector(
      Provider<CommunityApi> viewModelProvider, Provider<AppPreferences> settingsProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is kept and fails
    // at injection.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CommunityNoticeFragment> create(
      Provider<CommunityApi> viewModelProvider, Provider<AppPreferences> settingsProvider) {
    return new CommunityNoticeFragmentInjector(viewModelProvider, settingsProvider);
  }

  @Override
  public void injectMembers(CommunityNoticeFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CommunityNoticeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The CommunityApi comes from the provider stored as viewModelProvider and lands in
    // apiService.
    instance.apiService = viewModelProvider.get();
    instance.userSession = settingsProvider.get();
  }
}
