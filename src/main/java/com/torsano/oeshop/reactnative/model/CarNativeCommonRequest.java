/*
 * Adds one string-keyed map to SignedRequest; setMap stores the caller's map reference and getMap
 * returns that same reference.
 */
package com.torsano.oeshop.reactnative.model;

import com.torsano.oeshop.base.SignedRequest;

import java.util.Map;

public class CarNativeCommonRequest extends SignedRequest {

    private Map<String,Object> tienMap;

    public Map<String, Object> getMap() {
        return tienMap;
    }

    public void setMap(Map<String, Object> map) {
        this.tienMap = map;
    }
}
