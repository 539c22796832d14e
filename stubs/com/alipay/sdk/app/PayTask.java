// Stand-in for the Alipay payment SDK (not served): no payment is made; pay() answers that the user cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * 结果格式同支付宝: resultStatus={6001};memo={...};result={}, 6001表示用户取消.
     */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
