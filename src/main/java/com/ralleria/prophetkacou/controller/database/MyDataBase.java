/*
 * Opens one readable database when constructed and hands out raw query cursors on it until close
 * is called; callers own each returned Cursor and must close it.
 */
package com.ralleria.prophetkacou.controller.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class MyDataBase {

    private DataBaseHelper dataBaseHelper;
    private SQLiteDatabase database;
    
    private ArrayList<String> districtList;

    public MyDataBase(Context context, String dbName, int dbVersion) {
        dataBaseHelper = new DataBaseHelper(context, dbName, dbVersion);
        database = dataBaseHelper.getReadableDatabase();
    }

    /**
     * Returns all rows and columns of the named table; the name goes into the SQL text as it is.
     */
    public Cursor getDataOfTable(String nameDctTable) {
        return database.rawQuery("select * from " + nameDctTable, null);
    }

    public Cursor getDataInTableByRequest(String request) {
        return database.rawQuery(request, null);
    }

    /**
     * Same as above, with the values of the request's '?' bound from args.
     */
    public Cursor getDataInTableByRequest(String request, String[] args) {
        return database.rawQuery(request, args);
    }
    /*
        Closes the database
     */
    public void close(){
        // After close, queries on this instance fail, since the field still holds the closed
        // database.
        if (database != null) {
            database.close();
        }
    }
}
