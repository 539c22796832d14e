/*
 * Registers an account for a unit id with the switch service and stores the result. startRegister2
 * skips the request when SpfUtils already holds client info for that unit. Otherwise it reuses the
 * device id saved by an earlier run, or generates and saves a new one, and then calls
 * registerAccount. A response with data and a non-empty account is saved as ClientInfo and
 * reported as result 1; a null response, a missing account or an error is reported as result 0
 * with a message. Results reach RegisterListener on the main thread through notifyFinish2.
 */
package com.torsano.visitor.model.api.action;

import android.text.TextUtils;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.R;
import com.torsano.visitor.VisitorApp;
import com.torsano.visitor.model.api.ApiFactory;
import com.torsano.visitor.model.bean.BaseActionVisitor;
import com.torsano.visitor.model.bean.ClientInfo;
import com.torsano.visitor.model.bean.RegisterResponse;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.torsano.visitor.util.ErrorHandler;
import com.torsano.visitor.util.VisitorUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册相关操作
 *
 */
public class RegisterUtils {

    /**
     * Result 1 comes with a ClientInfo and a null error. Result 0 comes with an error message and
     * a null ClientInfo.
     */
    public interface RegisterListener {
        void onResult(int result, String error, ClientInfo clientInfo);
    }

    /**
     * Returns true only when the unit already has stored client info. It returns false for an
     * empty unit id and also once the request has been sent. The listener is called only in the
     * request case.
     */
    public static boolean startRegister2(final String unitId, String key, final RegisterListener listener) {
        Logger.d("RegisterUtils", "startRegister() unitId = " + unitId + ", key = " + key);
        if (TextUtils.isEmpty(unitId)) {
            return false;
        }
        if (SpfUtils.hasClientInfo(unitId)) {
            return true;
        }
        clearListener(key, listener);
        //生成uuid deviceId
        String savedId = SpfUtils.getGeneratedDeviceId();
        String generatedDeviceId;
        if (!TextUtils.isEmpty(savedId)) {
            generatedDeviceId = savedId;
        } else {
            generatedDeviceId = VisitorUtils.generateUuid(VisitorApp.getContext());
            SpfUtils.saveGeneratedDeviceId(generatedDeviceId);
        }
        // A final copy lets the anonymous visitor below put the id into ClientInfo.
        final String finalGeneratedDeviceId = generatedDeviceId;
        ApiFactory.getSwitchApi()
                .registerAccount(unitId, generatedDeviceId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActionVisitor(VisitorApp.getContext()) {
                           @Override
                           public void onCompletedCall(Object o) {
                               BaseResponse<RegisterResponse> response = (BaseResponse<RegisterResponse>) o;
                               handleCompleted(response);
                           }

                           @Override
                           public void onFailedCall(Object o) {
                               BaseResponse<RegisterResponse> response = (BaseResponse<RegisterResponse>) o;
                               handleFailure(response);
                           }

                           @Override
                           public void onSuccessedCall(Object o) {
                               BaseResponse<RegisterResponse> response = (BaseResponse<RegisterResponse>) o;
                               handleSuccess(response);
                           }

                           public void handleSuccess(BaseResponse<RegisterResponse> response) {
                               // A null response goes to handleFailure, which reports
                               // error_http_response_null.
                               if (response == null) {
                                   Logger.e("RegisterUtils", "onSuccessedCall() response is null.");
                                   handleFailure(response);
                                   return;
                               }
                               RegisterResponse registerResponse = response.getData();
                               // Data must be present with a non-empty account. Otherwise the
                               // response's desc is reported as the error.
                               if (registerResponse == null
                                       || TextUtils.isEmpty(registerResponse.getAccount())) {
                                   Logger.e("RegisterUtils", "onSuccessedCall() registerResponse is null.");
                                   handleFailure(response);
                                   return;
                               }
                               Logger.d("RegisterUtils", "onSuccessedCall() clientInfo.Name = "
                                       + registerResponse.getAccount()
                                       + ", generatedDeviceId = " + finalGeneratedDeviceId);
                               ClientInfo clientInfo = new ClientInfo();
                               clientInfo.setName(registerResponse.getAccount());
                               clientInfo.setUnitId(unitId);
                               clientInfo.setGeneratedDeviceId(finalGeneratedDeviceId);
                               // Saved before the listener is notified, so the client info is
                               // already stored when the listener runs.
                               SpfUtils.saveClientInfo(clientInfo);
                               notifyFinish2(1, null, clientInfo, listener);
                           }

                           public void handleFailure(BaseResponse<RegisterResponse> response) {
                               Logger.e("RegisterUtils", "onFailedCall() enter.");
                               // A non-null response reports the server's desc text; a null
                               // response reports the error_http_response_null string.
                               notifyFinish2(0, response == null ?
                                       VisitorApp.getApplication().getString(R.string.error_http_response_null)
                                       : response.getDesc(),
                                       null, listener);
                           }

                           public void handleCompleted(BaseResponse<RegisterResponse> response) {
                               Logger.e("RegisterUtils", "onCompletedCall() enter.");
                           }
                       }
                        , new ErrorHandler(VisitorApp.getContext()) {
                           @Override
                           public void showError(Throwable throwable) {
                               // Errors delivered to onError are reported as result 0 with
                               // msg_service_error.
                               Logger.e("RegisterUtils", "onError() enter.");
                               notifyFinish2(0,
                                       VisitorApp.getApplication().getString(R.string.msg_service_error),
                                       null, listener);
                           }
                       }
                );
        return false;
    }

    /**
     * A null listener is logged and ignored, so callers that only need the stored ClientInfo may
     * pass null.
     */
    public static void notifyFinish2(int result, String error, ClientInfo clientInfo, RegisterListener listener) {
        if (listener == null) {
            Logger.e("RegisterUtils", "notifyFinish() listener is null.");
            return;
        }
        listener.onResult(result, error, clientInfo);
    }

    public static void reset() {
    }

    public static void clearListener(final String key, final RegisterListener listener) {

    }
}
