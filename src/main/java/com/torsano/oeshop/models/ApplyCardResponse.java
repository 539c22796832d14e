package com.torsano.oeshop.models;

import java.io.Serializable;

public class ApplyCardResponse implements Serializable {
    private ApplyCardResponse.Data data;
    private String code;
    private String desc;

    public ApplyCardResponse.Data getData() {
        return data;
    }

    public void setData(ApplyCardResponse.Data data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static class Data implements Serializable {
        private String receipt;

        public String getReceipt() {
            return receipt;
        }

        public void setReceipt(String receipt) {
            this.receipt = receipt;
        }
    }
}
