/*
 * Maps ParkLock objects to and from the PARK_LOCK SQLite table for the greenDAO AbstractDao base
 * class, which calls these hooks when it inserts, loads or updates rows. createTable and dropTable
 * manage the schema, bindValues writes an entity into statement parameters, and readKey and
 * readEntity rebuild a key or an entity from cursor columns. Every method relies on the same
 * column order, from ordinal 0 for _id to 7 for DEVICE_NUMBER, so the Properties, the CREATE
 * statement, the bind indexes and the cursor offsets must change together.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PARK_LOCK".
 */
public class ParkLockDao extends AbstractDao<ParkLock, Long> {

    public static final String TABLENAME = "PARK_LOCK";

    /**
     * Properties of entity ParkLock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: the cursor offset in readEntity, and one less than
         * the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ParkinglockId = new Property(1, String.class, "parkinglockId", false, "PARKINGLOCK_ID");
        public final static Property RemarkName = new Property(2, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property Flag = new Property(3, String.class, "flag", false, "FLAG");
        /**
         * The only numeric column besides the key; it has no NOT NULL, so it can hold NULL.
         */
        public final static Property BatteryPercent = new Property(4, Integer.class, "batteryPercent", false, "BATTERY_PERCENT");
        public final static Property MacCode = new Property(5, String.class, "macCode", false, "MAC_CODE");
        public final static Property Xid = new Property(6, String.class, "xid", false, "XID");
        public final static Property DeviceNumber = new Property(7, String.class, "deviceNumber", false, "DEVICE_NUMBER");
    }

    public ParkLockDao(DaoConfig config) {
        super(config);
    }

    public ParkLockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if PARK_LOCK already exists; with true it is
        // skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint; every other column accepts NULL, which matches the all-object
        // fields of ParkLock.
        db.execSQL("CREATE TABLE " + constraint + "\"PARK_LOCK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"PARKINGLOCK_ID\" TEXT," + // 1: parkinglockId
                "\"REMARK_NAME\" TEXT," + // 2: remarkName
                "\"FLAG\" TEXT," + // 3: flag
                "\"BATTERY_PERCENT\" INTEGER," + // 4: batteryPercent
                "\"MAC_CODE\" TEXT," + // 5: macCode
                "\"XID\" TEXT," + // 6: xid
                "\"DEVICE_NUMBER\" TEXT);"); // 7: deviceNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARK_LOCK\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ParkLock entity) {
        // The statement is reused, so old bindings are cleared first; a null field then becomes
        // NULL instead of the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id means NULL, and the AUTOINCREMENT key makes SQLite assign one.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String parkinglockId = entity.getParkinglockId();
        if (parkinglockId != null) {
            stmt.bindString(2, parkinglockId);
        }

        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(3, remarkName);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(4, flag);
        }

        Integer batteryPercent = entity.getBatteryPercent();
        if (batteryPercent != null) {
            // The Integer is widened to long for bindLong; readEntity reads it back with getInt.
            stmt.bindLong(5, batteryPercent);
        }

        String macCode = entity.getMacCode();
        if (macCode != null) {
            stmt.bindString(6, macCode);
        }

        String xid = entity.getXid();
        if (xid != null) {
            stmt.bindString(7, xid);
        }

        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(8, deviceNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where PARK_LOCK's columns start in the row, 0 for a plain query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ParkLock readEntity(Cursor cursor, int offset) {
        // Every column, batteryPercent included, is checked with isNull so that SQL NULL becomes a
        // Java null rather than a default value.
        ParkLock entity = new ParkLock( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parkinglockId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remarkName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // flag
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // batteryPercent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // macCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // xid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // deviceNumber
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ParkLock entity, int offset) {
        // Same mapping as the constructor-based readEntity, applied to an existing object; both
        // must keep the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParkinglockId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemarkName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBatteryPercent(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMacCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setXid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(ParkLock entity, long rowId) {
        // Stores the row id SQLite assigned so that later updates and deletes of this object find
        // its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ParkLock entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update PARK_LOCK rows.
        return true;
    }

}
