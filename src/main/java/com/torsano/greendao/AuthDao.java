/*
 * Maps Auth objects, which carry only an id, to the one-column AUTH table for greenDAO. Inserting
 * an Auth with a null id makes SQLite assign the next autoincrement value. updateKeyAfterInsert
 * then writes that value back into the object. Reads take the single column from the cursor at the
 * given offset.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "AUTH".
 */
public class AuthDao extends AbstractDao<Auth, Long> {

    public static final String TABLENAME = "AUTH";

    /**
     * Properties of entity Auth.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public AuthDao(DaoConfig config) {
        super(config);
    }

    public AuthDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table's only column is the autoincrement key, so a row carries nothing but its id.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Auth entity) {
        // Needed even with one parameter: a null id skips the bind, and without the clear the
        // previous id would be reused and the insert would hit an existing key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The single column is read at offset, so the row may sit inside a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Auth readEntity(Cursor cursor, int offset) {
        Auth entity = new Auth( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Auth entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected Long updateKeyAfterInsert(Auth entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, so the reported rowId equals the new id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Auth entity) {
        // A null entity gives a null key rather than an exception.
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
