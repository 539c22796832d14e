/*
 * Fixed set of payment channels, each bound to the constant string id that getPayTypeId returns.
 */
package com.torsano.oepay.core.pay;

/**
 * 支付方式, payTypeId 为接口中的支付方式编号
 */
public enum PayType {
    ALI("1"), WX("2"), UNION("3"), ALI_WAP("4"), LIFEPAY("5"), BALANCE("6"), POINTS("7"), PADDB("8");

    private final String payTypeId;

    PayType(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getPayTypeId() {
        return payTypeId;
    }
}
