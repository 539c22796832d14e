/*
 * Serializable holder for one PERMISSION row keyed by uid, with two fields that are not columns: a
 * list of DoorValid rows loaded on demand and a table of signal limits. The list is loaded by
 * getDoorValid through the DaoSession that __setDaoSession stores, so that setter must run before
 * the first get for the query to happen. resetDoorValid clears the list so that the next get
 * queries again, and setDoorValid replaces it by hand.
 */
package com.torsano.greendao;

import java.io.Serializable;
import java.util.List;

/**
 * Entity mapped to table "PERMISSION".
 */
public class Permission implements Serializable {

    private String uid;
    private String showName;
    private String showTelephone;
    private String hwver;
    private String bluetoothPower;
    private String wifiPower;
    private String right;
    private String bname;
    private String wssid;
    private String wpassword;
    private String wport;
    /**
     * Null means not yet loaded; getDoorValid fills it and resetDoorValid clears it again.
     */
    private List<DoorValid> doorValid;
    /** Signal limits of the doors, as sent by the server; not stored. */
    private RssiArray dcPower;
    /**
     * Marked transient so that the session is not serialized with the entity; a deserialized copy
     * has a null session and getDoorValid then returns only the list already held.
     */
    private transient DaoSession daoSession;

    public Permission() {
    }

    /**
     * The relation and dcPower are not parameters here; they start null and are filled by
     * getDoorValid or the setters.
     */
    public Permission(String uid, String showName, String showTelephone, String hwver, String bluetoothPower, String wifiPower, String right, String bname, String wssid, String wpassword, String wport) {
        this.uid = uid;
        this.showName = showName;
        this.showTelephone = showTelephone;
        this.hwver = hwver;
        this.bluetoothPower = bluetoothPower;
        this.wifiPower = wifiPower;
        this.right = right;
        this.bname = bname;
        this.wssid = wssid;
        this.wpassword = wpassword;
        this.wport = wport;
    }

    /** called internally by the DAO when the entity is loaded or inserted */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowTelephone() {
        return showTelephone;
    }

    public void setShowTelephone(String showTelephone) {
        this.showTelephone = showTelephone;
    }

    public String getHwver() {
        return hwver;
    }

    public void setHwver(String hwver) {
        this.hwver = hwver;
    }

    public String getBluetoothPower() {
        return bluetoothPower;
    }

    public void setBluetoothPower(String bluetoothPower) {
        this.bluetoothPower = bluetoothPower;
    }

    public String getWifiPower() {
        return wifiPower;
    }

    public void setWifiPower(String wifiPower) {
        this.wifiPower = wifiPower;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getWssid() {
        return wssid;
    }

    public void setWssid(String wssid) {
        this.wssid = wssid;
    }

    public String getWpassword() {
        return wpassword;
    }

    public void setWpassword(String wpassword) {
        this.wpassword = wpassword;
    }

    public String getWport() {
        return wport;
    }

    public void setWport(String wport) {
        this.wport = wport;
    }

    /** To-many relationship, resolved on first access from DOOR_VALID by uid. */
    public List<DoorValid> getDoorValid() {
        // Without a session, such as for an entity built by hand, no query runs and the current
        // field value, possibly null, is returned.
        if (doorValid == null && daoSession != null) {
            // The query runs outside the lock, so two threads may both query; the check inside the
            // lock keeps the first list stored, and both callers then return that same list.
            List<DoorValid> doorValidNew = daoSession.getDoorValidDao()._queryPermission_DoorValid(uid);
            synchronized (this) {
                if (doorValid == null) {
                    doorValid = doorValidNew;
                }
            }
        }
        return doorValid;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDoorValid() {
        // Synchronized so that the reset cannot interleave with the store inside getDoorValid.
        doorValid = null;
    }

    /**
     * Only changes what getDoorValid returns; nothing is written to the DOOR_VALID table.
     */
    public void setDoorValid(List<DoorValid> doorValid) {
        this.doorValid = doorValid;
    }

    public RssiArray getDcPower() {
        return dcPower;
    }

    public void setDcPower(RssiArray dcPower) {
        this.dcPower = dcPower;
    }

    /**
     * A table: key holds the column names, each row of value one door.
     */
    public static class RssiArray implements Serializable {
        /**
         * Column names: cell i of each row in value belongs to key[i].
         */
        private String[] key;
        /**
         * Rows are Object arrays, so readers must cast each cell to the type they expect.
         */
        private List<Object[]> value;

        public String[] getKey() {
            return key;
        }

        public void setKey(String[] key) {
            this.key = key;
        }

        public List<Object[]> getValue() {
            return value;
        }

        public void setValue(List<Object[]> value) {
            this.value = value;
        }
    }
}
