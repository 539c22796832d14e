/*
 * Describes one talkback contact: name, phone, type, the first-call name, an elderly flag and
 * which unit receives calls. Most setters return this so calls can be chained, but setOldPerson,
 * setFirstCallName and setHasFirst return nothing and end a chain. isDevice reads isCall to tell
 * whether this device itself takes the call.
 */
package com.torsano.oeshop.models;

public class TalkbackConfig {
    String name;
    String telephone;
    int type;
    String typeDesc;
    /**
     * Read and written through getFirstCallName and setFirstCallName. toString leaves it and
     * oldPerson out.
     */
    String fristCallName;
    boolean oldPerson;
    int isCall;  //  1:用户半径接受，-1：本机接收
    /**
     * An int field defaults to 0, so a new object counts as the first unit until setIsFirst is
     * called.
     */
    int isFirst; // 1：一号机，0，2：二号机
    boolean hasFirst; //  强制是否有一号机

    public boolean isOldPerson() {
        return oldPerson;
    }

    public void setOldPerson(boolean oldPerson) {
        this.oldPerson = oldPerson;
    }

    public String getFirstCallName() {
        return fristCallName;
    }

    public void setFirstCallName(String fristCallName) {
        this.fristCallName = fristCallName;
    }

    public boolean getHasFirst() {
        return hasFirst;
    }

    public void setHasFirst(boolean hasFirst) {
        this.hasFirst = hasFirst;
    }

    public String getName() {
        return name;
    }

    public TalkbackConfig setName(String name) {
        this.name = name;
        return this;
    }

    public String getTelephone() {
        return telephone;
    }

    public TalkbackConfig setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public int getType() {
        return type;
    }

    public TalkbackConfig setType(int type) {
        this.type = type;
        return this;

    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public TalkbackConfig setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
        return this;
    }

    public int getIsCall() {
        return isCall;
    }

    public TalkbackConfig setIsCall(int isHearing) {
        this.isCall = isHearing;
        return this;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public TalkbackConfig setIsFirst(int isFirst) {
        this.isFirst = isFirst;
        return this;
    }

    /**
     * True only when isCall is exactly -1. The default 0 and the value 1 both give false.
     */
    public boolean isDevice() {
        return isCall == -1;
    }

    @Override
    public String toString() {
        return "TalkbackConfig{" +
                "name='" + name + '\'' +
                ", telephone='" + telephone + '\'' +
                ", type=" + type +
                ", typeDesc='" + typeDesc + '\'' +
                ", isCall=" + isCall +
                ", isFirst=" + isFirst +
                ", hasFirst=" + hasFirst +
                '}';
    }
}
