/*
 * Serializable entity with a single nullable Long id, left null until an insert through
 * PushRecordDao writes the generated row id back.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "PUSH_RECORD".
 */
public class PushRecord implements Serializable {

    private Long id;

    public PushRecord() {
    }

    public PushRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
