/*
 * Holds a message, a plate and a mobile string, each with a private field, a getter and a setter.
 * None is validated.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CarNotify implements Serializable {
    private String message;
    private String plate;
    private String mobile;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
