/*
 * Model holding one lotterys string, with a getter, a setter and a toString that prints the value
 * inside quotes.
 */
package com.torsano.oeshop.models;

import com.torsano.cbase.http.BaseModel;

public class UserLotteryBean extends BaseModel {
    private String lotterys;

    @Override
    public String toString() {
        // A null value prints as lotterys='null'.
        return "UserLotteryBean{" +
                "lotterys='" + lotterys + '\'' +
                '}';
    }

    public String getLotterys() {
        return lotterys;
    }

    public void setLotterys(String lotterys) {
        this.lotterys = lotterys;
    }
}
