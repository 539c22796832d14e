/*
 * Gives a MainViewPagerAdapter its appComponent field from a single AppPreferences provider.
 */
package com.torsano.oeshop.component.main.adapter;

import java.util.Objects;

import javax.inject.Provider;

import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

public final class MainViewPagerAdapter_MembersInjector implements MembersInjector<MainViewPagerAdapter> {
  private final Provider<AppPreferences> provider;

  public MainViewPagerAdapter_MembersInjector(Provider<AppPreferences> provider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MainViewPagerAdapter> create(Provider<AppPreferences> provider) {
    return new MainViewPagerAdapter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MainViewPagerAdapter instance) {
    // Objects.requireNonNull throws a NullPointerException with this message for a null adapter,
    // and does so before provider.get() runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The AppPreferences value is stored in a field named appComponent. The name does not describe
    // the type.
    instance.appComponent = provider.get();
  }
}
