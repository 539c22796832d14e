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
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Xid = new Property(1, String.class, "xid", false, "XID");
        public final static Property OpenType = new Property(2, String.class, "openType", false, "OPEN_TYPE");
        public final static Property OpenTimeBegin = new Property(3, String.class, "openTimeBegin", false, "OPEN_TIME_BEGIN");
        public final static Property Room = new Property(4, String.class, "room", false, "ROOM");
        public final static Property Telephone = new Property(5, String.class, "telephone", false, "TELEPHONE");
    }

    public LetterBoxRecordDao(DaoConfig config) {
        super(config);
    }

    public LetterBoxRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LETTER_BOX_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"XID\" TEXT," + // 1: xid
                "\"OPEN_TYPE\" TEXT," + // 2: openType
                "\"OPEN_TIME_BEGIN\" TEXT," + // 3: openTimeBegin
                "\"ROOM\" TEXT," + // 4: room
                "\"TELEPHONE\" TEXT);"); // 5: telephone
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LETTER_BOX_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LetterBoxRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String xid = entity.getXid();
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LetterBoxRecord readEntity(Cursor cursor, int offset) {
        LetterBoxRecord entity = new LetterBoxRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // openType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // openTimeBegin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // room
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // telephone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LetterBoxRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setXid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpenType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOpenTimeBegin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTelephone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(LetterBoxRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LetterBoxRecord entity) {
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
