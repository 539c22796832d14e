/*
 * Opens the greenDAO database "community" once in the constructor and keeps the helper, writable
 * database, DaoMaster and a single DaoSession in public fields for callers. recreateTables drops
 * and re-creates every table on that same database, erasing all stored rows.
 */
package com.torsano.oeshop.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torsano.greendao.DaoMaster;
import com.torsano.greendao.DaoSession;

public class DatabaseManager {
    public DaoMaster.DevOpenHelper openHelper;
    public DaoMaster daoMaster;
    public SQLiteDatabase database;
    public DaoSession session;

    public DatabaseManager(Context applicationContext) {
        initDatabase(applicationContext);
    }

    private void initDatabase(Context applicationContext) {
        // greenDAO's DevOpenHelper drops and re-creates all tables on a schema upgrade, so stored
        // data does not survive version changes.
        openHelper = new DaoMaster.DevOpenHelper(applicationContext, "community", null);
        // Opening is synchronous and happens on whatever thread constructs this object.
        database = openHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        session = daoMaster.newSession();
    }

    public DaoSession getSession() {
        return session;
    }

    public void recreateTables() {
        DaoMaster.dropAllTables(daoMaster.getDatabase(), true);
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
    }
}
