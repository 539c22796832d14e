/*
 * Fills the four injected fields of a LetterBoxHelper from providers: the four DAO, API and
 * preference values are taken from Provider.get() each time injection runs. injectMembers sets all
 * of them at once and rejects a null target, while the static inject methods set one field each.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.LetterBoxApi;
import com.torsano.oeshop.dao.LetterBoxDao;
import com.torsano.oeshop.dao.LetterBoxRecordDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LetterBoxHelper_MembersInjector implements MembersInjector<LetterBoxHelper> {
  private final Provider<LetterBoxDao> mLetterBoxDaoProvider;

  private final Provider<LetterBoxRecordDao> mLetterBoxRecordDaoProvider;

  private final Provider<LetterBoxApi> mLetterBoxServiceProvider;

  private final Provider<AppPreferences> mDataManagerProvider;

  /**
   * Providers are kept, not their values, so get() is called anew for each injectMembers call.
   */
  public LetterBoxHelper_MembersInjector(
      Provider<LetterBoxDao> mLetterBoxDaoProvider,
      Provider<LetterBoxRecordDao> mLetterBoxRecordDaoProvider,
      Provider<LetterBoxApi> mLetterBoxServiceProvider,
      Provider<AppPreferences> mDataManagerProvider) {
    this.mLetterBoxDaoProvider = mLetterBoxDaoProvider;
    this.mLetterBoxRecordDaoProvider = mLetterBoxRecordDaoProvider;
    this.mLetterBoxServiceProvider = mLetterBoxServiceProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that wraps the same four providers; it behaves the same as calling the
   * constructor.
   */
  public static MembersInjector<LetterBoxHelper> create(
      Provider<LetterBoxDao> mLetterBoxDaoProvider,
      Provider<LetterBoxRecordDao> mLetterBoxRecordDaoProvider,
      Provider<LetterBoxApi> mLetterBoxServiceProvider,
      Provider<AppPreferences> mDataManagerProvider) {
    return new LetterBoxHelper_MembersInjector(
        mLetterBoxDaoProvider, mLetterBoxRecordDaoProvider,
        mLetterBoxServiceProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(LetterBoxHelper instance) {
    // A null instance fails fast with a message instead of a bare field access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private in LetterBoxHelper, which is why this class lives in the same
    // package.
    instance.mLetterBoxDao = mLetterBoxDaoProvider.get();
    instance.mLetterBoxRecordDao = mLetterBoxRecordDaoProvider.get();
    instance.mLetterBoxService = mLetterBoxServiceProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Each static inject method sets only its one field and, unlike injectMembers, does no null
   * check on the instance.
   */
  public static void injectMLetterBoxDao(
      LetterBoxHelper instance, Provider<LetterBoxDao> mLetterBoxDaoProvider) {
    instance.mLetterBoxDao = mLetterBoxDaoProvider.get();
  }

  public static void injectMLetterBoxRecordDao(
      LetterBoxHelper instance, Provider<LetterBoxRecordDao> mLetterBoxRecordDaoProvider) {
    instance.mLetterBoxRecordDao = mLetterBoxRecordDaoProvider.get();
  }

  public static void injectMLetterBoxService(
      LetterBoxHelper instance,
      Provider<LetterBoxApi> mLetterBoxServiceProvider) {
    instance.mLetterBoxService = mLetterBoxServiceProvider.get();
  }

  public static void injectMDataManager(
      LetterBoxHelper instance, Provider<AppPreferences> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
