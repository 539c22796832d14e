/*
 * Injects nine dependencies into a MainActivity: a MainApi, AppPreferences, RedPackApi,
 * MessageApi, GsonConverterFactory2, OkHttpClient, PushNotifier, LawPropagandaApi and HouseDao.
 * Providers are kept in fields named by position, first to ninth, following constructor order.
 * create only forwards its nine arguments in that same order. Each injectMembers call asks every
 * provider once and writes the value to the matching field, so a get() that throws leaves the
 * fields after it unset.
 */
package com.torsano.oeshop.component.main.activity;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.LawPropagandaApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * firstProvider holds the MainApi and so on through ninthProvider, the HouseDao. All nine types
   * differ, so passing providers in the wrong order does not compile.
   */
  private final Provider<MainApi> firstProvider;
  private final Provider<AppPreferences> secondProvider;
  private final Provider<RedPackApi> thirdProvider;
  private final Provider<MessageApi> fourthProvider;
  private final Provider<GsonConverterFactory2> fifthProvider;
  private final Provider<OkHttpClient> sixthProvider;
  private final Provider<PushNotifier> seventhProvider;
  private final Provider<LawPropagandaApi> eighthProvider;
  private final Provider<HouseDao> ninthProvider;

  public MainActivity_MembersInjector(Provider<MainApi> firstProvider,
      Provider<AppPreferences> secondProvider, Provider<RedPackApi> thirdProvider,
      Provider<MessageApi> fourthProvider, Provider<GsonConverterFactory2> fifthProvider,
      Provider<OkHttpClient> sixthProvider, Provider<PushNotifier> seventhProvider,
      Provider<LawPropagandaApi> eighthProvider, Provider<HouseDao> ninthProvider) {
    // These asserts check only with assertions enabled. Otherwise a null provider is stored and
    // fails at its get() during injection.
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
    assert fourthProvider != null;
    this.fourthProvider = fourthProvider;
    assert fifthProvider != null;
    this.fifthProvider = fifthProvider;
    assert sixthProvider != null;
    this.sixthProvider = sixthProvider;
    assert seventhProvider != null;
    this.seventhProvider = seventhProvider;
    assert eighthProvider != null;
    this.eighthProvider = eighthProvider;
    assert ninthProvider != null;
    this.ninthProvider = ninthProvider;
  }

  /**
   * create's parameter names do not match their types: commonApiProvider is a RedPackApi provider
   * and configApiProvider a MessageApi one. Go by the generic types.
   */
  public static MembersInjector<MainActivity> create(Provider<MainApi> accountServiceProvider,
      Provider<AppPreferences> userSessionProvider, Provider<RedPackApi> commonApiProvider,
      Provider<MessageApi> configApiProvider, Provider<GsonConverterFactory2> networkClientProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<PushNotifier> appSessionProvider,
      Provider<LawPropagandaApi> messageCountApiProvider,
      Provider<HouseDao> houseRepositoryProvider) {
    return new MainActivity_MembersInjector(accountServiceProvider, userSessionProvider, commonApiProvider,
        configApiProvider, networkClientProvider, httpClientProvider, appSessionProvider,
        messageCountApiProvider, houseRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The null check runs before any of the nine get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Target field names also differ from the types. The MainApi goes to accountService, the
    // RedPackApi to commonApi, the MessageApi to configApi, the GsonConverterFactory2 to
    // networkClient, the PushNotifier to appSession, the LawPropagandaApi to messageCountApi and
    // the HouseDao to houseRepository.
    instance.accountService = firstProvider.get();
    instance.userSession = secondProvider.get();
    instance.commonApi = thirdProvider.get();
    instance.configApi = fourthProvider.get();
    instance.networkClient = fifthProvider.get();
    instance.httpClient = sixthProvider.get();
    instance.appSession = seventhProvider.get();
    instance.messageCountApi = eighthProvider.get();
    instance.houseRepository = ninthProvider.get();
  }

}
