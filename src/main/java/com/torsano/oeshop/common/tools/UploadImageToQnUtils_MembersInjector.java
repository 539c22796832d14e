/*
 * Sets the token API field of an UploadImageToQnUtils from a Provider, either through an instance
 * made by create or through the static helper.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.UploadTokenApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadImageToQnUtils_MembersInjector implements MembersInjector<UploadImageToQnUtils> {
  private final Provider<UploadTokenApi> mQiNiuServiceProvider;

  public UploadImageToQnUtils_MembersInjector(Provider<UploadTokenApi> mQiNiuServiceProvider) {
    this.mQiNiuServiceProvider = mQiNiuServiceProvider;
  }

  public static MembersInjector<UploadImageToQnUtils> create(
      Provider<UploadTokenApi> mQiNiuServiceProvider) {
    return new UploadImageToQnUtils_MembersInjector(mQiNiuServiceProvider);
  }

  @Override
  public void injectMembers(UploadImageToQnUtils instance) {
    // A null instance throws before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mQiNiuService = mQiNiuServiceProvider.get();
  }

  /**
   * Does the same assignment without the null check.
   */
  public static void injectMQiNiuService(
      UploadImageToQnUtils instance, Provider<UploadTokenApi> mQiNiuServiceProvider) {
    instance.mQiNiuService = mQiNiuServiceProvider.get();
  }
}
