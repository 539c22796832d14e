/*
 * Maps Permission objects to the PERMISSION table for greenDAO. The static createTable and
 * dropTable manage the schema. bindValues writes an entity's eleven text fields into a prepared
 * statement, and readKey and the two readEntity methods rebuild a key or an entity from a cursor
 * row. Four places share one column order: the Properties ordinals, the CREATE TABLE column list,
 * the 1-based bind indexes and the cursor offsets, so adding or moving a column means changing all
 * four together. The key is the text uid that the caller supplies, not a generated row id. When
 * the DAO is built with a DaoSession, every entity greenDAO attaches is handed that session.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PERMISSION".
 */
public class PermissionDao extends AbstractDao<Permission, String> {

    /**
     * Table name used in the CREATE and DROP statements below, where it is also written out
     * literally, so both must change together.
     */
    public static final String TABLENAME = "PERMISSION";

    /**
     * Properties of entity Permission.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable and its offset in
         * readEntity. Only Uid is flagged as the primary key.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property ShowName = new Property(1, String.class, "showName", false, "SHOW_NAME");
        public final static Property ShowTelephone = new Property(2, String.class, "showTelephone", false, "SHOW_TELEPHONE");
        public final static Property Hwver = new Property(3, String.class, "hwver", false, "HWVER");
        public final static Property BluetoothPower = new Property(4, String.class, "bluetoothPower", false, "BLUETOOTH_POWER");
        public final static Property WifiPower = new Property(5, String.class, "wifiPower", false, "WIFI_POWER");
        public final static Property Right = new Property(6, String.class, "right", false, "RIGHT");
        public final static Property Bname = new Property(7, String.class, "bname", false, "BNAME");
        public final static Property Wssid = new Property(8, String.class, "wssid", false, "WSSID");
        public final static Property Wpassword = new Property(9, String.class, "wpassword", false, "WPASSWORD");
        public final static Property Wport = new Property(10, String.class, "wport", false, "WPORT");
    }

    /**
     * Session used by attachEntity. It stays null when the one-argument constructor built this
     * DAO, and in that case attachEntity passes null to the entity.
     */
    private DaoSession daoSession;

    public PermissionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Only this constructor stores the session that attachEntity later hands to each entity.
     */
    public PermissionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PERMISSION"
        // (...), so calling it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PERMISSION\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL," + // 0: uid
                "\"SHOW_NAME\" TEXT," + // 1: showName
                "\"SHOW_TELEPHONE\" TEXT," + // 2: showTelephone
                "\"HWVER\" TEXT," + // 3: hwver
                "\"BLUETOOTH_POWER\" TEXT," + // 4: bluetoothPower
                "\"WIFI_POWER\" TEXT," + // 5: wifiPower
                "\"RIGHT\" TEXT," + // 6: right
                "\"BNAME\" TEXT," + // 7: bname
                "\"WSSID\" TEXT," + // 8: wssid
                "\"WPASSWORD\" TEXT," + // 9: wpassword
                "\"WPORT\" TEXT);"); // 10: wport
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERMISSION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Permission entity) {
        // The statement is reused across entities, so old bindings are cleared first. A null field
        // is then skipped and its parameter reads as SQL NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();

        String uid = entity.getUid();
        if (uid != null) {
            // UID is declared NOT NULL, so an entity whose uid is null leaves parameter 1 as NULL
            // and the insert fails on that constraint.
            stmt.bindString(1, uid);
        }

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(2, showName);
        }

        String showTelephone = entity.getShowTelephone();
        if (showTelephone != null) {
            stmt.bindString(3, showTelephone);
        }

        String hwver = entity.getHwver();
        if (hwver != null) {
            stmt.bindString(4, hwver);
        }

        String bluetoothPower = entity.getBluetoothPower();
        if (bluetoothPower != null) {
            stmt.bindString(5, bluetoothPower);
        }

        String wifiPower = entity.getWifiPower();
        if (wifiPower != null) {
            stmt.bindString(6, wifiPower);
        }

        String right = entity.getRight();
        if (right != null) {
            stmt.bindString(7, right);
        }

        String bname = entity.getBname();
        if (bname != null) {
            stmt.bindString(8, bname);
        }

        String wssid = entity.getWssid();
        if (wssid != null) {
            stmt.bindString(9, wssid);
        }

        String wpassword = entity.getWpassword();
        if (wpassword != null) {
            stmt.bindString(10, wpassword);
        }

        String wport = entity.getWport();
        if (wport != null) {
            stmt.bindString(11, wport);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Permission readEntity(Cursor cursor, int offset) {
        // Cursor index offset + n feeds constructor argument n, so a change to the order of the
        // Permission constructor's parameters must be mirrored here. The offset lets the same code
        // read an entity whose columns start later in a joined row.
        Permission entity = new Permission( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // showName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // showTelephone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hwver
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bluetoothPower
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wifiPower
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // right
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wssid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wpassword
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // wport
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Permission entity, int offset) {
        // Refills an existing entity in place, in the same column order, overwriting every field
        // including uid. A NULL column sets its field to null.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShowName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShowTelephone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHwver(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBluetoothPower(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWifiPower(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWssid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWpassword(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWport(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected String updateKeyAfterInsert(Permission entity, long rowId) {
        // The key is the caller-supplied uid, so SQLite's rowId is ignored and nothing is written
        // back to the entity.
        return entity.getUid();
    }

    @Override
    public String getKey(Permission entity) {
        // A null entity gives a null key instead of throwing.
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

    @Override
    protected void attachEntity(Permission entity) {
        // greenDAO's own attach step runs first, then the stored session is passed to the entity
        // through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
