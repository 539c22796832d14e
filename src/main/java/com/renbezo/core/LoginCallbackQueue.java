/*
 * Gathers callers that need a login token so that one SDK login serves them all. login answers at
 * once when the app view model already holds a token. Otherwise the caller joins the shared queue,
 * and a caller that finds the queue empty also starts loginSDK. The success or error of that login
 * drains the queue into each waiting listener. Queue changes happen under the class lock.
 */
package com.renbezo.core;

import android.text.TextUtils;

import com.ex.videosdk.base.BCApplication;
import com.ex.videosdk.bean.TokenBean;
import com.ex.videosdk.service.listener.OnApiCallbackListener;
import com.talledor.common.network.base.AppException;

import java.util.LinkedList;

public class LoginCallbackQueue {

    public static final LinkedList<OnApiCallbackListener<String>> pendingListeners = new LinkedList<>();

    public static LinkedList getPendingListeners() {
        return pendingListeners;
    }

    public static void login(final OnApiCallbackListener<String> listener) {
        synchronized (LoginCallbackQueue.class) {
            String token = ViewModels.getAppViewModel().getToken().getValue();
            if (!TextUtils.isEmpty(token)) {
                listener.onSuccess(ViewModels.getAppViewModel().getToken().getValue());
                return;
            }
            synchronized (LoginCallbackQueue.class) {
                if (pendingListeners.isEmpty()) {
                    // push inserts at the head and removeFirst takes from the head, so listeners
                    // that join later are served first.
                    pendingListeners.push(listener);
                    // Only the first waiting caller triggers the login; the rest are served from the queue
                    BCApplication.appViewModelInstance.loginSDK(new OnApiCallbackListener<TokenBean>() {
                        @Override
                        public void onSuccess(TokenBean data) {
                            // Each listener is removed under the lock before it is called, so a
                            // listener queued during draining is still picked up by this loop.
                            while (!getPendingListeners().isEmpty()) {
                                synchronized (LoginCallbackQueue.class) {
                                    OnApiCallbackListener<String> pendingListener = (OnApiCallbackListener<String>) getPendingListeners().removeFirst();
                                    pendingListener.onSuccess(data.getToken());
                                }
                            }
                        }


                        @Override
                        public void onError(AppException error) {
                            // After the error is logged with its code and message, every waiting
                            // listener receives the same AppException.
                            VideoLogger.error(String.format("登录异常, code: %s, msg: %s", error.getErrCode(), error.getErrorMsg()));
                            while (!getPendingListeners().isEmpty()) {
                                synchronized (LoginCallbackQueue.class) {
                                    OnApiCallbackListener<String> pendingListener = (OnApiCallbackListener<String>) getPendingListeners().removeFirst();
                                    pendingListener.onError(error);
                                }
                            }
                        }
                    });
                } else {
                    pendingListeners.push(listener);
                }
            }
        }
    }

}
