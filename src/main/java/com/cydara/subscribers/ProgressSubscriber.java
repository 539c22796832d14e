/*
 * Observer that forwards results to a SubscriberListener and disposes its subscription on every
 * value, completion or error. It also reports path outcomes to the service hub: a delivered value
 * clears all recorded paths, and a failure adds the current one. onSubscribe only stores the
 * Disposable, so the caller must call onSubscriberStart to post the progress message. Connection
 * failures go to an optional OnRetryListener instead of the listener.
 */
package com.cydara.subscribers;

import android.util.Log;

import com.cydara.http.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.NoSuchAlgorithmException;

/**
 * 用于在Http请求开始时，通知显示进度
 * 调用者自己对请求数据进行处理
 */
public class ProgressSubscriber<T> implements Observer<T> {

    private static final String TAG = "ProgressSubscriber";

    private ProgressHandler handler;
    private SubscriberListener subscriberListener;

    private Disposable disposable;

    private OnRetryListener onRetryListener;

    /**
     * @param subscriberListener
     */
    public ProgressSubscriber(SubscriberListener subscriberListener) {
        this.subscriberListener = subscriberListener;
        handler = new ProgressHandler(subscriberListener);
    }

    /**
     * 关闭
     */
    public void closeSubscriber() {
        // Disposes only once: later calls see isDisposed and skip both the dispose and the GC
        // request.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            Log.e("wxy","is gc");
            System.gc();
        }
    }

    /**
     * 开始订阅
     */
    public void onSubscriberStart() {

        if (handler != null)
            // 1：显示进度
            handler.obtainMessage(1).sendToTarget();
    }

    /**
     * 完成
     */
    @Override
    public void onComplete() {
        closeSubscriber();
    }

    /**
     * 对Http异常进行处理
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        closeSubscriber();
        try {
            // This is only a test. A message that parses as an integer is treated as a server
            // error code and passed on as is, while a null or non-numeric message falls into the
            // catch.
            Integer.valueOf(e.getMessage());
            if (subscriberListener != null){
                subscriberListener.onError(e.getMessage(),e);
            }

        } catch (Exception e1) {
            // Socket, timeout and connect failures never reach subscriberListener. They only
            // trigger onRetry, and any exception it throws is logged and dropped.
            if (e instanceof SocketException || e instanceof SocketTimeoutException || e instanceof ConnectException) {
                HttpMethods.getInstance().getServiceHub().addRunedPath();
                if (onRetryListener != null) {
                    try {
                        onRetryListener.onRetry();
                    } catch (Exception e2) {
                        Log.e(TAG, "Throwable:__onRetry" + e.toString());
                    }
                }
            } else {
                Log.e(TAG, "Throwable:" + e.toString());
                HttpMethods.getInstance().getServiceHub().addRunedPath();
                if (subscriberListener != null)
                    subscriberListener.onError("30401003",e);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        // Each value disposes the subscription and clears the recorded failed paths before the
        // listener sees it.
        closeSubscriber();
        //异步操作执行成功，清除无效地址
        HttpMethods.getInstance().getServiceHub().clearAllPath();
        if (subscriberListener != null) {
            subscriberListener.onNext(t);
        }

    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }


    public interface OnRetryListener {
        void onRetry() throws UnsupportedEncodingException, NoSuchAlgorithmException;
    }

}
