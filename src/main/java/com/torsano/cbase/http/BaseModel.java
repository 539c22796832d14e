/*
 * Serializable base whose toJson writes the object's fields, subclass fields included, through a
 * new Gson instance.
 */
package com.torsano.cbase.http;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 请求与返回数据模型的基类.
 */
public class BaseModel implements Serializable {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
