/*
 * Injects a NewProductDetailActivity: each injectMembers call asks the stored CartService Provider
 * for one value and assigns it to the api field.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.CartService;

import dagger.MembersInjector;

public final class NewProductDetailActivity_MembersInjector implements MembersInjector<NewProductDetailActivity> {
  private final Provider<CartService> presenterProvider;

  public NewProductDetailActivity_MembersInjector(Provider<CartService> presenterProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails at get() in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewProductDetailActivity> create(Provider<CartService> presenterProvider) {
    return new NewProductDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewProductDetailActivity instance) {
    // Null input stops here before any lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = presenterProvider.get();
  }
}
