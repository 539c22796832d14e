/*
 * Wraps a list of PaymentInfo entries, each with a pay term, an integer status, an integer amount,
 * a string id and a double total. The list is stored as given and is null when it was never set,
 * so callers must check it before iterating.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertyFeeResponse implements Serializable {
    private List<PaymentInfo> data;

    public List<PaymentInfo> getData() {
        return data;
    }

    public void setData(List<PaymentInfo> data) {
        this.data = data;
    }

    public static class PaymentInfo implements Serializable {
        private String payTerm;
        /**
         * A primitive int, so an unset status reads as 0 and looks the same as a real status of 0.
         */
        private int payStatus;
        /**
         * amount is an int and totalAmount is a double, and nothing here computes one from the
         * other.
         */
        private int amount;
        private String id;
        /**
         * As a double it can carry rounding error; for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double totalAmount;

        public String getPayTerm() {
            return payTerm;
        }

        public void setPayTerm(String payTerm) {
            this.payTerm = payTerm;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
