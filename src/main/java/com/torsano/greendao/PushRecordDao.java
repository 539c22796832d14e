/*
 * Maps PushRecord objects, which hold only an id, to the one-column PUSH_RECORD table for
 * greenDAO. The static createTable and dropTable manage the schema. bindValues writes the id into
 * a prepared statement, readKey and the readEntity methods read it back from a cursor, and
 * updateKeyAfterInsert copies the row id that SQLite generates into the entity. The database
 * chooses the key whenever the entity's id is null at insert time.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PUSH_RECORD".
 */
public class PushRecordDao extends AbstractDao<PushRecord, Long> {

    public static final String TABLENAME = "PUSH_RECORD";

    /**
     * Properties of entity PushRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Maps the id property to the _id column, which is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public PushRecordDao(DaoConfig config) {
        super(config);
    }

    public PushRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick a row id larger than any used before in this table, so
        // ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PushRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which makes SQLite assign the next row id; a set
        // id is inserted as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushRecord readEntity(Cursor cursor, int offset) {
        PushRecord entity = new PushRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected Long updateKeyAfterInsert(PushRecord entity, long rowId) {
        // Example: a PushRecord inserted with a null id and stored as row 7 gets its id set to 7,
        // and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushRecord entity) {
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
