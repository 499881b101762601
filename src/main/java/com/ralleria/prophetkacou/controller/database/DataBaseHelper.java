/*
 * Opens the app's SQLite database by name and version through DataBaseContext, so the file used is
 * the one in the external db folder.
 */
package com.ralleria.prophetkacou.controller.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    DataBaseHelper(Context context, String dbName, int dbVersion) {
        super(new DataBaseContext(context), dbName, null, dbVersion);
    }

    /*
    Called when the database needs to be downgraded; the default behaviour is kept.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // The inherited behaviour throws, so opening with a version below the file's version
        // fails.
        super.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
