/*
 * Entity for the AUTH table holding only an id, null until AuthDao stores the row id after insert.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "AUTH".
 */
public class Auth implements Serializable {

    private Long id;

    public Auth() {
    }

    public Auth(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
