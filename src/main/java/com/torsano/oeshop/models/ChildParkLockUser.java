/*
 * Serializable record of a phone number, a flag and an image string. Its fields are public and
 * also wrapped in getters and setters, so callers may use either path.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ChildParkLockUser implements Serializable {
    public String phoneNumber;
    public String flag;
    public String image;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
