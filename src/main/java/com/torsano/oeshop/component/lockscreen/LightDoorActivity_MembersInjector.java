/*
 * Fills the preferences field of a LightDoorActivity from a Provider. create only wraps the
 * constructor, and injectMembers rejects a null target with NullPointerException before asking the
 * provider.
 */
package com.torsano.oeshop.component.lockscreen;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LightDoorActivity_MembersInjector implements MembersInjector<LightDoorActivity> {
  private final Provider<AppPreferences> provider;

  public LightDoorActivity_MembersInjector(Provider<AppPreferences> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LightDoorActivity> create(Provider<AppPreferences> provider) {  
      return new LightDoorActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LightDoorActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The activity reads this field in refreshStatus and in its click handlers, so injection
      // must happen before onStart.
      instance.lockManager = provider.get();
    }
  }
}
