package com.torsano.oepay.core.pay;

public enum PayType {
    ALI, ALI_WAP, BALANCE, LIFEPAY, PADDB, POINTS, UNION, WX
}
