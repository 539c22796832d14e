/*
 * Ties the greenDAO schema together at version 1. createAllTables and dropAllTables run each DAO's
 * table helper over the same fourteen tables. OpenHelper creates them when the database file is
 * new. DevOpenHelper answers any version change by dropping and recreating all of them, losing
 * every stored row. A DaoMaster built on an open database registers each DAO class, and newSession
 * hands those configs to a DaoSession through which the DAOs are used.
 */
package com.torsano.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes the next open of an existing database call
     * onUpgrade with the old and new numbers.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // A DAO added to the schema must appear here, in dropAllTables and in the constructor, or
        // its table or its DAO will be missing.
        AuthDao.createTable(db, ifNotExists);
        PushRecordDao.createTable(db, ifNotExists);
        PermissionDao.createTable(db, ifNotExists);
        DoorValidDao.createTable(db, ifNotExists);
        HouseDao.createTable(db, ifNotExists);
        FunctionConfigDao.createTable(db, ifNotExists);
        AcRecordDao.createTable(db, ifNotExists);
        LiftRecordDao.createTable(db, ifNotExists);
        RssiLimitDao.createTable(db, ifNotExists);
        ParkLockDao.createTable(db, ifNotExists);
        ParkLockRecordDao.createTable(db, ifNotExists);
        SolrinorDevicesDao.createTable(db, ifNotExists);
        LetterBoxDao.createTable(db, ifNotExists);
        LetterBoxRecordDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        AuthDao.dropTable(db, ifExists);
        PushRecordDao.dropTable(db, ifExists);
        PermissionDao.dropTable(db, ifExists);
        DoorValidDao.dropTable(db, ifExists);
        HouseDao.dropTable(db, ifExists);
        FunctionConfigDao.dropTable(db, ifExists);
        AcRecordDao.dropTable(db, ifExists);
        LiftRecordDao.dropTable(db, ifExists);
        RssiLimitDao.dropTable(db, ifExists);
        ParkLockDao.dropTable(db, ifExists);
        ParkLockRecordDao.dropTable(db, ifExists);
        SolrinorDevicesDao.dropTable(db, ifExists);
        LetterBoxDao.dropTable(db, ifExists);
        LetterBoxRecordDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because it implements only onCreate; a subclass must supply onUpgrade.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false because onCreate runs only for a new database, where none of these tables
            // exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so dropping does not fail on a table the old schema lacked.
            dropAllTables(db, true);
            // Recreates every table, empty, at the current version.
            onCreate(db);
        }
    }

    /**
     * Each registerDaoClass adds a DaoConfig for that DAO to daoConfigMap, which every session
     * built below receives.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AuthDao.class);
        registerDaoClass(PushRecordDao.class);
        registerDaoClass(PermissionDao.class);
        registerDaoClass(DoorValidDao.class);
        registerDaoClass(HouseDao.class);
        registerDaoClass(FunctionConfigDao.class);
        registerDaoClass(AcRecordDao.class);
        registerDaoClass(LiftRecordDao.class);
        registerDaoClass(RssiLimitDao.class);
        registerDaoClass(ParkLockDao.class);
        registerDaoClass(ParkLockRecordDao.class);
        registerDaoClass(SolrinorDevicesDao.class);
        registerDaoClass(LetterBoxDao.class);
        registerDaoClass(LetterBoxRecordDao.class);
    }

    public DaoSession newSession() {
        // Session scope means an object loaded twice by the same key in this session comes back as
        // the same cached instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, e.g. IdentityScopeType.None for no caching.
        return new DaoSession(db, type, daoConfigMap);
    }
}
