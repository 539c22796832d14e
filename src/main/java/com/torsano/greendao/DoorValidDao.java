/*
 * Maps DoorValid objects to the DOOR_VALID SQLite table for greenDAO, keyed by the uid string.
 * Static helpers create and drop the table; bindValues writes an entity's fields into a statement
 * by column position, and readKey and readEntity read them back from a cursor starting at a given
 * offset, so the order 0 door, 1 valid_time, 2 uid in Properties, the CREATE statement and these
 * methods must stay in step. _queryPermission_DoorValid lazily builds one cached query that lists
 * the rows for a uid.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "DOOR_VALID".
 */
public class DoorValidDao extends AbstractDao<DoorValid, String> {

    public static final String TABLENAME = "DOOR_VALID";

    /**
     * Properties of entity DoorValid.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets and, plus one, the statement bind indexes used
         * below; only Uid is flagged as primary key.
         */
        public final static Property Door = new Property(0, Integer.class, "door", false, "DOOR");
        public final static Property Valid_time = new Property(1, Long.class, "valid_time", false, "VALID_TIME");
        public final static Property Uid = new Property(2, String.class, "uid", true, "UID");
    }

    private Query<DoorValid> permission_DoorValidQuery;

    public DoorValidDao(DaoConfig config) {
        super(config);
    }

    public DoorValidDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "DOOR_VALID", which
        // does nothing when the table exists; with false, execSQL fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOOR_VALID\" (" + //
                "\"DOOR\" INTEGER," + // 0: door
                "\"VALID_TIME\" INTEGER," + // 1: valid_time
                "\"UID\" varchar(16) PRIMARY KEY NOT NULL );"); // 2: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOOR_VALID\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DoorValid entity) {
        // Bindings are cleared first because the statement is reused across entities; a null field
        // is then left unbound and written as SQL NULL. Bind index is ordinal plus one, e.g. uid
        // at ordinal 2 binds at 3.
        stmt.clearBindings();
 
        Integer door = entity.getDoor();
        if (door != null) {
            stmt.bindLong(1, door);
        }
 
        Long valid_time = entity.getValid_time();
        if (valid_time != null) {
            stmt.bindLong(2, valid_time);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the uid at column offset+2; with offset 0 it reads cursor column 2.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    @Override
    public DoorValid readEntity(Cursor cursor, int offset) {
        DoorValid entity = new DoorValid( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // door
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // valid_time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // uid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DoorValid entity, int offset) {
        entity.setDoor(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setValid_time(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected String updateKeyAfterInsert(DoorValid entity, long rowId) {
        return entity.getUid();
    }
    
    @Override
    public String getKey(DoorValid entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "Uid" to-many relationship of Permission. */
    public List<DoorValid> _queryPermission_DoorValid(String uid) {
        synchronized (this) {
            // Built once under the lock and cached; forCurrentThread below gives each thread its
            // own copy, so setParameter on one thread does not change another thread's query.
            if (permission_DoorValidQuery == null) {
                QueryBuilder<DoorValid> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, which each call fills with its uid before
                // listing.
                queryBuilder.where(Properties.Uid.eq(null));
                permission_DoorValidQuery = queryBuilder.build();
            }
        }
        Query<DoorValid> query = permission_DoorValidQuery.forCurrentThread();
        query.setParameter(0, uid);
        return query.list();
    }

}
