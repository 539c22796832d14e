/*
 * Creates and versions the statistic.db database holding the single statisticLog table. At version
 * 1 the table is created with an integer primary key, a type code and text content.
 */
package com.torsano.statistics.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StatisticDbHelper extends SQLiteOpenHelper {
	
	private static StatisticDbHelper instance;

	/**
	 * Builds a new helper on every call and stores it in the static field.
	 */
	public static StatisticDbHelper getInstance(Context context) {
		instance = new StatisticDbHelper(context);
		return instance;
	}
	
	private StatisticDbHelper(Context context) {
		super(context, getDbName(context), null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE statisticLog (_id INTEGER PRIMARY KEY,type INTEGER,content TEXT)");
	}

	/**
	 * Drops and recreates the table, so any queued logs are discarded on a schema version change.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS statisticLog");
		onCreate(db);
	}
	
	private static String getDbName(Context context) {
		return "statistic.db";
	}

}
