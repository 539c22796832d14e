/*
 * Serializable request holding a token, an int id and an int type.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RentHouseUpdateRequest implements Serializable {
    /**
     * All three fields are public, so direct field writes and the setters change the same values.
     */
    public String token;
    public int id;
    public int type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
