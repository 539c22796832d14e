/*
 * Assigns PersistentConnection's manager field from a DoorApi provider, following Dagger's
 * MembersInjector contract.
 */
package com.talleno.pushlib.connection;

import javax.inject.Provider;

import com.talleno.pushlib.api.DoorApi;

import dagger.MembersInjector;

public final class PersistentConnection_MembersInjector implements MembersInjector<PersistentConnection> {
  private final Provider<DoorApi> managerProvider;

  public PersistentConnection_MembersInjector(Provider<DoorApi> managerProvider) {
    // The assert runs only when assertions are enabled, so a null provider otherwise fails only
    // when get is called.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<PersistentConnection> create(
      Provider<DoorApi> managerProvider) {
    return new PersistentConnection_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(PersistentConnection instance) {
    // A null instance fails fast with a NullPointerException instead of silently skipping
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }
}
