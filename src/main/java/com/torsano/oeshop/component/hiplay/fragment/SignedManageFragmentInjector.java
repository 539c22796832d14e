/*
 * Sets the signManageService field of a SignedManageFragment from an ActivityApi provider, as a
 * Dagger MembersInjector.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignedManageFragmentInjector implements MembersInjector<SignedManageFragment> {
  private final Provider<ActivityApi> signManageServiceProvider;

  public SignedManageFragmentInjector(Provider<ActivityApi> signManageServiceProvider) {
    assert signManageServiceProvider != null;
    this.signManageServiceProvider = signManageServiceProvider;
  }

  public static MembersInjector<SignedManageFragment> create(
      Provider<ActivityApi> signManageServiceProvider) {
    return new SignedManageFragmentInjector(signManageServiceProvider);
  }

  @Override
  public void injectMembers(SignedManageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's @Inject field is written directly from the provider, so the field must not be
    // private. A new get call is made on each injection.
    instance.signManageService = signManageServiceProvider.get();
  }
}
