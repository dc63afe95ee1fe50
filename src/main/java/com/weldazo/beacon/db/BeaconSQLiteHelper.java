/*
 * Keeps one helper for the whole process for beacon.db and writes LocationModel rows into the
 * locations table. Each row copies uniqueId, timestamp and the coordinates into their own columns
 * for lookup. It also stores the whole model as Gson JSON in the data column.
 */
package com.weldazo.beacon.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

/**
 * The beacon's store of fixes: one row per LocationModel, its fields as JSON beside the columns
 * used to find it.
 */
public class BeaconSQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "beacon.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_LOCATIONS = "locations";

    /**
     * Shared by every caller through getInstance. It is built from the application context, so it
     * does not hold on to an activity.
     */
    private static BeaconSQLiteHelper instance;

    private BeaconSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that two threads calling at the same time cannot build two helpers.
     */
    public static synchronized BeaconSQLiteHelper getInstance(Context context) {
        if (instance == null)
            instance = new BeaconSQLiteHelper(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LOCATIONS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, unique_id TEXT,"
                + " timestamp INTEGER, latitude REAL, longitude REAL, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored fix and recreates the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOCATIONS);
        onCreate(db);
    }

    public long addLocation(LocationModel locationModel) {
        ContentValues values = new ContentValues();
        values.put("unique_id", locationModel.getUniqueId());
        values.put("timestamp", locationModel.getTimestamp());
        values.put("latitude", locationModel.getLatitude());
        values.put("longitude", locationModel.getLongitude());
        values.put("data", new Gson().toJson(locationModel));
        // Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does.
        return getWritableDatabase().insert(TABLE_LOCATIONS, null, values);
    }
}
