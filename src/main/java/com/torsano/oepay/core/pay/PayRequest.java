package com.torsano.oepay.core.pay;

import android.app.Activity;
import com.torsano.oepay.channel.alipay.AlipayResultParser;
import com.torsano.oeshop.component.family.activity.PayForClientActivity;
import java.io.Serializable;

public class PayRequest implements Serializable {
    private PayType payType;
    private AlipayResultParser callback;
    private String activity;
    private String orderInfo;
    private Activity currentActivity;
    private String payInfo;
    private String url;

    public PayRequest() {
    }

    public PayRequest(Activity currentActivity, String payInfo) {
        this.currentActivity = currentActivity;
        this.payInfo = payInfo;
    }

    public PayRequest(PayForClientActivity arg0, String url) {
        this.url = url;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public AlipayResultParser getCallback() {
        return callback;
    }

    public void setCallback(AlipayResultParser callback) {
        this.callback = callback;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void execute() {
    }
}
