/*
 * Assigns DoorOperator's manager field from a DoorApi provider, following Dagger's MembersInjector
 * contract.
 */
package com.talleno.pushlib.connection;

import javax.inject.Provider;

import com.talleno.pushlib.api.DoorApi;

import dagger.MembersInjector;

public final class DoorOperator_MembersInjector implements MembersInjector<DoorOperator> {
  private final Provider<DoorApi> managerProvider;

  public DoorOperator_MembersInjector(Provider<DoorApi> managerProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider shows up
    // only when get is called.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<DoorOperator> create(
      Provider<DoorApi> managerProvider) {
    return new DoorOperator_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(DoorOperator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so each injection receives whatever instance the
    // provider returns.
    instance.manager = managerProvider.get();
  }
}
