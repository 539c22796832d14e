/*
 * Maps ParkLockRecord objects to and from the PARK_LOCK_RECORD SQLite table for the greenDAO
 * AbstractDao base class, which calls these hooks when it inserts, loads or updates rows. Schema
 * creation and removal, parameter binding in bindValues, and cursor reading in readKey and
 * readEntity all use one column order, from ordinal 0 for _id to 7 for PHONE_NUMBER. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity, and getKey later returns it.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PARK_LOCK_RECORD".
 */
public class ParkLockRecordDao extends AbstractDao<ParkLockRecord, Long> {

    public static final String TABLENAME = "PARK_LOCK_RECORD";

    /**
     * Properties of entity ParkLockRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: the cursor offset in readEntity, and one less than
         * the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as Long.class although the entity field is a primitive long; the column is NOT
         * NULL.
         */
        public final static Property OperateTime = new Property(1, Long.class, "operateTime", false, "OPERATE_TIME");
        public final static Property Xid = new Property(2, String.class, "xid", false, "XID");
        public final static Property OperateType = new Property(3, String.class, "operateType", false, "OPERATE_TYPE");
        public final static Property ParkinglockId = new Property(4, String.class, "parkinglockId", false, "PARKINGLOCK_ID");
        public final static Property UnitId = new Property(5, String.class, "unitId", false, "UNIT_ID");
        public final static Property Flag = new Property(6, String.class, "flag", false, "FLAG");
        public final static Property PhoneNumber = new Property(7, String.class, "phoneNumber", false, "PHONE_NUMBER");
    }

    public ParkLockRecordDao(DaoConfig config) {
        super(config);
    }

    public ParkLockRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false the CREATE fails if
        // PARK_LOCK_RECORD exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OPERATE_TIME is the only NOT NULL column besides the key; the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PARK_LOCK_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"OPERATE_TIME\" INTEGER NOT NULL," + // 1: operateTime
                "\"XID\" TEXT," + // 2: xid
                "\"OPERATE_TYPE\" TEXT," + // 3: operateType
                "\"PARKINGLOCK_ID\" TEXT," + // 4: parkinglockId
                "\"UNIT_ID\" TEXT," + // 5: unitId
                "\"FLAG\" TEXT," + // 6: flag
                "\"PHONE_NUMBER\" TEXT);"); // 7: phoneNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARK_LOCK_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ParkLockRecord entity) {
        // The statement is reused between rows, so stale bindings are cleared first and null
        // fields become NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the AUTOINCREMENT key is generated by SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // operateTime is primitive and is always bound, matching its NOT NULL column.
        stmt.bindLong(2, entity.getOperateTime());

        String xid = entity.getXid();
        if (xid != null) {
            stmt.bindString(3, xid);
        }

        String operateType = entity.getOperateType();
        if (operateType != null) {
            stmt.bindString(4, operateType);
        }

        String parkinglockId = entity.getParkinglockId();
        if (parkinglockId != null) {
            stmt.bindString(5, parkinglockId);
        }

        String unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindString(6, unitId);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(7, flag);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(8, phoneNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, 0 for a plain query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ParkLockRecord readEntity(Cursor cursor, int offset) {
        // Text columns go through isNull so NULL becomes a Java null; operateTime skips the check
        // because its column is NOT NULL.
        ParkLockRecord entity = new ParkLockRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // operateTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // operateType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // parkinglockId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unitId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // flag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // phoneNumber
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ParkLockRecord entity, int offset) {
        // Same mapping as the constructor-based readEntity, applied to an existing object; both
        // must keep the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOperateTime(cursor.getLong(offset + 1));
        entity.setXid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOperateType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParkinglockId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnitId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFlag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhoneNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(ParkLockRecord entity, long rowId) {
        // Stores the id SQLite assigned so that later updates and deletes of this object find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ParkLockRecord entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update PARK_LOCK_RECORD rows.
        return true;
    }

}
