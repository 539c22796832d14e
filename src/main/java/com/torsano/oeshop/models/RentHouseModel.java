/*
 * Serializable summary of one rental listing: id, first image, three house-type strings, rental
 * type and rent, each with a plain getter and setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class RentHouseModel implements Serializable {
    private int id;
    private String firstImg;
    /**
     * Held as a String here, while RentHuoseInfoBean.RentOrder holds houseType1 as an int, so
     * moving this value between the two types needs a conversion.
     */
    private String houseType1;
    private String houseType2;
    private String houseType3;
    private int rentalType;
    /**
     * Primitive int, 0 until set; this class fixes no unit for it.
     */
    private int rent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstImg() {
        return firstImg;
    }

    public void setFirstImg(String firstImg) {
        this.firstImg = firstImg;
    }

    public String getHouseType1() {
        return houseType1;
    }

    public void setHouseType1(String houseType1) {
        this.houseType1 = houseType1;
    }

    public String getHouseType2() {
        return houseType2;
    }

    public void setHouseType2(String houseType2) {
        this.houseType2 = houseType2;
    }

    public String getHouseType3() {
        return houseType3;
    }

    public void setHouseType3(String houseType3) {
        this.houseType3 = houseType3;
    }

    public int getRentalType() {
        return rentalType;
    }

    public void setRentalType(int rentalType) {
        this.rentalType = rentalType;
    }

    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }
}
