/*
 * Adds one string-keyed map to BaseRequest; setMap keeps the caller's map reference, and getMap
 * returns it unchanged.
 */
package com.torsano.oeshop.reactnative.model;

import com.torsano.cbase.http.BaseRequest;

import java.util.Map;

public class NativeCommonRequest extends BaseRequest {

    private Map<String,Object> tienMap;

    public Map<String, Object> getMap() {
        return tienMap;
    }

    public void setMap(Map<String, Object> map) {
        this.tienMap = map;
    }
}
