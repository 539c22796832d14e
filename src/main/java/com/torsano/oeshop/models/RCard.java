/*
 * Pairs an order string with a money amount held as a double, which can carry binary rounding
 * error; for example 0.1 + 0.2 gives 0.30000000000000004.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class RCard implements Serializable {
    private String order;
    private double money;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
