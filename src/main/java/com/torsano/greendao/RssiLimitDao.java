package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "RSSI_LIMIT".
 */
public class RssiLimitDao extends AbstractDao<RssiLimit, Long> {

    public static final String TABLENAME = "RSSI_LIMIT";

    /**
     * Properties of entity RssiLimit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property lists ordinal, Java type, property name, primary-key flag and column name.
         * Only Id is the key, and the four Integer properties map to INTEGER columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UnitId = new Property(1, String.class, "unitId", false, "UNIT_ID");
        public final static Property DoorNo = new Property(2, Integer.class, "doorNo", false, "DOOR_NO");
        public final static Property DoorPublic = new Property(3, Integer.class, "doorPublic", false, "DOOR_PUBLIC");
        public final static Property BluetoothRssi = new Property(4, Integer.class, "bluetoothRssi", false, "BLUETOOTH_RSSI");
        public final static Property WifiRssi = new Property(5, Integer.class, "wifiRssi", false, "WIFI_RSSI");
    }

    public RssiLimitDao(DaoConfig config) {
        super(config);
    }

    public RssiLimitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is added when ifNotExists is true, so repeating the call on an existing
        // table does not fail.
        db.execSQL("CREATE TABLE " + constraint + "\"RSSI_LIMIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"UNIT_ID\" TEXT," + // 1: unitId
                "\"DOOR_NO\" INTEGER," + // 2: doorNo
                "\"DOOR_PUBLIC\" INTEGER," + // 3: doorPublic
                "\"BLUETOOTH_RSSI\" INTEGER," + // 4: bluetoothRssi
                "\"WIFI_RSSI\" INTEGER);"); // 5: wifiRssi
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RSSI_LIMIT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RssiLimit entity) {
        // Clearing first matters because greenDAO reuses the statement: a skipped null field must
        // read as NULL, not as the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving id unbound when it is null makes SQLite generate the row id on insert.
            stmt.bindLong(1, id);
        }

        String unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindString(2, unitId);
        }

        Integer doorNo = entity.getDoorNo();
        if (doorNo != null) {
            // The Integer is widened to long for bindLong. For example, a doorNo of 3 is bound as
            // 3L and read back by getInt as 3.
            stmt.bindLong(3, doorNo);
        }

        Integer doorPublic = entity.getDoorPublic();
        if (doorPublic != null) {
            stmt.bindLong(4, doorPublic);
        }

        Integer bluetoothRssi = entity.getBluetoothRssi();
        if (bluetoothRssi != null) {
            stmt.bindLong(5, bluetoothRssi);
        }

        Integer wifiRssi = entity.getWifiRssi();
        if (wifiRssi != null) {
            stmt.bindLong(6, wifiRssi);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset; a NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RssiLimit readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, offset + 0 through offset + 5. The isNull
        // checks are what keep a NULL column as null, since getLong and getInt return plain
        // numbers.
        RssiLimit entity = new RssiLimit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // unitId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // doorNo
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // doorPublic
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // bluetoothRssi
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // wifiRssi
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RssiLimit entity, int offset) {
        // Overwrites every field of the given entity from the row, id included, in the same column
        // order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnitId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDoorNo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDoorPublic(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBluetoothRssi(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setWifiRssi(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(RssiLimit entity, long rowId) {
        // Example: an entity inserted with a null id and stored as row 12 gets id 12, and 12 is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RssiLimit entity) {
        // A null entity yields a null key, and so does an entity that has not been inserted yet,
        // because its id is still unset.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
