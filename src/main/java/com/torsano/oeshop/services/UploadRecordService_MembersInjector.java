/*
 * Fills nine fields of an UploadRecordService from nine Providers, calling get() on each provider
 * every time injectService runs. The constructor stores the providers in the order it receives
 * them, and create is a static factory taking the same order. The provider field names do not
 * describe what they carry. For example, dbProvider supplies the AppPreferences stored in session,
 * and sessionProvider supplies the RedPackApi stored in recordCache. injectMembers is the untyped
 * entry point: it casts its argument and delegates to injectService.
 */
package com.torsano.oeshop.services;

import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.dao.LetterBoxRecordDao;
import com.torsano.oeshop.db.ParkLockRecordStore;
import com.torsano.oeshop.db.AcRecordStore;
import com.torsano.oeshop.db.LiftRecordStore;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UploadRecordService_MembersInjector implements MembersInjector {
    /**
     * Supplies the DoorService assigned to recordApi.
     */
    private final Provider<DoorService> apiProvider;
    /**
     * Supplies the AppPreferences assigned to session.
     */
    private final Provider<AppPreferences> dbProvider;
    /**
     * Supplies the ParkLockApi assigned to parkLockApi.
     */
    private final Provider<ParkLockApi> configProvider;
    /**
     * Supplies the RedPackApi assigned to recordCache.
     */
    private final Provider<RedPackApi> sessionProvider;
    /**
     * Supplies the PushNotifier assigned to lotteryNotifier.
     */
    private final Provider<PushNotifier> networkProvider;
    private final Provider<AcRecordStore> storageProvider;
    private final Provider<LiftRecordStore> cacheProvider;
    private final Provider<ParkLockRecordStore> helperProvider;
    private final Provider<LetterBoxRecordDao> taskProvider;
    /**
     * Always true, so none of the constructor's null checks throw, and a null provider would fail
     * only when injectService calls get() on it.
     */
    private static final boolean assertionsDisabled = true;

    @Override
    public void injectMembers(Object instance) {
        // Passing an object that is not an UploadRecordService throws ClassCastException.
        this.injectService((UploadRecordService) instance);
    }

    /**
     * Each argument lands in the field of the same name. The parameter types all differ, so the
     * compiler rejects swapped arguments.
     */
    public UploadRecordService_MembersInjector(Provider<DoorService> apiProvider, Provider<AppPreferences> dbProvider, Provider<ParkLockApi> configProvider, Provider<RedPackApi> sessionProvider, Provider<PushNotifier> networkProvider, Provider<AcRecordStore> storageProvider, Provider<LiftRecordStore> cacheProvider, Provider<ParkLockRecordStore> helperProvider, Provider<LetterBoxRecordDao> taskProvider) {
        if (!assertionsDisabled && apiProvider == null) {
            throw new AssertionError();
        }
        this.apiProvider = apiProvider;
        if (!assertionsDisabled && dbProvider == null) {
            throw new AssertionError();
        }
        this.dbProvider = dbProvider;
        if (!assertionsDisabled && configProvider == null) {
            throw new AssertionError();
        }
        this.configProvider = configProvider;
        if (!assertionsDisabled && sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;
        if (!assertionsDisabled && networkProvider == null) {
            throw new AssertionError();
        }
        this.networkProvider = networkProvider;
        if (!assertionsDisabled && storageProvider == null) {
            throw new AssertionError();
        }
        this.storageProvider = storageProvider;
        if (!assertionsDisabled && cacheProvider == null) {
            throw new AssertionError();
        }
        this.cacheProvider = cacheProvider;
        if (!assertionsDisabled && helperProvider == null) {
            throw new AssertionError();
        }
        this.helperProvider = helperProvider;
        if (!assertionsDisabled && taskProvider == null) {
            throw new AssertionError();
        }
        this.taskProvider = taskProvider;
    }

    /**
     * Takes the same nine providers in the constructor's order and passes them straight through.
     */
    public static MembersInjector<UploadRecordService> create(Provider<DoorService> apiProvider, Provider<AppPreferences> dbProvider, Provider<ParkLockApi> configProvider, Provider<RedPackApi> sessionProvider, Provider<PushNotifier> networkProvider, Provider<AcRecordStore> storageProvider, Provider<LiftRecordStore> cacheProvider, Provider<ParkLockRecordStore> helperProvider, Provider<LetterBoxRecordDao> taskProvider) {
        return new UploadRecordService_MembersInjector(apiProvider, dbProvider, configProvider, sessionProvider, networkProvider, storageProvider, cacheProvider, helperProvider, taskProvider);
    }

    public void injectService(UploadRecordService instance) {
        // A null instance throws NullPointerException before any provider is called, so no field
        // is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Each injection calls get() again. Whether a call returns a new object or a shared one
        // depends on the provider.
        instance.recordApi = this.apiProvider.get();
        instance.session = this.dbProvider.get();
        instance.parkLockApi = this.configProvider.get();
        instance.recordCache = this.sessionProvider.get();
        instance.lotteryNotifier = this.networkProvider.get();
        // The four record stores take AcRecordStore, LiftRecordStore, ParkLockRecordStore and
        // LetterBoxRecordDao, in that order.
        instance.acRecordStore = this.storageProvider.get();
        instance.liftRecordStore = this.cacheProvider.get();
        instance.parkLockRecordStore = this.helperProvider.get();
        instance.letterBoxRecordStore = this.taskProvider.get();
    }
}
