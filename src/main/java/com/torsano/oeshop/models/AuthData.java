/*
 * Holds two lists, rooms of House and rights of Permission. Both stay null until set, and each
 * setter stores the given reference without copying it.
 */
package com.torsano.oeshop.models;

import com.torsano.greendao.House;
import com.torsano.greendao.Permission;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the stored lists and their House and
 * Permission elements are serializable too.
 */
public class AuthData implements Serializable {
    private List<House> rooms;
    private List<Permission> rights;

    public List<House> getRooms() {
        return rooms;
    }

    public void setRooms(List<House> rooms) {
        this.rooms = rooms;
    }

    public List<Permission> getRights() {
        return rights;
    }

    public void setRights(List<Permission> rights) {
        this.rights = rights;
    }
}
