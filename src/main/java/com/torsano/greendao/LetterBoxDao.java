/*
 * Maps LetterBox objects to the LETTER_BOX SQLite table through greenDAO's AbstractDao, keyed by
 * the Long id. One ordinal per column ties together Properties, the createTable column order, the
 * 1-based parameters in bindValues and the 0-based cursor offsets in both readEntity methods. On
 * insert, bindValues fills the statement and updateKeyAfterInsert stores the new row id in the
 * entity. Adding or moving a column means changing it at the same position everywhere.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LETTER_BOX".
 */
public class LetterBoxDao extends AbstractDao<LetterBox, Long> {

    public static final String TABLENAME = "LETTER_BOX";

    /**
     * Properties of entity LetterBox.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, and the last is the SQL column name used by
         * query builders. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MachineNo = new Property(1, String.class, "machineNo", false, "MACHINE_NO");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property Bid = new Property(3, String.class, "bid", false, "BID");
        /**
         * Declared as Integer.class although the entity field is a primitive int.
         */
        public final static Property ViewType = new Property(4, Integer.class, "viewType", false, "VIEW_TYPE");
        public final static Property Rid = new Property(5, String.class, "rid", false, "RID");
        public final static Property Unit_name = new Property(6, String.class, "unit_name", false, "UNIT_NAME");
        public final static Property Building_name = new Property(7, String.class, "building_name", false, "BUILDING_NAME");
        public final static Property Room_name = new Property(8, String.class, "room_name", false, "ROOM_NAME");
        public final static Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        public final static Property Name = new Property(10, String.class, "name", false, "NAME");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
    }

    public LetterBoxDao(DaoConfig config) {
        super(config);
    }

    public LetterBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Choosing "IF NOT EXISTS " makes a repeated call a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LETTER_BOX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"MACHINE_NO\" TEXT," + // 1: machineNo
                "\"UID\" TEXT," + // 2: uid
                "\"BID\" TEXT," + // 3: bid
                "\"VIEW_TYPE\" INTEGER NOT NULL," + // 4: viewType
                "\"RID\" TEXT," + // 5: rid
                "\"UNIT_NAME\" TEXT," + // 6: unit_name
                "\"BUILDING_NAME\" TEXT," + // 7: building_name
                "\"ROOM_NAME\" TEXT," + // 8: room_name
                "\"ADDRESS\" TEXT," + // 9: address
                "\"NAME\" TEXT," + // 10: name
                "\"TYPE\" TEXT);"); // 11: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LETTER_BOX\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LetterBox entity) {
        // The statement can be reused, so clearing is what turns a skipped null field into NULL.
        // Without it, the previous entity's value for that parameter would be written.
        stmt.clearBindings();

        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL, and SQLite assigns a fresh AUTOINCREMENT row
        // id. Parameter index equals ordinal plus one; for example, machineNo has ordinal 1 and
        // binds to parameter 2.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String machineNo = entity.getMachineNo();
        if (machineNo != null) {
            stmt.bindString(2, machineNo);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }

        String bid = entity.getBid();
        if (bid != null) {
            stmt.bindString(4, bid);
        }
        // Always bound, since viewType is primitive and VIEW_TYPE is NOT NULL.
        stmt.bindLong(5, entity.getViewType());

        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(6, rid);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(7, unit_name);
        }

        String building_name = entity.getBuilding_name();
        if (building_name != null) {
            stmt.bindString(8, building_name);
        }

        String room_name = entity.getRoom_name();
        if (room_name != null) {
            stmt.bindString(9, room_name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }

        String type = entity.getType();
        // type is the last column, ordinal 11, so it binds to parameter 12. When null, it stays
        // NULL after clearBindings.
        if (type != null) {
            stmt.bindString(12, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LetterBox readEntity(Cursor cursor, int offset) {
        // Reads 12 columns starting at offset. Only VIEW_TYPE is read without an isNull check,
        // because the table declares it NOT NULL. Every other column maps SQL NULL to a Java null.
        LetterBox entity = new LetterBox( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // machineNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bid
            cursor.getInt(offset + 4), // viewType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // rid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unit_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // building_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // room_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LetterBox entity, int offset) {
        // Replaces all fields of the given instance from the cursor, so fields whose columns are
        // NULL become null rather than keeping old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMachineNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setViewType(cursor.getInt(offset + 4));
        entity.setRid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnit_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBuilding_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRoom_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected Long updateKeyAfterInsert(LetterBox entity, long rowId) {
        // Receives the row id SQLite produced for the insert. For example, row 7 sets id to 7 and
        // returns 7 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LetterBox entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true unconditionally. LetterBox has setters for every column, as the in-place
        // readEntity requires.
        return true;
    }

}
