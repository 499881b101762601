/*
 * Redirects where SQLite database files live. Wrapped around an ordinary Context, it resolves
 * every database name to a file inside a folder of the app's external files directory and opens
 * databases there. SQLiteOpenHelper asks its context for both the path and the database, so
 * handing it this wrapper moves the helper's file without changing the helper.
 */
package com.ralleria.prophetkacou.controller.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralleria.prophetkacou.R;

import java.io.File;

public class DataBaseContext extends ContextWrapper {
    private final static String DEBUG_CONTEXT = "DatabaseContext";

    public DataBaseContext(Context context) {
        super(context);
    }

    // Databases are stored in the db folder of the app's external files directory
    @Override
    public File getDatabasePath(String name) {
        File sdDir = getExternalFilesDir(null);
        File dataDir = new File(sdDir, getString(R.string.db_folder));
        File result = new File(dataDir, name);
        // Creates the db folder and any missing parents before SQLite tries to create the file
        // inside it.
        if (!result.getParentFile().exists()) {
            result.getParentFile().mkdirs();
        }
        // The path is logged only when the tag is loggable at WARN level.
        if (Log.isLoggable(DEBUG_CONTEXT, Log.WARN)) {
            Log.w(DEBUG_CONTEXT, "getDatabasePath(" + name + ") = " + result.getAbsolutePath());
        }
        return result;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Both overloads end in the three-argument version, which opens the file at the path from
        // getDatabasePath.
        return openOrCreateDatabase(name, mode, factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
        if (Log.isLoggable(DEBUG_CONTEXT, Log.WARN))
            Log.w(DEBUG_CONTEXT, "openOrCreateDatabase(" + name + ",,) = " + result.getPath());
        return result;
    }
}
