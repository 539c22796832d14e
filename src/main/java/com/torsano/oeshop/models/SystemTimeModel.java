/*
 * Response holder with a code, a description and an untyped data payload.
 */
package com.torsano.oeshop.models;

import com.torsano.cbase.http.BaseModel;

public class SystemTimeModel extends BaseModel {

    public String code;
    public String desc;
    public Object data;
}
