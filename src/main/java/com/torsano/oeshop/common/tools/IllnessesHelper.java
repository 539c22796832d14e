/*
 * Loads the illness-control detail for the signed-in user's unit, and whether that user has a
 * certificate record with entry status 1. Both are cached in an IllnessesDataManager that the read
 * methods query. IllnessesService subscribes on its own, runs its callbacks on the main thread,
 * and starts the certificate query only after the detail call succeeds. The two ForLogin methods
 * build the same requests as Observables whose doOnNext steps update the cache, so nothing is sent
 * or stored until the caller subscribes. Only responses with code "200" and non-null data change
 * the cache.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.text.TextUtils;

import com.torsano.accesscontrol.cnew.helper.IllnessesDataManager;
import com.torsano.accesscontrol.cnew.model.IllnessesDetailModel;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.HealthApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.DuplicateCertificateModel;
import com.torsano.oeshop.models.User;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class IllnessesHelper {
    /**
     * Both fields are set by the app component's inject call in the constructor and are null
     * before it.
     */
    HealthApi illnessesService;
    AppPreferences mDataManager;

    private IllnessesDataManager illnessesDataManager;

    public IllnessesHelper(){
        // Injection must run first, because every request method reads illnessesService or
        // mDataManager.
        App.getAppComponent().inject(this);
        if (illnessesDataManager == null) {
            illnessesDataManager = new IllnessesDataManager(App.getAppContext());
        }
    }

    /**
     * Does nothing unless the user is logged in and a unit id is stored. Results go only to the
     * cache, never back to the caller.
     */
    public void IllnessesService(final Context context) {
        final boolean isLogined = mDataManager.isLogin();
        final String unitId = mDataManager.getUnitId();
        if (!TextUtils.isEmpty(unitId) && isLogined) {
            illnessesService
                    .getIllnessesControlDetail(unitId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<BaseResponse<IllnessesDetailModel>>(context) {
                        @Override
                        public void onSuccessedCall(BaseResponse<IllnessesDetailModel> response) {
                            if ("200".equals(response.getCode()) && response.getData() != null) {
                                IllnessesDetailModel illnessesDetailModel = response.getData();
                                illnessesDataManager.setIllnessesDetailModel(illnessesDetailModel);
                                // The cached user id is read from User here, while the ForLogin
                                // path takes it as an argument.
                                illnessesDataManager.setUserId(User.getIns(context).getUserId());
                                queryReturnWork(context, unitId, User.getIns(context).getUserId());
                            }
                        }

                        // Failed responses and errors leave the previously cached detail and flag
                        // untouched.
                        @Override
                        public void onFailedCall(BaseResponse<IllnessesDetailModel> response) {
                        }
                    }, new ThrowableAction(context) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    /**
     * On a successful reply the flag is overwritten: an empty list stores false, and the flag is
     * true only if some record has status 1.
     */
    private void queryReturnWork(final Context context, final String unitId, final String userId) {
        illnessesService
                .queryDuplicateCertificates(unitId, userId, 3, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<DuplicateCertificateModel>>>(context) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<DuplicateCertificateModel>> response) {
                        if ("200".equals(response.getCode()) && response.getData() != null) {
                            List<DuplicateCertificateModel> list = response.getData();
                            boolean isHasDuplicateCertificate = false;
                            // The scan stops at the first record with status 1.
                            for(int i=0,size = list.size(); i< size; i++) {
                                DuplicateCertificateModel model = list.get(i);
                                if (model.getEntryRecordStatus() == 1) {
                                    isHasDuplicateCertificate = true;
                                    break;
                                }
                            }
                            illnessesDataManager.setIsHasDuplicateCertificate(isHasDuplicateCertificate);
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<DuplicateCertificateModel>> response) {
                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * No observeOn is applied, so the caller picks the thread for its own callbacks. The empty
     * doOnError does not consume errors, which still reach the caller's subscriber.
     */
    public Observable<BaseResponse<IllnessesDetailModel>> illnessesControlDetailForLogin(final String unitId, final String userId) {
        return illnessesService
                .getIllnessesControlDetail(unitId)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseResponse<IllnessesDetailModel>>() {
                    @Override
                    public void call(BaseResponse<IllnessesDetailModel> response) {
                        if ("200".equals(response.getCode()) && response.getData() != null) {
                            IllnessesDetailModel illnessesDetailModel = response.getData();
                            illnessesDataManager.setIllnessesDetailModel(illnessesDetailModel);
                            illnessesDataManager.setUserId(userId);
                        }
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Uses the same flag rule and request arguments as queryReturnWork, but leaves the
     * subscription to the caller.
     */
    public Observable<BaseResponse<List<DuplicateCertificateModel>>> queryReturnWorkForLogin(final String unitId, final String userId) {
        return illnessesService
                .queryDuplicateCertificates(unitId, userId, 3, 1)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseResponse<List<DuplicateCertificateModel>>>() {
                    @Override
                    public void call(BaseResponse<List<DuplicateCertificateModel>> response) {
                        if ("200".equals(response.getCode()) && response.getData() != null) {
                            List<DuplicateCertificateModel> list = response.getData();
                            boolean isHasDuplicateCertificate = false;
                            for(int i=0,size = list.size(); i< size; i++) {
                                DuplicateCertificateModel model = list.get(i);
                                if (model.getEntryRecordStatus() == 1) {
                                    isHasDuplicateCertificate = true;
                                    break;
                                }
                            }
                            illnessesDataManager.setIsHasDuplicateCertificate(isHasDuplicateCertificate);
                        }
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * False when nothing is cached; true only when the cached model's control mode is 1.
     */
    public boolean isControlModel() {
        IllnessesDetailModel illnessesDetailModel = illnessesDataManager.getIllnessesDetailModel();
        if (illnessesDetailModel == null) {
            return false;
        }
        return illnessesDetailModel.getControlModel() == 1;
    }

    public IllnessesDetailModel getIllnessesDetailModel() {
        return illnessesDataManager.getIllnessesDetailModel();
    }

    public boolean getIsHasDuplicateCerificate() {
        return illnessesDataManager.getIsHasDuplicateCerificate();
    }
}
