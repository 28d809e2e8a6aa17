/*
 * Supplies the app's SQLite data by copying a ready-made database file from the assets into the
 * app's database directory. createDataBase first opens and closes the database through
 * SQLiteOpenHelper so the directory and file exist, then overwrites the file byte for byte.
 * openDataBase then opens that path read-only into myDataBase, and close releases it along with
 * the helper's own connection. onCreate and onUpgrade are empty because the schema and rows come
 * with the asset file.
 */
package com.galrafen.dietplan.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {


    public static String DATABSE_NAME = "dietplan.sqlite";
    public static int DATABSE_VERSION = 1;

    /**
     * The directory the helper itself opens its file in, taken from the context in the constructor.
     */
    public static String DATABASE_PATH;

    private final Context myContext;
    private SQLiteDatabase myDataBase;

    public DataBaseHelper(Context context) {

        super(context, DATABSE_NAME, null, DATABSE_VERSION);
        Log.i("Database cions", "Database Exists");

        this.myContext = context;
        // DATABASE_PATH is static, so every new helper rewrites it for all instances; the trailing
        // slash lets the file name be appended directly.
        DATABASE_PATH = context.getDatabasePath(DATABSE_NAME).getParent() + "/";
    }


    @Override
    public void onCreate(SQLiteDatabase arg0) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
    }

    // Always overwrites the database file with the copy bundled in the assets
    public void createDataBase() throws IOException {
        // Opening through the helper creates the databases directory and file, so the
        // FileOutputStream below can open the path. Closing it first means no open connection is
        // left on the file while it is overwritten.
        this.getReadableDatabase();
        this.close();
        Log.i("Database new exists", "Database Exists");

        try {
            copyDataBase();
        } catch (IOException e) {
            // A copy failure is rethrown as an Error, so it never reaches callers that catch
            // IOException.
            throw new Error("Error copying database");
        }
    }

    /**
     * Returns true only when the path is an existing regular file that opens read-only; an
     * SQLiteException counts as absent.
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;
        try {

            String myPath = DATABASE_PATH + DATABSE_NAME;

            File myFile = new File(myPath);
            if (myFile.exists() && !myFile.isDirectory()) {
                checkDB = SQLiteDatabase.openDatabase(myPath, null,
                        SQLiteDatabase.OPEN_READONLY);
            }
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {

            checkDB.close();

        }
        return checkDB != null ? true : false;
    }

    private void copyDataBase() throws IOException {

        InputStream myInput = myContext.getAssets().open(DATABSE_NAME);
        String outFileName = DATABASE_PATH + DATABSE_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        Log.i("Database new exists", "Copying");
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, ending the loop; a 2500-byte asset is written as 1024,
        // 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void openDataBase() throws SQLException {
        String myPath = DATABASE_PATH + DATABSE_NAME;
        // A failure to open is thrown to the caller as an SQLException.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READONLY);

    }

    @Override
    public synchronized void close() {

        // myDataBase stays null until openDataBase has run.
        if (myDataBase != null)
            myDataBase.close();

        super.close();
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
