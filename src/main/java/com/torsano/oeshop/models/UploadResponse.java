/*
 * Upload reply with a code, a description and a string data field.
 */
package com.torsano.oeshop.models;

import com.torsano.cbase.http.BaseModel;

public class UploadResponse extends BaseModel {
    public String code;
    public String desc;
    public String data;
}
