package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "LETTER_BOX_RECORD".
 */
public class LetterBoxRecord implements Serializable {

    private Long id;
    private String xid;
    private String openType;
    private String openTimeBegin;
    private String room;
    private String telephone;

    public LetterBoxRecord() {
    }

    public LetterBoxRecord(Long id, String xid, String openType, String openTimeBegin, String room, String telephone) {
        this.id = id;
        this.xid = xid;
        this.openType = openType;
        this.openTimeBegin = openTimeBegin;
        this.room = room;
        this.telephone = telephone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenTimeBegin() {
        return openTimeBegin;
    }

    public void setOpenTimeBegin(String openTimeBegin) {
        this.openTimeBegin = openTimeBegin;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
