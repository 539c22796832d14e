/*
 * Maps SolrinorDevices objects to the three-column SOLRINOR_DEVICES table for greenDAO.
 * createTable and dropTable handle the schema. bindValues writes uid, JSONRecord and
 * defaultGatewayId as parameters 1 to 3, and readKey and the two readEntity methods read columns
 * offset + 0 to offset + 2 back. The key is the uid text the caller sets, so the database never
 * generates it and the row id from an insert is ignored.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SOLRINOR_DEVICES".
 */
public class SolrinorDevicesDao extends AbstractDao<SolrinorDevices, String> {

    public static final String TABLENAME = "SOLRINOR_DEVICES";

    /**
     * Properties of entity SolrinorDevices.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        /**
         * The column is named JSONRECORD as one word, not JSON_RECORD, and queries must use this
         * spelling.
         */
        public final static Property JSONRecord = new Property(1, String.class, "JSONRecord", false, "JSONRECORD");
        public final static Property DefaultGatewayId = new Property(2, String.class, "defaultGatewayId", false, "DEFAULT_GATEWAY_ID");
    }

    public SolrinorDevicesDao(DaoConfig config) {
        super(config);
    }

    public SolrinorDevicesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID is the primary key and is NOT NULL, so every row needs a distinct non-null uid. IF
        // NOT EXISTS is added only when ifNotExists is true.
        db.execSQL("CREATE TABLE " + constraint + "\"SOLRINOR_DEVICES\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL," + // 0: uid
                "\"JSONRECORD\" TEXT," + // 1: JSONRecord
                "\"DEFAULT_GATEWAY_ID\" TEXT);"); // 2: defaultGatewayId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOLRINOR_DEVICES\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SolrinorDevices entity) {
        // Clears the previous entity's bindings so that a null field reads as NULL.
        stmt.clearBindings();

        String uid = entity.getUid();
        if (uid != null) {
            // A null uid leaves parameter 1 as NULL, which the NOT NULL key rejects. A uid already
            // present in the table makes a plain INSERT fail on the primary key.
            stmt.bindString(1, uid);
        }

        String JSONRecord = entity.getJSONRecord();
        if (JSONRecord != null) {
            stmt.bindString(2, JSONRecord);
        }

        String defaultGatewayId = entity.getDefaultGatewayId();
        if (defaultGatewayId != null) {
            stmt.bindString(3, defaultGatewayId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the uid from the first column of the block; a NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SolrinorDevices readEntity(Cursor cursor, int offset) {
        // Column offset + n becomes constructor argument n, in the uid, JSONRecord,
        // defaultGatewayId order.
        SolrinorDevices entity = new SolrinorDevices( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // JSONRecord
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // defaultGatewayId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SolrinorDevices entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJSONRecord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDefaultGatewayId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected String updateKeyAfterInsert(SolrinorDevices entity, long rowId) {
        // rowId is not used, because the uid already is the key and is returned unchanged.
        return entity.getUid();
    }

    @Override
    public String getKey(SolrinorDevices entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
