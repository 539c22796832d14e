/*
 * Dagger members injector that sets IntroFragment's userManager field from a Provider. create
 * builds one, and injectMembers delegates to injectFragment.
 */
package com.torsano.oeshop.component.intro.fragment;

import com.torsano.oeshop.data.AppPreferences;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IntroFragment_MembersInjector implements MembersInjector<IntroFragment> {
  private final Provider<AppPreferences> userManagerProvider;
  
  public IntroFragment_MembersInjector(Provider<AppPreferences> userManagerProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }
  
  public static MembersInjector<IntroFragment> create(
      Provider<AppPreferences> userManagerProvider) {
      return new IntroFragment_MembersInjector(userManagerProvider);
  }
  
  @Override
  public void injectMembers(IntroFragment instance) {
    injectFragment(instance);
  }
  
  public void injectFragment(IntroFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // get() is called on every injection, so whether fragments share one AppPreferences depends on
    // how the provider is scoped.
    instance.userManager = userManagerProvider.get();
  }
  
}
