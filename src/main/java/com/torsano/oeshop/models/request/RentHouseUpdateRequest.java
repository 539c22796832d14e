package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RentHouseUpdateRequest implements Serializable {
    public String token;
    public String id;
    public String type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
