/*
 * Maps LiftRecord objects to and from the LIFT_RECORD SQLite table for the greenDAO AbstractDao
 * base class, which calls these hooks during inserts, loads and updates. createTable and dropTable
 * manage the schema, bindValues turns an entity into statement parameters, and readKey and the two
 * readEntity methods turn cursor columns back into a key or an entity. All of them share one
 * column order, from ordinal 0 for _id to 8 for TYPE, so a column that is added or moved must
 * change in every place together.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LIFT_RECORD".
 */
public class LiftRecordDao extends AbstractDao<LiftRecord, Long> {

    public static final String TABLENAME = "LIFT_RECORD";

    /**
     * Properties of entity LiftRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal: it equals the cursor offset used in
         * readEntity and is one less than the parameter index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as Long.class although the entity field is a primitive long; the column itself
         * is NOT NULL.
         */
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property DoorCode = new Property(3, String.class, "doorCode", false, "DOOR_CODE");
        public final static Property DoorCodeChild = new Property(4, String.class, "doorCodeChild", false, "DOOR_CODE_CHILD");
        public final static Property Device = new Property(5, String.class, "device", false, "DEVICE");
        public final static Property FloorNo = new Property(6, String.class, "floorNo", false, "FLOOR_NO");
        public final static Property UnitId = new Property(7, String.class, "unitId", false, "UNIT_ID");
        public final static Property Type = new Property(8, Integer.class, "type", false, "TYPE");
    }

    public LiftRecordDao(DaoConfig config) {
        super(config);
    }

    public LiftRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table alone; with false it fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite assign a new id when a row is inserted with a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"LIFT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"TIME\" INTEGER NOT NULL," + // 1: time
                "\"UID\" TEXT," + // 2: uid
                "\"DOOR_CODE\" TEXT," + // 3: doorCode
                "\"DOOR_CODE_CHILD\" TEXT," + // 4: doorCodeChild
                "\"DEVICE\" TEXT," + // 5: device
                "\"FLOOR_NO\" TEXT," + // 6: floorNo
                "\"UNIT_ID\" TEXT," + // 7: unitId
                "\"TYPE\" INTEGER NOT NULL);"); // 8: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIFT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LiftRecord entity) {
        // The statement is reused from row to row, so the previous entity's bindings are cleared
        // first; otherwise a null field here would keep the last row's value instead of becoming
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, that is NULL, so SQLite generates the key; a
        // non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Time and type are primitives and always bound, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getTime());

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }

        String doorCode = entity.getDoorCode();
        if (doorCode != null) {
            stmt.bindString(4, doorCode);
        }

        String doorCodeChild = entity.getDoorCodeChild();
        if (doorCodeChild != null) {
            stmt.bindString(5, doorCodeChild);
        }

        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(6, device);
        }

        String floorNo = entity.getFloorNo();
        if (floorNo != null) {
            stmt.bindString(7, floorNo);
        }

        String unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindString(8, unitId);
        }
        stmt.bindLong(9, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, 0 for a plain query; with
        // offset 3 the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LiftRecord readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so that SQL NULL becomes a Java null;
        // time and type skip the check because their columns are NOT NULL.
        LiftRecord entity = new LiftRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // doorCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // doorCodeChild
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // device
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // floorNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unitId
            cursor.getInt(offset + 8) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiftRecord entity, int offset) {
        // Same mapping as the constructor-based readEntity, but it overwrites the fields of an
        // existing object, so both must keep the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDoorCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDoorCodeChild(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDevice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFloorNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnitId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
    }

    @Override
    protected Long updateKeyAfterInsert(LiftRecord entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; writing it back lets later updates and
        // deletes of this object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LiftRecord entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on LIFT_RECORD rows.
        return true;
    }

}
