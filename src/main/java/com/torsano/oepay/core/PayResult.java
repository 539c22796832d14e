/*
 * Carries the outcome of a payment as three strings: a result code, a message and a memo.
 * AlipayResultParser fills all three from the Alipay result string. memo has no getter and shows
 * only through toString.
 */
package com.torsano.oepay.core;

import java.io.Serializable;

public class PayResult implements Serializable {

    private static final long serialVersionUID = -1202245424870854237L;

    private String            resultCode;

    private String            msg;

    private String            memo;

    public PayResult() {
        super();
    }

    /**
     * Fields these constructors leave unset stay null, and toString prints them as "null".
     */
    public PayResult(String resultCode) {
        super();
        this.resultCode = resultCode;
    }

    public PayResult(String resultCode, String msg) {
        super();
        this.resultCode = resultCode;
        this.msg = msg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public String toString() {
        return "{resultCode:" + resultCode + ",msg:" + msg + ",memo:" + memo + "}";
    }
}
