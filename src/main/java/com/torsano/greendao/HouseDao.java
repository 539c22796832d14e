/*
 * Maps House objects to the HOUSE SQLite table through greenDAO's AbstractDao, keyed by the Long
 * id. Each column has one ordinal, used consistently in Properties, in the column order of
 * createTable, as 1-based statement parameters in bindValues, and as 0-based cursor offsets in
 * both readEntity methods. On insert, the base class calls bindValues and then
 * updateKeyAfterInsert, which copies the new row id into the entity. Reads go through readKey and
 * readEntity. Any new column must be added at the same position in every one of these places.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HOUSE".
 */
public class HouseDao extends AbstractDao<House, Long> {

    public static final String TABLENAME = "HOUSE";

    /**
     * Properties of entity House.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal, and the last is the SQL column
         * name used when queries are built. Ordinal 0 with the primary-key flag set marks _id as
         * the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Rid = new Property(2, String.class, "rid", false, "RID");
        /**
         * Declared as Integer.class even though House.type is a primitive int. Query values
         * compare against the INTEGER column either way.
         */
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Bid = new Property(4, String.class, "bid", false, "BID");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Unit_name = new Property(8, String.class, "unit_name", false, "UNIT_NAME");
        public final static Property Room_name = new Property(9, String.class, "room_name", false, "ROOM_NAME");
        public final static Property Building_name = new Property(10, String.class, "building_name", false, "BUILDING_NAME");
        public final static Property RealNameStatus = new Property(11, Boolean.class, "realNameStatus", false, "REAL_NAME_STATUS");
        public final static Property HousCertificationNum = new Property(12, Integer.class, "housCertificationNum", false, "HOUS_CERTIFICATION_NUM");
        public final static Property IsChecked = new Property(13, boolean.class, "isChecked", false, "IS_CHECKED");
    }

    public HouseDao(DaoConfig config) {
        super(config);
    }

    public HouseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing database does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOUSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"RID\" TEXT," + // 2: rid
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"BID\" TEXT," + // 4: bid
                "\"STATUS\" INTEGER," + // 5: status
                "\"ADDRESS\" TEXT," + // 6: address
                "\"NAME\" TEXT," + // 7: name
                "\"UNIT_NAME\" TEXT," + // 8: unit_name
                "\"ROOM_NAME\" TEXT," + // 9: room_name
                "\"BUILDING_NAME\" TEXT," + // 10: building_name
                "\"REAL_NAME_STATUS\" INTEGER," + // 11: realNameStatus
                "\"HOUS_CERTIFICATION_NUM\" INTEGER," + // 12: housCertificationNum
                "\"IS_CHECKED\" INTEGER NOT NULL);"); // 13: isChecked
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOUSE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, House entity) {
        // A compiled statement can be reused across entities. Without clearing first, a null
        // field, which is skipped below, would keep the previous entity's bound value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so NULL is inserted, and SQLite assigns the next
        // AUTOINCREMENT row id to the INTEGER PRIMARY KEY. Each parameter index is the property
        // ordinal plus one; for example, uid has ordinal 1 and binds to parameter 2.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(3, rid);
        }
        // Bound without a null check because the field is primitive and the column is NOT NULL.
        stmt.bindLong(4, entity.getType());

        String bid = entity.getBid();
        if (bid != null) {
            stmt.bindString(5, bid);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(9, unit_name);
        }

        String room_name = entity.getRoom_name();
        if (room_name != null) {
            stmt.bindString(10, room_name);
        }

        String building_name = entity.getBuilding_name();
        if (building_name != null) {
            stmt.bindString(11, building_name);
        }

        Boolean realNameStatus = entity.getRealNameStatus();
        if (realNameStatus != null) {
            // The Boolean is written as an integer: true gives 1 and false gives 0. A null Boolean
            // leaves parameter 12 as NULL.
            stmt.bindLong(12, realNameStatus ? 1L : 0L);
        }

        Integer housCertificationNum = entity.getHousCertificationNum();
        if (housCertificationNum != null) {
            stmt.bindLong(13, housCertificationNum);
        }
        stmt.bindLong(14, entity.getIsChecked() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, which lets the same code
        // read rows whose columns do not start at position 0. The key is always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public House readEntity(Cursor cursor, int offset) {
        // Builds a new House from the 14 columns starting at offset. TYPE and IS_CHECKED are read
        // without isNull checks because the table declares them NOT NULL. Boolean columns become
        // true for any nonzero value: a stored 1 gives true, 0 gives false, and NULL in
        // REAL_NAME_STATUS gives null.
        House entity = new House( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rid
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bid
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // unit_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // room_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // building_name
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // realNameStatus
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // housCertificationNum
            cursor.getShort(offset + 13) != 0 // isChecked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, House entity, int offset) {
        // Overwrites every field of an existing instance with the cursor's values, including
        // setting fields to null where the column is NULL. Nothing from the previous state
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setBid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUnit_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRoom_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBuilding_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRealNameStatus(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setHousCertificationNum(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIsChecked(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(House entity, long rowId) {
        // Called after an insert with the row id SQLite returned. For example, an insert that
        // yields row 42 sets id to 42 and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(House entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true unconditionally. House exposes a setter for every column, which the
        // three-argument readEntity relies on.
        return true;
    }

}
