/*
 * Dagger members injector for OEPushService: it holds one provider each for CommandApi and
 * CallShutdownApi, and injectMembers assigns a get() result from each to the service's
 * package-private repository and api fields.
 */
package com.talleno.pushlib;

import com.talleno.pushlib.api.CallShutdownApi;
import com.talleno.pushlib.api.CommandApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushServiceInjector implements MembersInjector<OEPushService> {
  private final Provider<CommandApi> repositoryProvider;
  private final Provider<CallShutdownApi> apiProvider;

  public PushServiceInjector(Provider<CommandApi> repositoryProvider, Provider<CallShutdownApi> apiProvider) {
    // The asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails on its first get call.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(OEPushService instance) {
    // A null service is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.api = apiProvider.get();
  }

  public static MembersInjector<OEPushService> create(Provider<CommandApi> repositoryProvider, Provider<CallShutdownApi> apiProvider) {
    return new PushServiceInjector(repositoryProvider, apiProvider);
  }

}
