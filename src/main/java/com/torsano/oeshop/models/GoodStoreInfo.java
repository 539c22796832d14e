/*
 * Holds public fields for one merchant's contact, location, description and picture details, all
 * strings except the int merchantId.
 */
package com.torsano.oeshop.models;

public class GoodStoreInfo {
    public String contactNum;
    public String lat;
    public String lng;
    public String merchantAddr;


    public String merchantBrief;

    public String merchantDisdance;

    public int merchantId;
    public String merchantName;

    public String merchantSmallPic;

    public String validNum;

}
