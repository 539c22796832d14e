/*
 * Wraps an order result in a nested Data object that holds a serial number, an int id and an int
 * amount.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;
import java.util.ArrayList;

public class GetOrderResponse implements Serializable {
    /**
     * data stays null until setData is called, so a caller must check it before reading the serial
     * number, id or amount.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String serialNo;
        private int id;
        /**
         * amount is an int, so it holds only whole values.
         */
        private int amount;

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    public static class PaymentInfo implements Serializable {
    }
}
