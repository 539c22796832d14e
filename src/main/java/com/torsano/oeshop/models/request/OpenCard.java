/*
 * Serializable request holding a plate, int park and type values, a contact telephone and name, an
 * xid, and room, building and room_id strings. Every field is set on its own through its setter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class OpenCard implements Serializable {
    private String plate;
    private int park;
    private String telephone;
    private String xid;
    private String name;
    /**
     * A plain int with no allowed values defined in this class, so any int, including the default
     * 0, passes through.
     */
    private int type;
    /**
     * room and room_id are separate fields, so setting one does not update the other.
     */
    private String room;
    private String build;
    /**
     * The underscore carries into the accessors, so under the JavaBeans naming rule tools read
     * this property as room_id rather than a camel-case form.
     */
    private String room_id;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getPark() {
        return park;
    }

    public void setPark(int park) {
        this.park = park;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
