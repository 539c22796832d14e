package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class AuthData implements Serializable {
    private List<com.torsano.greendao.House> rooms;
    private List<com.torsano.greendao.Permission> rights;

    public List<com.torsano.greendao.House> getRooms() {
        return rooms;
    }

    public void setRooms(List<com.torsano.greendao.House> rooms) {
        this.rooms = rooms;
    }

    public List<com.torsano.greendao.Permission> getRights() {
        return rights;
    }

    public void setRights(List<com.torsano.greendao.Permission> rights) {
        this.rights = rights;
    }

    public static class House implements Serializable {
    }

    public static class Permission implements Serializable {
        private Permission.RssiArray dcPower;
        private String uid;
        private String right;

        public Permission.RssiArray getDcPower() {
            return dcPower;
        }

        public void setDcPower(Permission.RssiArray dcPower) {
            this.dcPower = dcPower;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public static class RssiArray implements Serializable {
        }
    }
}
