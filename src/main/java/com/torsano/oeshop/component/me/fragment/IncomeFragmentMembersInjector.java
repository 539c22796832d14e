/*
 * Sets IncomeFragment's apiService from an ApiService provider given at construction, calling
 * get() once per injectMembers call after rejecting a null fragment with NullPointerException.
 */
package com.torsano.oeshop.component.me.fragment;

import com.torsano.oeshop.api.ApiService;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IncomeFragmentMembersInjector implements MembersInjector<IncomeFragment> {
  private final Provider<ApiService> incomeRepositoryProvider;

  public IncomeFragmentMembersInjector(Provider<ApiService> incomeRepositoryProvider) {
    // Only checked when assertions are enabled.
    assert incomeRepositoryProvider != null;
    this.incomeRepositoryProvider = incomeRepositoryProvider;
  }

  public static MembersInjector<IncomeFragment> create(
      Provider<ApiService> incomeRepositoryProvider) {
    return new IncomeFragmentMembersInjector(incomeRepositoryProvider);
  }

  @Override
  public void injectMembers(IncomeFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiService = incomeRepositoryProvider.get();
  }
}
