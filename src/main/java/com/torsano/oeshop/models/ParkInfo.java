/*
 * Describes one park: its name, a list of RateInfo entries and four network settings held as
 * strings.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ParkInfo implements Serializable {
    private String park;
    private List<RateInfo> rates;
    /**
     * These four fields are public as well as having setters, so code can change them without
     * going through the accessors.
     */
    public String password;
    /**
     * port is text, so it must be parsed before it is used as a number.
     */
    public String port;
    public String ssid;
    public String gateway_ip;

    public String getPark() {
        return park;
    }

    public void setPark(String park) {
        this.park = park;
    }

    public List<RateInfo> getRates() {
        return rates;
    }

    public void setRates(List<RateInfo> rates) {
        this.rates = rates;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getGateway_ip() {
        return gateway_ip;
    }

    public void setGateway_ip(String gateway_ip) {
        this.gateway_ip = gateway_ip;
    }
}
