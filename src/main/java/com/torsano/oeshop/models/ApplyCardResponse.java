/*
 * A response whose payload type parameter is the nested Data class, which holds one receipt
 * string.
 */
package com.torsano.oeshop.models;

import com.torsano.cbase.http.BaseResponse;
import java.io.Serializable;

public class ApplyCardResponse extends BaseResponse<ApplyCardResponse.Data> implements Serializable {

    /**
     * Data keeps receipt private behind a getter and setter. receipt is null until set.
     */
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
