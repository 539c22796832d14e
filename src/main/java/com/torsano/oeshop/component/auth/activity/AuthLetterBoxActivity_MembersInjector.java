/*
 * Dagger members injector for AuthLetterBoxActivity. It holds four providers that are set once in
 * the constructor, and on every injectMembers call it copies one value from each into session,
 * letterBoxDao, boxRepository and boxApi. The static create takes the same arguments in the same
 * order and only forwards them to the constructor.
 */
package com.torsano.oeshop.component.auth.activity;

import com.torsano.oeshop.dao.LetterBoxDao;
import com.torsano.oeshop.dao.LetterBoxRecordDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four fields of AuthLetterBoxActivity. LetterBoxRecordDao goes to boxRepository and
 * LetterBoxApi to boxApi, unlike what the provider names suggest.
 */
public final class AuthLetterBoxActivity_MembersInjector implements MembersInjector<AuthLetterBoxActivity> {
  private final Provider<AppPreferences> userSessionProvider;
  private final Provider<LetterBoxDao> letterBoxStoreProvider;
  private final Provider<LetterBoxRecordDao> letterBoxApiProvider;
  /**
   * LetterBoxApi is written with its full package name because it is not imported.
   */
  private final Provider<com.torsano.oeshop.api.LetterBoxApi>
      letterServiceProvider;

  /**
   * All four provider types differ, so the compiler rejects arguments given in the wrong order.
   */
  public AuthLetterBoxActivity_MembersInjector(
      Provider<AppPreferences> userSessionProvider,
      Provider<LetterBoxDao> letterBoxStoreProvider,
      Provider<LetterBoxRecordDao> letterBoxApiProvider,
      Provider<com.torsano.oeshop.api.LetterBoxApi>
      letterServiceProvider) {
    // Checked only when assertions are enabled.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert letterBoxStoreProvider != null;
    this.letterBoxStoreProvider = letterBoxStoreProvider;
    assert letterBoxApiProvider != null;
    this.letterBoxApiProvider = letterBoxApiProvider;
    assert letterServiceProvider != null;
    this.letterServiceProvider = letterServiceProvider;
  }

  public static MembersInjector<AuthLetterBoxActivity> create(
      Provider<AppPreferences> userSessionProvider,
      Provider<LetterBoxDao> letterBoxStoreProvider,
      Provider<LetterBoxRecordDao> letterBoxApiProvider,
      Provider<com.torsano.oeshop.api.LetterBoxApi>
      letterServiceProvider) {
    return new AuthLetterBoxActivity_MembersInjector(
        userSessionProvider,
        letterBoxStoreProvider,
        letterBoxApiProvider,
        letterServiceProvider);
  }

  /**
   * Each call pulls fresh values from the providers, so injecting twice replaces all four fields.
   */
  @Override
  public void injectMembers(AuthLetterBoxActivity instance) {
    // Thrown before any get(), so no provider is consulted and nothing is written when the target
    // is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = userSessionProvider.get();
    // letterBoxDao takes a LetterBoxDao from letterBoxStoreProvider, which is a different type
    // from the LetterBoxRecordDao fed to boxRepository on the next line.
    instance.letterBoxDao = letterBoxStoreProvider.get();
    instance.boxRepository = letterBoxApiProvider.get();
    instance.boxApi = letterServiceProvider.get();
  }
}
