/*
 * Writes a MainApi from one provider into the mainApi field of a DeliveryAddressActivity. The
 * provider is captured by the constructor or create, and each injectMembers or injectFields call
 * reads it once.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeliveryAddressActivityMembersInjector implements MembersInjector<DeliveryAddressActivity> {
  /**
   * True after the static block runs, so the null check on the provider in the constructor never
   * fires.
   */
  private static final boolean assertionsDisabled;

  private final Provider<MainApi> userProvider;

  static {
     assertionsDisabled = true;
  }

  @Override
public void injectMembers(DeliveryAddressActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     // A null provider passed in earlier surfaces here as a NullPointerException from the get()
     // call.
     instance.mainApi = userProvider.get();
  }

  public DeliveryAddressActivityMembersInjector(
       Provider<MainApi> userProvider      ) {
      if (!assertionsDisabled && userProvider == null) {
          throw new AssertionError();
      }
     this.userProvider = userProvider;
  }

  public static MembersInjector<DeliveryAddressActivity> create(
       Provider<MainApi> userProvider      ) {
      return new DeliveryAddressActivityMembersInjector(
          userProvider          );
  }

  public void injectFields(DeliveryAddressActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
     instance.mainApi = userProvider.get();
  }

}
