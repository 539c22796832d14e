/*
 * Maps LetterBoxRecord objects to the LETTER_BOX_RECORD SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id. Every non-key column is nullable TEXT, so each field is bound
 * only when non-null and each read checks for NULL. The column ordinal is shared by Properties,
 * the createTable order, bindValues parameters (ordinal plus one) and readEntity cursor offsets
 * (offset plus ordinal). The base class calls bindValues for inserts and then updateKeyAfterInsert
 * to write the new row id back to the entity.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LETTER_BOX_RECORD".
 */
public class LetterBoxRecordDao extends AbstractDao<LetterBoxRecord, Long> {

    public static final String TABLENAME = "LETTER_BOX_RECORD";

    /**
     * Properties of entity LetterBoxRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, and the last is the SQL column name used when
         * building queries. Id is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Xid = new Property(1, String.class, "xid", false, "XID");
        public final static Property OpenType = new Property(2, String.class, "openType", false, "OPEN_TYPE");
        public final static Property OpenTimeBegin = new Property(3, String.class, "openTimeBegin", false, "OPEN_TIME_BEGIN");
        public final static Property Room = new Property(4, String.class, "room", false, "ROOM");
        public final static Property Telephone = new Property(5, String.class, "telephone", false, "TELEPHONE");
        public final static Property UnitId = new Property(6, String.class, "unitId", false, "UNIT_ID");
        public final static Property UitName = new Property(7, String.class, "uitName", false, "UIT_NAME");
        public final static Property Building = new Property(8, String.class, "building", false, "BUILDING");
        public final static Property BuildingName = new Property(9, String.class, "buildingName", false, "BUILDING_NAME");
        public final static Property RoomCode = new Property(10, String.class, "roomCode", false, "ROOM_CODE");
        public final static Property RoomName = new Property(11, String.class, "roomName", false, "ROOM_NAME");
        public final static Property UserType = new Property(12, String.class, "userType", false, "USER_TYPE");
        public final static Property UserName = new Property(13, String.class, "userName", false, "USER_NAME");
    }

    public LetterBoxRecordDao(DaoConfig config) {
        super(config);
    }

    public LetterBoxRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Selecting "IF NOT EXISTS " lets this run against a database that already has the table
        // without throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides _id carries a NOT NULL constraint, which is why bindValues may leave
        // any of them unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"LETTER_BOX_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"XID\" TEXT," + // 1: xid
                "\"OPEN_TYPE\" TEXT," + // 2: openType
                "\"OPEN_TIME_BEGIN\" TEXT," + // 3: openTimeBegin
                "\"ROOM\" TEXT," + // 4: room
                "\"TELEPHONE\" TEXT," + // 5: telephone
                "\"UNIT_ID\" TEXT," + // 6: unitId
                "\"UIT_NAME\" TEXT," + // 7: uitName
                "\"BUILDING\" TEXT," + // 8: building
                "\"BUILDING_NAME\" TEXT," + // 9: buildingName
                "\"ROOM_CODE\" TEXT," + // 10: roomCode
                "\"ROOM_NAME\" TEXT," + // 11: roomName
                "\"USER_TYPE\" TEXT," + // 12: userType
                "\"USER_NAME\" TEXT);"); // 13: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LETTER_BOX_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LetterBoxRecord entity) {
        // Statements can be reused across entities. Clearing makes every parameter NULL first, so
        // a null field skipped below is stored as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the next AUTOINCREMENT row id. A
        // non-null id inserts or updates that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String xid = entity.getXid();
        // Parameter index is ordinal plus one: xid has ordinal 1 and binds to parameter 2, and
        // openType binds to 3.
        if (xid != null) {
            stmt.bindString(2, xid);
        }

        String openType = entity.getOpenType();
        if (openType != null) {
            stmt.bindString(3, openType);
        }

        String openTimeBegin = entity.getOpenTimeBegin();
        if (openTimeBegin != null) {
            stmt.bindString(4, openTimeBegin);
        }

        String room = entity.getRoom();
        if (room != null) {
            stmt.bindString(5, room);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(6, telephone);
        }

        String unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindString(7, unitId);
        }

        String uitName = entity.getUitName();
        if (uitName != null) {
            stmt.bindString(8, uitName);
        }

        String building = entity.getBuilding();
        if (building != null) {
            stmt.bindString(9, building);
        }

        String buildingName = entity.getBuildingName();
        if (buildingName != null) {
            stmt.bindString(10, buildingName);
        }

        String roomCode = entity.getRoomCode();
        if (roomCode != null) {
            stmt.bindString(11, roomCode);
        }

        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(12, roomName);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(13, userType);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            // userName has ordinal 13 and binds to the last parameter, 14.
            stmt.bindString(14, userName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LetterBoxRecord readEntity(Cursor cursor, int offset) {
        // Builds a record from the 14 columns starting at offset, checking each for NULL. For
        // example, with offset 0, a NULL in column 5 gives a null telephone, while an empty string
        // stays an empty string.
        LetterBoxRecord entity = new LetterBoxRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // openType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // openTimeBegin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // room
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // telephone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unitId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // uitName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // building
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // buildingName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // roomCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // roomName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // userName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LetterBoxRecord entity, int offset) {
        // Overwrites every field of an existing instance, including id. Fields whose columns are
        // NULL are set to null rather than left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setXid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpenType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOpenTimeBegin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTelephone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnitId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUitName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBuilding(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBuildingName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRoomCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRoomName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(LetterBoxRecord entity, long rowId) {
        // Receives the row id SQLite produced for the insert and stores it in the entity. For
        // example, row 15 sets id to 15 and returns 15 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LetterBoxRecord entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true unconditionally. LetterBoxRecord has setters for every column, which the
        // in-place readEntity uses.
        return true;
    }

}
