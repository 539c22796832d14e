/*
 * A Serializable base whose toJson serializes the object's runtime class with a default Gson, so
 * fields declared in subclasses are included.
 */
package com.torsano.router.model.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class JsonBean implements Serializable {

    public String toJson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        Gson gson = gsonBuilder.create();

        return gson.toJson(this);
    }
}
