/*
 * Reads the whole days table as a list of DaysModel objects. The constructor calls createDataBase
 * and then openDataBase, so every new DaysManager copies the bundled asset over the database file
 * before any query. getDaysList reads its rows through the helper's readable connection, in
 * ascending id order, and closes that connection afterwards.
 */
package com.galrafen.dietplan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrafen.dietplan.models.DaysModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DaysManager {

    private DataBaseHelper databaseHelper;
    private Context mContext;

    public DaysManager(Context context) {

        databaseHelper = new DataBaseHelper(context);
        this.mContext = context;
        try {
            databaseHelper.createDataBase();
            databaseHelper.openDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public List<DaysModel> getDaysList() {
        String selectQuery = "Select * from days ORDER BY id ASC";
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        if (db == null) {
            // null is returned only when no database handle is available; an empty table gives an
            // empty list.
            return null;
        }
        List<DaysModel> list = new ArrayList<>();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                DaysModel model = new DaysModel();
                model.setId(c.getInt(c.getColumnIndex("id")));
                model.setCalories(c.getString(c.getColumnIndex("calories")));
                model.setProtein(c.getString(c.getColumnIndex("protein")));
                model.setFiber(c.getString(c.getColumnIndex("fiber")));
                model.setFat(c.getString(c.getColumnIndex("fat")));
                list.add(model);
            } while (c.moveToNext());
        }
        c.close();
        // This closes the helper's connection; the next getReadableDatabase call opens a new one.
        db.close();
        return list;
    }
}
