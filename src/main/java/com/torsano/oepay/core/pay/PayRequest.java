/*
 * Runs one payment request off the main thread and reports back on it. execute hands this request
 * to PayDispatcher.dispatchPay on a new worker thread. It then posts either the parsed result or
 * the caught exception to the main looper, where the callback field handles it. Activity and order
 * string are fixed at construction, but pay type and callback are mutable and shared with the
 * worker, so set them before execute.
 */
package com.torsano.oepay.core.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.torsano.oepay.core.PayDispatcher;

/**
 * 向支付渠道发起支付: 渠道调用在后台线程执行, 结果经 callback 解析后在主线程回调
 */
public class PayRequest {

    private final Activity activity;
    private final String orderInfo;
    private PayType payType;
    /**
     * Read inside each posted runnable when it runs on the main thread; when null, neither
     * parseResult, onResult nor onException is called.
     */
    private BasePayResultParser callback;

    public PayRequest(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public BasePayResultParser getCallback() {
        return callback;
    }

    public void setCallback(BasePayResultParser callback) {
        this.callback = callback;
    }

    public void execute() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks the worker thread; any Exception thrown here goes to onException,
                    // while an Error ends the thread with no callback at all.
                    final Object result = PayDispatcher.dispatchPay(PayRequest.this);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // Parsing and delivery both run on the main thread, outside the
                                // try above, so anything they throw never reaches onException.
                                callback.onResult(callback.parseResult(result));
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onException(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }
}
