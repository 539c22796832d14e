/*
 * Carries two text values, customerHotline and serviceTimeDesc, through plain getters and setters
 * with no checks, so either may be null or empty.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CustomerService implements Serializable {
    private String customerHotline;
    private String serviceTimeDesc;

    public String getCustomerHotline() {
        return customerHotline;
    }

    public void setCustomerHotline(String customerHotline) {
        this.customerHotline = customerHotline;
    }

    public String getServiceTimeDesc() {
        return serviceTimeDesc;
    }

    public void setServiceTimeDesc(String serviceTimeDesc) {
        this.serviceTimeDesc = serviceTimeDesc;
    }
}
