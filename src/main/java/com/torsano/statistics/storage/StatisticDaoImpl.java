/*
 * Stores statistic requests as JSON rows in the statisticLog SQLite table and reads them back in
 * batches. saveStatistic serializes a request with Gson and inserts it; loadStatistics returns a
 * batch of entries, and deleteEntry removes an entry once it has been handled. The single instance
 * keeps one writable database and is rebuilt whenever that database is found closed.
 */
package com.torsano.statistics.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.torsano.statistics.model.BaseStatisticRequest;

import java.util.ArrayList;
import java.util.List;

public class StatisticDaoImpl implements StatisticDao {
	
	private SQLiteDatabase database;
	private static StatisticDaoImpl instance;
	private Context appContext;
	
	private StatisticDaoImpl(Context context) {
		appContext = context.getApplicationContext();
		StatisticDbHelper dbHelper = StatisticDbHelper.getInstance(context);
		database = dbHelper.getWritableDatabase();		
	}
	
	public boolean isOpen() {
		return database.isOpen();
	}

	/**
	 * Synchronized so concurrent callers share one instance; a closed database causes a fresh
	 * instance and connection to be created.
	 */
	public static synchronized StatisticDaoImpl getInstance(Context context) {
		if(instance==null || !instance.isOpen()) {
			instance = new StatisticDaoImpl(context);
		}
		return instance;
	}
	
	public SQLiteDatabase getDatabase() {
		return database;
	}
	
	// Loads at most 10 stored entries
	public List<StatisticEntry> loadStatistics() {
		List<StatisticEntry> results = new ArrayList<StatisticEntry>();
		Cursor cursor = null;
		try {
			// Queries with no selection or ordering, so rows come back in whatever order SQLite
			// returns them.
			cursor = getDatabase().query("statisticLog",null,null,null,null,null,null);
			if(cursor.getCount()>0) {
				int _id = cursor.getColumnIndex("_id");
				int type = cursor.getColumnIndex("type");
				int content = cursor.getColumnIndex("content");
				while (results.size()<10 && cursor.moveToNext()) {
					StatisticEntry entry = new StatisticEntry();
					entry.id = cursor.getInt(_id);
					entry.type = cursor.getInt(type);
					entry.content = cursor.getString(content);
					results.add(entry);
				}
			}
		} catch(Exception e) {
			// Any query failure yields whatever entries were read before it, possibly an empty
			// list.
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return results;
	}
	
	public void saveStatistic(int type, BaseStatisticRequest data) {
		ContentValues contentValues = new ContentValues();
		Gson gson = new Gson();
		// The content column holds the whole request, including its common fields, as one JSON
		// string.
		String json = gson.toJson(data);
		putValue(contentValues,"type",type);
		putValue(contentValues,"content",json);
		try {
			long statisticResult = getDatabase().insert("statisticLog",null,contentValues);
			Log.i("StatisticDaoImpl", "statisticResult "+statisticResult);
		} catch (Exception e) {
			e.printStackTrace();
		}			
	}

	/**
	 * Skips null values and stores everything else as text, so the type code is also written as a
	 * string.
	 */
	public void putValue(ContentValues contentValues, String key, Object value) {
		if (value != null) {
			contentValues.put(key, value.toString());
		}
	}

	public void deleteEntry(StatisticEntry entry) {
		try {
			// Matches on the row's _id only; failures are silently ignored.
			getDatabase().delete("statisticLog", "_id=?", new String[]{entry.id+""});
		} catch(Exception e){}
	}

	protected void closeCursor(Cursor cursor) {
		if(cursor==null)return;
		try {
			cursor.close();
		} catch(Exception e) {
			Log.e("BaseDaoImpl", e.getMessage());
		}
	}

}
