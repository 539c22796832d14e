/*
 * Stores the two providers and, on each injectMembers call, fetches a value from each into
 * NoticePopup's fields, the api first and then the settings.
 */
package com.torsano.oeshop.component.main.popup;

import com.torsano.oeshop.api.NoticeApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NoticePopup's notice api and settings fields from their providers.
 */
public final class NoticePopup_MembersInjector implements MembersInjector<NoticePopup> {
  private final Provider<NoticeApi> noticeApiProvider;
  private final Provider<AppPreferences> settingsProvider;

  public NoticePopup_MembersInjector(Provider<NoticeApi> noticeApiProvider,
      Provider<AppPreferences> settingsProvider) {
    // assert only runs when assertions are enabled, so a null provider can pass here and then fail
    // at get() in injectMembers.
    assert noticeApiProvider != null;
    this.noticeApiProvider = noticeApiProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<NoticePopup> create(Provider<NoticeApi> noticeApiProvider,
      Provider<AppPreferences> settingsProvider) {
    return new NoticePopup_MembersInjector(noticeApiProvider, settingsProvider);
  }

  @Override
  public void injectMembers(NoticePopup instance) {
    // A null instance fails before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so two popups share an object only if the provider returns a
    // shared instance.
    instance.noticeApi = noticeApiProvider.get();
    instance.settings = settingsProvider.get();
  }
}
